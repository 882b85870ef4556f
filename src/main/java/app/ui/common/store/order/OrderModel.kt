/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.order

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OrderModel @Inject constructor() : ViewModel()
