/*
 * Binds one tag row and keeps at most one tag selected across the shared list that the adapter
 * passes in. A tap on an unselected tag selects and restyles it and reports it through the
 * callback. It then clears every other selected tag in the same list and asks the adapter to
 * rebind those rows. Selection lives on the tag objects, so it persists when rows are recycled.
 */
package marketing.tags.holder

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTagBinding
import co.valmera.app.data.model.grow.common.MarketingFilterTag

class TagViewHolder(
    private val binding: ItemTagBinding,
    @ColorInt val selectedColor: Int,
    private val callBack: (tag: MarketingFilterTag, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        tags: ArrayList<MarketingFilterTag>,
        position: Int
    ) {
        // The tag is the one at the position this holder is bound at.
        val tag = tags[position]

        binding.tvTag.text = tag.displayName

        binding.root.setOnClickListener {
            // Tapping the tag that is already selected does nothing, so a tap never leaves the
            // list with no selection.
            if (tag.isSelected) {
                return@setOnClickListener
            }

            tag.isSelected = !tag.isSelected
            binding.tvTag.updateTagStyle(tag.isSelected)
            // Uses the holder's current adapter position rather than the position captured at bind
            // time, which may have shifted since.
            callBack(tag, bindingAdapterPosition)

            // Only one tag stays selected: clear every other selected tag
            tags.forEachIndexed { index, item ->
                if (item.id != tag.id && item.isSelected) {
                    item.isSelected = false
                    // Rebinding runs bind again for that row, which applies the unselected style.
                    bindingAdapter?.notifyItemChanged(index)
                }
            }
        }

        // Applied on every bind so that a recycled holder does not keep the previous tag's colors.
        binding.tvTag.updateTagStyle(tag.isSelected)
    }

    /**
     * A selected tag has a selectedColor background with white text; an unselected one has a white
     * background with gray text.
     */
    private fun TextView.updateTagStyle(isSelected: Boolean) {
        if (isSelected) {
            this.setBackgroundColor(selectedColor)
        } else {
            this.setBackgroundColor(Color.WHITE)
        }

        if (isSelected) {
            this.setTextColor(Color.WHITE)
        } else {
            this.setTextColor(Color.GRAY)
        }
    }
}
