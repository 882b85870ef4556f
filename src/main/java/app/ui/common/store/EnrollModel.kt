/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class EnrollModel @Inject constructor() : ViewModel()
