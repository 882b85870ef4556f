/*
 * onCreate takes the batch code from the intent and attaches the presenter. It then asks the
 * presenter for the batch's detail and tab settings, and also for the video's resource status when
 * resources are enabled and a video key came in. Results come back through showBatchDetail,
 * showTabSettings and showResourceStatus, and each of these writes one text view. The tests list
 * is a fragment placed in fl_tests, and onDestroy detaches the presenter.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.batch.detail.BatchDetailMvpView
import app.batch.detail.BatchDetailPresenter
import app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment
import app.util.misc.isYesStatus
import co.alicia.jiiut.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A batch by its code (PARAM_BATCH_CODE): its overview, its tabs in their order, its tests tab and,
 * where the organisation has resources, whether the video PARAM_YOUTUBE_KEY is among them.
 */
class BatchDetailsActivity : BaseActivity(), BatchDetailMvpView {

    companion object {
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
    }

    @Inject
    lateinit var presenter: BatchDetailPresenter<BatchDetailMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_batch_details)
        // Fills the lateinit presenter, so it has to run before the first presenter call below.
        activityComponent.injectBatchDetailsActivity(this)
        presenter.onAttach(this)
        // A missing code becomes the empty string, and that is what both fetches and the fragment
        // then get.
        val batchCode = intent.getStringExtra(PARAM_BATCH_CODE).orEmpty()
        presenter.fetchBatchDetail(batchCode)
        presenter.fetchTabSettings(batchCode)
        val youtubeKey = intent.getStringExtra(PARAM_YOUTUBE_KEY)
        findViewById<TextView>(R.id.tv_resources).visibility = if (presenter.isResourcesEnabled()) View.VISIBLE else View.GONE
        // isResourcesEnabled() gates both the label and the fetch; without a video key the label
        // is shown but keeps its layout text.
        if (presenter.isResourcesEnabled() && youtubeKey != null) presenter.fetchResourceStatus(youtubeKey, batchCode)
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, and a second add here would stack a duplicate.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.fl_tests, BatchDetailsTestsFragment.newInstance(batchCode)).commit()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showBatchDetail(batchDetail: BatchList) {
        findViewById<TextView>(R.id.tv_batch_name).text = batchDetail.name
        findViewById<TextView>(R.id.tv_batch_info).text =
            getString(R.string.batch_info, batchDetail.batchCode, batchDetail.classCount, batchDetail.requestCount)
    }

    override fun showTabSettings(settings: BatchTabsOrderSettings) {
        // A null tab list gives empty text; tabs named A and B read "A | B".
        findViewById<TextView>(R.id.tv_tabs).text = settings.tabs.orEmpty().joinToString(" | ") { it.name }
    }

    override fun showResourceStatus(data: ResourceStatusResponseModel?) {
        val added = data?.status.isYesStatus()
        findViewById<TextView>(R.id.tv_resources).text =
            getString(if (added) R.string.video_in_resources else R.string.video_not_in_resources, data?.youtubeKey)
    }
}
