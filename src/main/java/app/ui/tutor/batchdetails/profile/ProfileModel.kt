package app.ui.tutor.batchdetails.profile

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProfileModel @Inject constructor() : ViewModel()
