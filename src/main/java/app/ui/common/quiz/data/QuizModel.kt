/*
 * ViewModel with no state, which Dagger builds through its @Inject constructor.
 */
package app.ui.common.quiz.data

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class QuizModel @Inject constructor() : ViewModel()
