/*
 * Shows the user's videos as text rows built from the videos list, which follows the paged fetches
 * of MyVideosViewModel. Each successful page is appended, or replaces the list when it is marked
 * toClear. refresh empties the list and asks for the first page. Row positions index the videos
 * list, so the adapter is always rebuilt from it by showVideos.
 */
package co.valmera.app.ui.tutor.grow.videos

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.Resource
import app.grow.videos.viewmodel.MyVideosViewModel
import app.ui.marketing.errorText
import app.ui.marketing.onEndShown
import co.alicia.jiiut.R
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.ui.base.BaseActivity

/**
 * The videos the user made, each with its local view count, a page more when the list's end
 * shows. A video opens its player; a long press deletes it.
 */
class MyVideosActivity : BaseActivity() {

    private lateinit var viewModel: MyVideosViewModel
    private lateinit var adapter: ArrayAdapter<String>
    private val videos = ArrayList<MyVideoTemplateModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectMyVideosActivity(this)
        setContentView(R.layout.activity_my_videos)
        viewModel = ViewModelProvider(this, viewModelFactory)[MyVideosViewModel::class.java]
        val lvItems = findViewById<ListView>(R.id.lvItems)
        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        lvItems.adapter = adapter

        viewModel.myVideos.observe(this) {
            if (it.status == Resource.Status.SUCCESS) {
                // On success, data, its list and myVideosList must all be non-null; each !! throws
                // otherwise.
                if (it.data!!.toClear) videos.clear()
                videos.addAll(it.data.list!!.myVideosList!!)
                showVideos()
                tvStatus.text = ""
            } else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(this)
        }
        viewModel.deleteResult.observe(this) {
            // A successful delete reloads from the first page rather than removing the row
            // locally.
            if (it.status == Resource.Status.SUCCESS) refresh()
            else if (it.status == Resource.Status.ERROR) tvStatus.text = it.errorText(this)
        }
        lvItems.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, GrowVideoPlayActivity::class.java)
                .putExtra(GrowVideoPlayActivity.EXTRA_VIDEO, videos[position]))
        }
        lvItems.setOnItemLongClickListener { _, _, position, _ ->
            viewModel.deleteVideoTemplate(videos[position].id)
            // Returning true consumes the long press, so no item click follows it.
            true
        }
        // The guards stop a next-page request from starting while one is loading or after the last
        // page.
        lvItems.onEndShown { if (!viewModel.isLoading && viewModel.hasMorePages) viewModel.fetchMyVideos(false) }
    }

    /** Loaded anew on each return, so a title changed, a video deleted or a view counted shows. */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        videos.clear()
        showVideos()
        viewModel.fetchMyVideos(true)
    }

    private fun showVideos() {
        adapter.clear()
        // Counts are read from the view model when the rows are built, so a row shows the count as
        // of its last rebuild.
        adapter.addAll(videos.map { getString(R.string.my_video_row, it.title, viewModel.getVideoCount(it.id)) })
    }
}
