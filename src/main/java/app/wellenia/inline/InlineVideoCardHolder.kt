/*
 * Shows one card as a title, a view-all entry and a nested list of inline videos, laid out
 * horizontally or vertically as the card data says. The init block sets up the nested list once:
 * it adds snapping, posts a pause to the application's inline player controller when the list
 * leaves the window, and posts the first visible position once scrolling settles. bind then gives
 * each card a new adapter and layout manager.
 */
package app.wellenia.inline

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.presenter.BaseCardHolder
import app.core.main.ui.base.dynamiccards.adapters.InlineVideoAdapter
import app.core.main.utils.events.InlinePlayerEvent
import app.util.misc.isYesStatus
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.utils.AppConstants

class InlineVideoCardHolder(itemView: View, viewType: Int, mContext: Context) : BaseCardHolder(itemView, viewType, mContext) {
    init {
        recyclerView?.layoutManager = horizontalLayoutManager(mContext)
        // This is attached only here because attaching a snap helper to a list that already has a
        // fling listener throws IllegalStateException, so doing it in bind would fail on a rebind.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        // The listeners are added once here too, so a holder bound again does not report each
        // event once per earlier bind.
        recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {

            }
            // Pause inline playback once the card's list leaves the window
            override fun onViewDetachedFromWindow(v: View?) {
                (context.applicationContext as ValmeraApplication).inlinePlayerController.post(InlinePlayerEvent(AppConstants.InlinePlayerAction.PLAYER_ACTION_PAUSE))
            }

        })
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // When scrolling settles, report the first visible item position to the player
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state posts, so a drag and its fling send one event in total, not
                // one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    (context.applicationContext as ValmeraApplication).inlinePlayerController
                            .post(InlinePlayerEvent(AppConstants.InlinePlayerAction.PLAYER_ACTION, (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()))
                }
            }
        })
    }
    override fun bind(option: WelleNiaModel) {
        // The cast is nullable, so a missing payload gives a null data, and every field read from
        // it is then null.
        val data = option.data?.data as InlineVideoModel?
        setTitle(data?.title)
        setViewAll(data?.viewAll)
        // A new adapter on each bind keeps the contents of a recycled holder's earlier card from
        // showing.
        val adapter = InlineVideoAdapter(context, data?.contents, data?.autoPlay.isYesStatus(), data?.isVertical.isYesStatus())
        // The layout manager is chosen again on each bind, so a holder that last showed a vertical
        // card goes back to horizontal.
        recyclerView?.layoutManager = if (data?.isVertical.isYesStatus()) verticalLayoutManager(context) else horizontalLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter.setTitle(data?.title)
    }

}
