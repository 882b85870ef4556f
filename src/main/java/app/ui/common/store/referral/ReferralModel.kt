/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.store.referral

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ReferralModel @Inject constructor() : ViewModel()
