package app.ui.tutor.batchdetails.course

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CourseModel @Inject constructor() : ViewModel()
