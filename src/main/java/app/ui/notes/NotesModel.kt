package app.ui.notes

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class NotesModel @Inject constructor() : ViewModel()
