package app.base.presenter

import android.view.View

/**
 * A click listener that runs the given block on each click.
 */
class BlockClickListener(private val block: () -> Unit) : View.OnClickListener {
    /**
     * The clicked view is ignored; the block takes no argument.
     */
    override fun onClick(v: View?) = block()
}
