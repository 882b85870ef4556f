package app.ui.tutor.courselist

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CourseListModel @Inject constructor() : ViewModel()
