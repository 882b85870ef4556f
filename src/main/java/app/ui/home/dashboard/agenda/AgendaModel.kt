/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.home.dashboard.agenda

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class AgendaModel @Inject constructor() : ViewModel()
