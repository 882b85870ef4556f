package app.ui.tutor.batchdetails.tests

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class TestsModel @Inject constructor() : ViewModel()
