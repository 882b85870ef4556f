package app.ui.tutor.download

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class DownloadModel @Inject constructor() : ViewModel()
