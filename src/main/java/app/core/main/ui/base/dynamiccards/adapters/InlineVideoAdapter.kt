package app.core.main.ui.base.dynamiccards.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The videos of an inline-video card, one row each with the video's title. autoPlay and isVertical
 * are the card's flags.
 */
class InlineVideoAdapter(
    private val context: Context,
    private val contents: List<String>?,
    val autoPlay: Boolean,
    val isVertical: Boolean
) : RecyclerView.Adapter<InlineVideoAdapter.VideoHolder>() {
    private var title: String? = null

    class VideoHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The card's title, read out with each video. */
    fun setTitle(title: String?) {
        this.title = title
        /**
         * Rebinds every row, because each row's description includes the title.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoHolder(TextView(context))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        holder.text.text = contents?.get(position)
        // Before setTitle is called, the description begins with "null".
        holder.text.contentDescription = "$title: ${contents?.get(position)}"
    }

    /**
     * Null contents give no rows, so onBindViewHolder never reads a null list.
     */
    override fun getItemCount() = contents?.size ?: 0
}
