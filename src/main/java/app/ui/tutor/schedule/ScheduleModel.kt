package app.ui.tutor.schedule

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ScheduleModel @Inject constructor() : ViewModel()
