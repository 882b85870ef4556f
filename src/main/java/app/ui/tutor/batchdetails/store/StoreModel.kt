package app.ui.tutor.batchdetails.store

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class StoreModel @Inject constructor() : ViewModel()
