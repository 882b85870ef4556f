package app.ui.tutor.schedule.calendar

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CalendarModel @Inject constructor() : ViewModel()
