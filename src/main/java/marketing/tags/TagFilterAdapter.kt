/*
 * Shows a nullable list of marketing filter tags in a RecyclerView. A null list counts as zero
 * rows. Each row is bound by TagViewHolder with the given selection color, and its clicks are
 * forwarded to the optional listener with the tag and the adapter position.
 */
package marketing.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTagBinding
import marketing.tags.holder.TagViewHolder
import co.valmera.app.data.model.grow.common.MarketingFilterTag

class TagFilterAdapter (
    private val tags: ArrayList<MarketingFilterTag>?,
    @ColorInt val selectedColor: Int,
    private val listener: OnTagClickListener?
) : RecyclerView.Adapter<TagViewHolder>() {

    interface OnTagClickListener {
        fun onTagSelected(tag: MarketingFilterTag, position: Int)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The holder gets the whole list, not just one tag, so that a click can clear the
        // selection on the other rows.
        tags?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // With a null listener a click still restyles the rows but reports nothing.
        return TagViewHolder(binding, selectedColor) { tag, position ->
            listener?.onTagSelected(tag, position)
        }
    }
}
