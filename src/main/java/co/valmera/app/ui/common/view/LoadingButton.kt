package co.valmera.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that cannot be pressed again while its action is loading.
 */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    /**
     * Passing false always re-enables the button, even if it was disabled for another reason.
     */
    fun setLoadingState(loading: Boolean) {
        isEnabled = !loading
    }
}
