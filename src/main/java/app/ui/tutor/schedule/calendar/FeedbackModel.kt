package app.ui.tutor.schedule.calendar

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FeedbackModel @Inject constructor() : ViewModel()
