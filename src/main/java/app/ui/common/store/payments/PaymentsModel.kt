/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.payments

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PaymentsModel @Inject constructor() : ViewModel()
