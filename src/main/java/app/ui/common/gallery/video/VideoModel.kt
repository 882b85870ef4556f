/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.gallery.video

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class VideoModel @Inject constructor() : ViewModel()
