package app.ui.tutor.batchdetails.batch

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class BatchModel @Inject constructor() : ViewModel()
