/*
 * Loads the user's video templates page by page and deletes templates, publishing each outcome
 * through LiveData as a Resource. fetchMyVideos(true) restarts from offset zero; later calls with
 * false continue from pageOffset, which onMyVideosResponse advances by pageSize only after a full
 * page. The loading and hasMore flags, exposed as isLoading and hasMorePages, let a list screen
 * avoid overlapping requests and stop asking once a short or empty page arrives. Per-template
 * video counts are read and written through DataManager. Every subscription shares
 * compositeDisposable, which is disposed in onCleared.
 */
package app.grow.videos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import app.util.misc.isGreaterThan
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyVideosViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    init {
        base.attachView(this)
    }

    /**
     * A page counts as full when it holds at least this many items; only a full page advances the
     * offset and keeps paging on.
     */
    private val pageSize = 20
    /**
     * Offset sent with the next page request. It grows by pageSize after each full page and
     * returns to zero in resetPagination.
     */
    private var pageOffset = 0
    /**
     * Starts false, so hasMorePages reports nothing to load until resetPagination runs or a full
     * page arrives.
     */
    private var hasMore = false
    /**
     * Set when a fetch starts and cleared by both the response and the error handler.
     */
    private var loading = false

    private val myVideosLiveData = MutableLiveData<Resource<MyVideosTemplatesModel>>()
    val myVideos: LiveData<Resource<MyVideosTemplatesModel>> get() = myVideosLiveData

    private val deleteResultLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    val deleteResult: LiveData<Resource<BaseResponseModel>>
        get() = deleteResultLiveData

    val isLoading get() = loading
    val hasMorePages get() = hasMore

    /**
     * Leaves loading and the shown list alone. Observers learn to clear the list from the toClear
     * flag on the next response.
     */
    fun resetPagination() {
        pageOffset = 0
        hasMore = true
    }


    fun deleteVideoTemplate(videoId: String) {
        deleteResultLiveData.value = Resource.loading()
        compositeDisposable.add(
                dataManager.deleteVideoTemplate(dataManager.getAccessToken(), videoId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                ::onDeleteResponse,
                                ::onDeleteError
                        )
        )
    }

    private fun onDeleteResponse(response: BaseResponseModel) {
        if (response.status == "success") {
            deleteResultLiveData.value = Resource.success(response)
        } else {
            // A non-success status becomes an error carrying a bare exception with no message.
            deleteResultLiveData.value = Resource.error(java.lang.Exception())
        }
    }

    private fun onDeleteError(throwable: Throwable) {
        val exception = throwable as? RetrofitException
        handleError(exception, null, API_DELETE_VIDEO_TEMPLATE)
        deleteResultLiveData.value = Resource.error(ApiError(exception))
    }

    /**
     * shouldClearList is passed on to the response handler because the reset happens here, before
     * the request, and observers still need to know to replace the list.
     */
    fun fetchMyVideos(shouldClearList: Boolean) {
        loading = true
        if (shouldClearList) {
            resetPagination()
        }
        // Loading is posted for every page, not only the first.
        myVideosLiveData.value = Resource.loading()
        compositeDisposable.add(dataManager.getMyVideos(dataManager.getAccessToken(), pageSize, pageOffset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            onMyVideosResponse(
                                    shouldClearList,
                                    it
                            )
                        },
                        ::onMyVideosError
                ))
    }

    private fun onMyVideosResponse(
            shouldClearList: Boolean,
            response: MyVideosTemplatesModel
    ) {
        // toClear tells observers whether to replace the shown list or append this page to it.
        response.toClear = shouldClearList
        response.list?.myVideosList?.takeIf { it.isNotEmpty() }?.let {
            myVideosLiveData.value = Resource.success(response)
            // When isGreaterThan reports pageSize above the item count, the page is short and
            // paging stops. Otherwise the offset advances, e.g. a page of 20 moves it from 0 to 20
            // and the next fetch asks for offset 20.
            if (pageSize isGreaterThan it.size) {
                hasMore = false
            } else {
                hasMore = true
                pageOffset += pageSize
            }
        } ?: run {
            // An empty or missing list ends paging; only on the first page is it reported as an
            // error with no cause.
            hasMore = false
            // Some Reason If List Is Null or Empty
            if (pageOffset == 0) myVideosLiveData.value = Resource.error(null)
        }
        // Cleared only after the LiveData and paging state are updated, so a caller checking
        // isLoading sees the new hasMore value.
        loading = false
    }

    private fun onMyVideosError(throwable: Throwable) {
        val exception = throwable as? RetrofitException
        // The error leaves hasMore and pageOffset unchanged, so a retry with false requests the
        // same page again.
        loading = false
        myVideosLiveData.value = Resource.error(ApiError(exception))
        handleError(exception, null, API_MY_VIDEOS_TEMPLATE)
    }

    /**
     * Adds one to the count DataManager holds for this id, starting from whatever getVideoCount
     * returns for it.
     */
    fun incrementVideoCount(videoTemplateId: String) {
        val count = dataManager.getVideoCount(videoTemplateId)
        dataManager.updateVideoCount(videoTemplateId, count + 1)
    }

    fun getVideoCount(videoId: String): Int {
        return dataManager.getVideoCount(videoId)
    }

    /**
     * Cancels pending page or delete requests before the view model goes away.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        const val API_DELETE_VIDEO_TEMPLATE = "API_DELETE_VIDEO_TEMPLATE"
        const val API_MY_VIDEOS_TEMPLATE = "API_MY_VIDEOS_TEMPLATE"
    }

}
