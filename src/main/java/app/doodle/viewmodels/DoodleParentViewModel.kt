package app.doodle.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/**
 * Shared by the doodle activity and its pages: the last page bitmap a page left idle with.
 */
class DoodleParentViewModel : ViewModel() {

    /**
     * Null until a page goes idle; kept across configuration changes.
     */
    var bitmap: Bitmap? = null
}
