package app.wellenia.presenter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.alicia.jiiut.R
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

/**
 * A home-feed card's row (layout item_card): its title, its "view all" label and the list of its
 * items. bind shows the card that the feed holds at the row's position.
 */
abstract class BaseCardHolder(itemView: View, viewType: Int, val context: Context) : RecyclerView.ViewHolder(itemView) {
    val recyclerView: RecyclerView? = itemView.findViewById(R.id.rv_card_items)
    private val title: TextView = itemView.findViewById(R.id.tv_card_title)
    private val viewAll: TextView = itemView.findViewById(R.id.tv_card_view_all)

    fun horizontalLayoutManager(context: Context) = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    fun verticalLayoutManager(context: Context) = LinearLayoutManager(context)

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setViewAll(text: String?) {
        viewAll.text = text
        viewAll.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    abstract fun bind(option: WelleNiaModel)
}
