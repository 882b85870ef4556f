/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.timetable

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class TimeTableModel @Inject constructor() : ViewModel()
