package app.ui.tutor.exams.exam

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ExamModel @Inject constructor() : ViewModel()
