package app.ui.tutor.performance.score

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ScoreModel @Inject constructor() : ViewModel()
