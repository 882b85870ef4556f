package app.ui.profile

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProfileEditModel @Inject constructor() : ViewModel()
