/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.purchase.checkout

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CheckoutModel @Inject constructor() : ViewModel()
