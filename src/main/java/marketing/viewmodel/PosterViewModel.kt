/*
 * Loads poster filter tags and paged poster lists through DataManager, and deletes posters. Each
 * request runs on the io scheduler and its result is delivered on the ui scheduler. The result is
 * published as a Resource (loading, then success or error) on its own LiveData. Paging state lives
 * in the public offset, hasMorePages and isLoading fields: fetchPosters reads offset, and the
 * success callback advances it by PAGE_SIZE only after a full page. Failures of the tag and poster
 * calls are also passed to handleError with an API key, and a delete result is reported only
 * through actionLiveData.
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
import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PosterViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    /**
     * Offset of the next page to request. It is reset to 0 by a clearing fetch and grows by
     * PAGE_SIZE after each full page.
     */
    var offset: Int = 0
    /**
     * Made true by resetPagination, then set after each successful page from that page's size.
     */
    var hasMorePages = false
    /**
     * True from the start of fetchPosters until either of its callbacks runs; it is public, so
     * callers can check it before requesting another page.
     */
    var isLoading = false
    var selectedTag: MarketingFilterTag? = null

    companion object {
        private const val PAGE_SIZE = 20
        private const val API_POSTER_FILTER_TAGS = "API_POSTER_FILTER_TAGS"
        private const val API_POSTER_LIST = "API_POSTER_LIST"
    }

    init {
        // Registers this ViewModel as the view that base works with, since BaseViewContract calls
        // here are delegated to base.
        base.attachView(this)
    }

    //region LiveData
    private val postersLiveData: MutableLiveData<Resource<PostersModel>> = MutableLiveData()
    private var filterTagsLiveData: MutableLiveData<Resource<PosterFilterTagsResponseModel>> = MutableLiveData()
    /**
     * Carries the outcome of deletePoster; a success holds the raw response.
     */
    var actionLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()

    val posters: LiveData<Resource<PostersModel>>
        get() = postersLiveData

    val filterTags: LiveData<Resource<PosterFilterTagsResponseModel>>
        get() = filterTagsLiveData

    //endregion

    //region API Call

    private fun onFilterTagsSuccess(response : PosterFilterTagsResponseModel) {
        // A response without tags is published as an error rather than as an empty success.
        if (response.marketingFilterTags?.size.isGreaterThan(0)) {
            filterTagsLiveData.value = Resource.success(response)
        } else {
            filterTagsLiveData.value =
                Resource.error(Exception("Error Occurred"))
        }
    }

    private fun onFilterTagsError(throwable : Throwable) {
        // The safe cast yields null for any failure that is not a RetrofitException, and ApiError
        // and handleError then receive null.
        val error = throwable as? RetrofitException
        filterTagsLiveData.value = Resource.error(ApiError(error))
        handleError(error, null, API_POSTER_FILTER_TAGS)
    }

    private fun onPostersSuccess(clear: Boolean, postersModel: PostersModel?) {
        // Copies the clear flag onto the model, so an observer of posters can tell the first page
        // of a new list from a later page.
        postersModel?.toClear = clear
        if (postersModel != null) {
            postersLiveData.value = Resource.success(postersModel)
        } else {
            postersLiveData.value =
                Resource.error(Error(ValmeraApplication.context.getString(R.string.error_occured)))
        }

        // A page shorter than PAGE_SIZE is the last one
        if (PAGE_SIZE.isGreaterThan(
                postersModel?.data?.size ?: 0
            )
        ) {
            hasMorePages = false
        } else {
            // Example: a full page of 20 from offset 0 moves offset to 20. A page of 7, or a null
            // model counted as 0, ends paging and leaves offset as it was.
            hasMorePages = true
            offset += PAGE_SIZE
        }
        isLoading = false
    }

    private fun onPostersError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        handleError(error, null, API_POSTER_LIST)
        isLoading = false
        // Offset and hasMorePages are left unchanged, so a retry asks for the same page.
        postersLiveData.value = Resource.error(ApiError(error))
    }

    private fun onBaseResponse(response: BaseResponseModel) {
        actionLiveData.value = Resource.success(response)
    }

    private fun onBaseError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        actionLiveData.value = Resource.error(ApiError(error))
    }

    fun fetchFilterTags() {
        // Observers see loading before the request is made.
        filterTagsLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getPosterFilterTags(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: PosterFilterTagsResponseModel -> onFilterTagsSuccess(response) }, { throwable: Throwable ->
                    onFilterTagsError(throwable)
                })
        )
    }

    fun fetchPosters(categoryId : Int, clear: Boolean) {
        isLoading = true
        if (clear)
            // The reset must happen before offset is read into the request below; otherwise a
            // clearing fetch would ask for a later page.
            resetPagination()

        postersLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getPosters(
                dataManager.getAccessToken(),
                categoryId,
                PAGE_SIZE,
                offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: PostersModel? -> onPostersSuccess(clear, response) }, { throwable: Throwable ->
                    onPostersError(throwable)
                })
        )
    }

    private fun resetPagination() {
        offset = 0
        hasMorePages = true
    }

    /**
     * Sends the poster id as a JSON body. Unlike the fetches, it publishes no loading state first.
     */
    fun deletePoster(postId : Int) {
        compositeDisposable.add(
            dataManager.deletePoster(dataManager.getAccessToken(),
                createPosterParams(postId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: BaseResponseModel -> onBaseResponse(response) }, { throwable: Throwable ->
                    onBaseError(throwable)
                })
        )
    }

    private fun createPosterParams(
        postId: Int
    ): JsonObject {
        // The body has a single field, for example {"posterId": 42}.
        val json = JsonObject()
        json.addProperty("posterId", postId)
        return json
    }

    //endregion
}
