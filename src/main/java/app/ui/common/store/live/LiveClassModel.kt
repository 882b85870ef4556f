/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.live

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LiveClassModel @Inject constructor() : ViewModel()
