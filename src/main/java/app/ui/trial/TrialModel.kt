package app.ui.trial

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class TrialModel @Inject constructor() : ViewModel()
