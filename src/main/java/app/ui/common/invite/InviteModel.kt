/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.invite

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class InviteModel @Inject constructor() : ViewModel()
