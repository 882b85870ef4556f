/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.forum

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ForumModel @Inject constructor() : ViewModel()
