/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.onboarding

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OnboardingModel @Inject constructor() : ViewModel()
