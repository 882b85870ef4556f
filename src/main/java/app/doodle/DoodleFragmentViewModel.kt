package app.doodle

import androidx.lifecycle.ViewModel
import com.xprep.library.doodling.DoodleFragmentState
import com.xprep.library.doodling.models.SelectedFile

/**
 * A doodle page's state: its mode, its image file, and the text being wrapped for the canvas.
 */
class DoodleFragmentViewModel : ViewModel() {

    var state = DoodleFragmentState.STATE_IDLE
    var pageFile: SelectedFile? = null
    /**
     * Empty until text is entered; kept here so it survives configuration changes.
     */
    var text = ""
}
