/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.filter

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FilterModel @Inject constructor() : ViewModel()
