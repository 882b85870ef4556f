/*
 * Loads video template filters and paged video template lists by type through DataManager. Each
 * request runs on the io scheduler and its result is delivered on the ui scheduler. The result is
 * published as a Resource on LiveData. Paging uses the public offset, hasMorePages and isLoading
 * fields with a page size of 20: a clearing fetch restarts at offset 0, and each full page
 * advances it. All subscriptions are disposed when the ViewModel is cleared.
 */
package marketing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataManager
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.util.misc.isGreaterThan
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse
import co.valmera.app.data.model.grow.videos.VideoTemplates
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoTemplateViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    var offset: Int = 0
    var hasMorePages = false
    var isLoading = false
    var selectedTag: MarketingFilterTag? = null
    /**
     * Sent as the page size and used to decide whether another page exists.
     */
    val pageSize = 20

    companion object {
        private const val API_VIDEO_FILTERS = "API_VIDEO_FILTERS"
        private const val API_GET_VIDEO_TEMPLATES = "API_GET_VIDEO_TEMPLATES"
    }

    init {
        base.attachView(this)
    }

    //region LiveData
    private var templatesLiveData: MutableLiveData<Resource<VideoTemplates>> = MutableLiveData()
    private var filtersLiveData: MutableLiveData<Resource<VideoCollateralFiltersResponse>> = MutableLiveData()

    val templates: LiveData<Resource<VideoTemplates>>
        get() = templatesLiveData

    val filters: LiveData<Resource<VideoCollateralFiltersResponse>>
        get() = filtersLiveData

    //endregion

    //region API Call

    private fun onFiltersSuccess(response : VideoCollateralFiltersResponse) {
        // A response with no template categories is published as an error.
        if (response.videoFilters.templateCategories?.size.isGreaterThan(0)) {
            filtersLiveData.value = Resource.success(response)
        } else {
            filtersLiveData.value =
                Resource.error(Exception("Error Occurred"))
        }
    }

    private fun onFiltersError(throwable : Throwable) {
        val error = throwable as? RetrofitException
        filtersLiveData.value = Resource.error(ApiError(error))
        handleError(error, null, API_VIDEO_FILTERS)
    }

    private fun onTemplatesSuccess(clear: Boolean, videoTemplates: VideoTemplates) {
        // Set before the status check, but only the success branch passes the model on, so
        // observers see toClear only on success.
        videoTemplates.toClear = clear
        // Any status other than exactly "success" gives a generic error, yet the paging update
        // below still runs from the list size.
        if (videoTemplates.status == "success")
            templatesLiveData.value = Resource.success(videoTemplates)
        else {
            templatesLiveData.value = Resource.error(Exception("Error occurred"))
        }

        // A page shorter than pageSize is the last one
        if (pageSize.isGreaterThan(videoTemplates.videoTemplates?.size ?: 0)) {
            // Example: 20 templates at offset 40 move offset to 60. A null list counts as 0 and
            // ends paging.
            hasMorePages = false
        } else {
            hasMorePages = true
            offset += pageSize
        }
        isLoading = false
    }

    private fun onTemplatesError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        templatesLiveData.value = Resource.error(ApiError(error))
        handleError(error, null, API_GET_VIDEO_TEMPLATES)
        // Paging fields stay as they were, so a retry requests the same offset.
        isLoading = false
    }


    fun fetchFilters() {
        filtersLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getVideoFilters(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: VideoCollateralFiltersResponse -> onFiltersSuccess(response) }, { throwable: Throwable ->
                    onFiltersError(throwable)
                })
        )
    }

    /**
     * The type string is passed through to the request unchanged.
     */
    fun fetchTemplates(type : String, clear: Boolean) {
        isLoading = true
        if (clear)
            // Reset before offset is read for the request, so a clearing fetch starts at 0.
            resetPagination()

        templatesLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getVideoTemplates(
                dataManager.getAccessToken(),
                type,
                pageSize,
                offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: VideoTemplates -> onTemplatesSuccess(clear, response) }, { throwable: Throwable ->
                    onTemplatesError(throwable)
                })
        )
    }

    private fun resetPagination() {
        offset = 0
        hasMorePages = true
    }

    //endregion

    override fun onCleared() {
        // Disposing cancels pending requests. Rx disposes anything added to a disposed
        // CompositeDisposable right away, so later fetches on this instance deliver nothing.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
