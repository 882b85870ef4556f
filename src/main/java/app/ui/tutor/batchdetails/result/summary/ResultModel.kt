package app.ui.tutor.batchdetails.result.summary

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ResultModel @Inject constructor() : ViewModel()
