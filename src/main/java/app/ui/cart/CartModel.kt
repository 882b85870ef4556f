/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.cart

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CartModel @Inject constructor() : ViewModel()
