/*
 * Shows the palette swatches in a RecyclerView. The colors list is the only record of which swatch
 * is selected; a click rewrites it, redraws every row and reports the colour to the listener.
 */
package app.doodle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.doodle.models.ColorItem

/**
 * The palette: one swatch per colour, one of them selected. A click selects it and hands its
 * colour to the listener.
 */
class ColorAdapter(
    private val colors: MutableList<ColorItem>,
    private val listener: ColorSelectionListener
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ColorViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false) as ImageView
    )

    override fun getItemCount() = colors.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = colors[position]
        holder.swatch.setImageDrawable(item.drawable)
        holder.swatch.isSelected = item.isSelected
        holder.swatch.setOnClickListener {
            // Clears every flag first so at most one swatch stays selected. A full redraw is
            // needed because the previously selected row can be anywhere in the list.
            colors.forEach { it.isSelected = false }
            item.isSelected = true
            notifyDataSetChanged()
            // Reports the swatch's paint colour as an ARGB int, after the list has been updated.
            listener.onColorSelected(item.drawable.paint.color)
        }
    }

    class ColorViewHolder(val swatch: ImageView) : RecyclerView.ViewHolder(swatch)

    interface ColorSelectionListener {
        fun onColorSelected(color: Int)
    }
}
