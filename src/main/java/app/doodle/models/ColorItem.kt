package app.doodle.models

import android.graphics.drawable.ShapeDrawable

/**
 * A colour of the palette, shown as its round swatch.
 */
class ColorItem(val drawable: ShapeDrawable) {

    /**
     * ColorAdapter clears this on every item before setting one.
     */
    var isSelected = false
}
