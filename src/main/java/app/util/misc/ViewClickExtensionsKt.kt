/*
 * Lets any view take a plain lambda as its click handler through BlockClickListener.
 */
package app.util.misc

import android.view.View
import app.base.presenter.BlockClickListener

fun View.setBlockClickListener(block: () -> Unit) {
    setOnClickListener(BlockClickListener(block))
}
