package app.ui.tutor.review

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ReviewModel @Inject constructor() : ViewModel()
