/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.payment

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PaymentModel @Inject constructor() : ViewModel()
