/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.gallery

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class GalleryModel @Inject constructor() : ViewModel()
