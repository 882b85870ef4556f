/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.settings

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SettingsModel @Inject constructor() : ViewModel()
