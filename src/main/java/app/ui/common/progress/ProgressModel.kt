/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.progress

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProgressModel @Inject constructor() : ViewModel()
