/*
 * onCreate reads the extras, records a purchase when an order id is present, and asks
 * ContentPresenterImpl for the first page. The presenter answers through showContent, showError
 * and showPurchaseSuccess. showContent appends to items and to the adapter together, so a list
 * position indexes both. The more button asks for the next page with the same arguments while the
 * presenter reports more.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.content.list.ContentPresenterImpl
import app.content.list.ContentView
import co.alicia.jiiut.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * A course's content, one folder at a time (extras PARAM_FOLDER_ID, PARAM_COURSE_ID and
 * PARAM_IS_FREE_CONTENT), 20 rows a page. A tapped row is selected, kept in the local records
 * unless a download of it is already recorded, and its view posted as a course event. Opened with a payment's PARAM_ORDER_ID and the other purchase
 * extras, it records that purchase on the server.
 */
class ContentActivity : BaseActivity(), ContentView {

    @Inject
    lateinit var presenter: ContentPresenterImpl<ContentView>

    private val items = ArrayList<ContentBaseModel>()
    private lateinit var adapter: ArrayAdapter<String>
    private var folderId = -1
    /**
     * Null, not 0, when the extra is absent; the containsKey checks below keep that distinction,
     * which getInt alone would lose.
     */
    private var courseId: Int? = null
    private var isFreeContent: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        activityComponent.injectContentActivity(this)
        presenter.onAttach(this)
        val extras = intent.extras ?: Bundle()
        folderId = extras.getInt("PARAM_FOLDER_ID", -1)
        if (extras.containsKey("PARAM_COURSE_ID")) courseId = extras.getInt("PARAM_COURSE_ID")
        if (extras.containsKey("PARAM_IS_FREE_CONTENT")) isFreeContent = extras.getInt("PARAM_IS_FREE_CONTENT")
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        val list = findViewById<ListView>(R.id.lv_content)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> open(position) }
        findViewById<View>(R.id.btn_more).setOnClickListener { presenter.loadContent(folderId, courseId, isFreeContent) }
        extras.getString("PARAM_ORDER_ID")?.let {
            // A missing transaction id or state name reads as empty text, a missing amount as 0
            // and set-def as false.
            presenter.purchaseCourse(it, extras.getString("PARAM_TRANSACTION_ID", ""), extras.getLong("PARAM_AMOUNT"),
                extras.getBoolean("PARAM_SET_DEF"), extras.getString("PARAM_SELECTED_STATE_NAME", ""),
                extras.getString("PARAM_SELECTED_STATE_KEY"))
        }
        presenter.loadContent(folderId, courseId, isFreeContent)
    }

    private fun open(position: Int) {
        val content = items[position]
        presenter.selectContent(content.id.toString())
        // A status of -1 is the only case that adds the content, at its list position.
        if (presenter.getContentStatus(content.id.toString()) == -1) presenter.addContent(content, position)
        // A missing course id is posted as 0, and every row is posted as a video.
        presenter.postCourseEvent(courseId ?: 0, content.id, AppConstants.ONLINE_CONTENT_TYPE.VIDEO.value, folderId)
    }

    override fun showContent(batchContentModel: GetBatchContentModel.BatchContentModel) {
        val page = batchContentModel.contentList
        items.addAll(page)
        // Name and duration are joined by two spaces, with nulls dropped: "Intro" with "12:30"
        // shows "Intro  12:30", and "Intro" alone shows "Intro".
        adapter.addAll(page.map { listOfNotNull(it.name, it.duration).joinToString("  ") })
        // Shown only while the presenter reports more pages.
        findViewById<View>(R.id.btn_more).visibility = if (presenter.isHasMore) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        findViewById<TextView>(R.id.tv_status).text = message
    }

    override fun showPurchaseSuccess() {
        findViewById<TextView>(R.id.tv_status).setText(R.string.course_purchased)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
