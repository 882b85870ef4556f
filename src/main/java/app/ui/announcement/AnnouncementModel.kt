/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.announcement

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class AnnouncementModel @Inject constructor() : ViewModel()
