/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.alerts.inbox.notification

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class NotificationModel @Inject constructor() : ViewModel()
