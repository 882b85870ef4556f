/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.gallery.library.search

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SearchModel @Inject constructor() : ViewModel()
