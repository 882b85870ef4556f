/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.gallery.library.content

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ContentModel @Inject constructor() : ViewModel()
