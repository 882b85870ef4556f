package app.ui.marketing

import android.content.Context
import android.widget.AbsListView
import android.widget.ListView
import app.base.presenter.Resource
import co.alicia.jiiut.R

/** Calls load whenever the list's last row shows: the marketing and video lists load their next page so. */
fun ListView.onEndShown(load: () -> Unit) = setOnScrollListener(object : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
        if (total > 0 && first + visible >= total) load()
    }
})

/** What a failed resource shows: its error's message, or the general one when it has none. */
fun Resource<*>.errorText(context: Context): String = error?.message ?: context.getString(R.string.error_occured)
