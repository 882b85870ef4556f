/*
 * Loads a batch's detail, its tab order settings and a video resource's status from the data
 * manager, and pushes each result to the attached view. Each fetch shows loading, runs the request
 * on the io scheduler, observes on the ui scheduler and adds its subscription to the shared
 * composite disposable. Success handlers hide loading and forward non-null data. Error handlers
 * hide loading, pack the request's arguments into a Bundle and pass it to handleError with an API_
 * tag. retryApi later reads that tag and bundle back and calls the matching fetch again.
 */
package app.batch.detail

import android.os.Bundle
import app.utils.rx.SchedulerProvider
import app.data.DataManager
import app.util.misc.isYesStatus
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchDetailPresenter<V : BatchDetailMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchDetailMvpPresenter<V> {

    /**
     * The API_ tags name which request failed so retryApi can retry it; the PARAM_ keys carry
     * its arguments in the retry bundle.
     */
    companion object {

        const val API_TAB_SETTINGS = "API_TAB_SETTINGS"

        const val API_BATCH_DETAIL = "API_BATCH_DETAIL"

        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"

        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
    }

    /**
     * On success the video id is copied onto the returned model before the view sees it; on
     * failure both ids are saved for retry.
     */
    override fun fetchResourceStatus(youtubeVideoId: String, batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getResourceStatus(dataManager.getAccessToken(), youtubeVideoId, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onResourceStatusLoaded(youtubeVideoId, it)
                }, {
                    onResourceStatusError(batchCode, youtubeVideoId, it)
                })
        )
    }

    override fun isResourcesEnabled(): Boolean {
        // True only when organization details exist, their resources flag is present and
        // isYesStatus returns true; a null anywhere in the chain gives false.
        return activeOrganizationDetails?.isResourcesFeature?.isYesStatus() == true
    }

    /**
     * Dispatches on the tag an error handler passed to handleError. When a needed key is missing
     * or its value is null, no request is made. The tags are checked in separate ifs, but a tag
     * can match at most one of them.
     */
    override fun retryApi(bundle: Bundle?, tag: String?) {
        if (tag == API_TAB_SETTINGS)
            bundle?.getString(PARAM_BATCH_CODE)?.run { fetchTabSettings(this) }
        if (tag == API_BATCH_DETAIL && bundle?.containsKey(PARAM_BATCH_CODE) == true)
            bundle.getString(PARAM_BATCH_CODE)?.run { fetchBatchDetail(this) }
        // Both keys must be present. The bundle holds the batch code and video id under separate
        // keys, and fetchResourceStatus takes the video id first.
        if (tag == API_RESOURCE_STATUS && bundle?.containsKey(PARAM_BATCH_CODE) == true && bundle.containsKey(PARAM_YOUTUBE_KEY))
            bundle.getString(PARAM_BATCH_CODE)?.let { batchCode ->
                bundle.getString(PARAM_YOUTUBE_KEY)?.let { youtubeKey ->
                    fetchResourceStatus(youtubeKey, batchCode)
                }
            }
    }

    override fun fetchTabSettings(batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getBatchTabSettings(dataManager.getAccessToken(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTabSettingsLoaded(it)
                }, {
                    onTabSettingsError(batchCode, it)
                })
        )
    }

    override fun fetchBatchDetail(batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getBatchDetail(
                dataManager.getAccessToken(), batchCode, if (dataManager.getSelectedUserId() == -1) null else dataManager.getSelectedUserId()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onBatchDetailLoaded(it)
                }, {
                    onBatchDetailError(batchCode, it)
                })
        )
    }

    private fun onBatchDetailLoaded(model: BatchDetailResponseModel<BatchList>) {
        // The response may arrive after the view detached, and then nothing is touched. A null
        // data field hides loading but shows nothing.
        if (!isViewAttached) return
        else {
            mvpView.hideLoading()
            model.data?.let {
                mvpView.showBatchDetail(it)
            }
        }
    }

    /**
     * Saves the batch code so retryApi can repeat this request.
     */
    private fun onBatchDetailError(batchCode: String, error: Throwable?) {
        if (!isViewAttached) return
        else {
            mvpView.hideLoading()
            val bundle = Bundle().apply {
                putString(PARAM_BATCH_CODE, batchCode)
            }
            // Errors that are not RetrofitException reach handleError as null.
            handleError(error as? RetrofitException, bundle, API_BATCH_DETAIL)
        }
    }

    private fun onTabSettingsLoaded(tabSettings: BatchTabsOrderSettings?) {
        if (!isViewAttached) return
        else {
            mvpView.hideLoading()
            // A null settings response only hides the loading indicator.
            tabSettings?.run {
                mvpView.showTabSettings(this)
            }
        }
    }

    private fun onTabSettingsError(batchCode: String, error: Throwable?) {
        if (!isViewAttached) return
        else {
            mvpView.hideLoading()
            val bundle = Bundle().apply {
                putString(PARAM_BATCH_CODE, batchCode)
            }
            // The batch code is saved under PARAM_BATCH_CODE, which is the key retryApi reads for
            // API_TAB_SETTINGS.
            handleError(error as? RetrofitException, bundle, API_TAB_SETTINGS)
        }
    }

    private fun onResourceStatusLoaded(
        youtubeKey: String,
        data: ResourceStatusResponseModel?
    ) {
        mvpView.hideLoading()
        data?.run {
            // Copies the requested video id onto the model, so the view receives it together with
            // the status.
            this.youtubeKey = youtubeKey
            mvpView.showResourceStatus(this)
        }
    }

    private fun onResourceStatusError(
        batchCode: String,
        youtubeKey: String,
        error: Throwable?
    ) {
        mvpView.hideLoading()
        // Saves both arguments, as retryApi needs both before it retries.
        val bundle = Bundle().apply {
            putString(PARAM_BATCH_CODE, batchCode)
            putString(PARAM_YOUTUBE_KEY, youtubeKey)
        }
        handleError(error as? RetrofitException, bundle, API_RESOURCE_STATUS)
    }
}
