/*
 * Turns the shared cards list and failedCards set into rows by position. An inline-video row is
 * picked only for a card whose data holds an InlineVideoModel and whose position has not failed.
 * Every other row is a plain TextView showing the error text, the CardContent lines, or the
 * loading text until data arrives.
 */
package co.valmera.app.ui.tutor.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.inline.InlineVideoCardHolder
import co.alicia.jiiut.R
import co.valmera.app.data.model.wellenia.cards.CardContent
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel

/**
 * The home feed's rows: an inline-video card by InlineVideoCardHolder once its videos are in, any
 * other card as text (its title and lines), and a card whose fetch failed as its error card.
 */
class HomeCardsAdapter(
    private val context: Context,
    private val cards: List<WelleNiaModel>,
    private val failedCards: Set<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) =
        if (cards[position].data?.data is InlineVideoModel && position !in failedCards) INLINE_VIDEO else TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == INLINE_VIDEO) InlineVideoCardHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false), viewType, context)
        else object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The inline-video holder binds the whole card itself.
        if (holder is InlineVideoCardHolder) return holder.bind(cards[position])
        val content = cards[position].data?.data as? CardContent
        (holder.itemView as TextView).text = when {
            position in failedCards -> context.getString(R.string.card_error)
            // For example, title Maths with items Algebra and Geometry gives three lines: Maths,
            // Algebra, Geometry. Null items give only the title.
            content != null -> (listOf(content.title) + content.items.orEmpty()).joinToString("\n")
            else -> context.getString(R.string.loading)
        }
    }

    override fun getItemCount() = cards.size

    companion object {
        const val TEXT = 0
        const val INLINE_VIDEO = 1
    }
}
