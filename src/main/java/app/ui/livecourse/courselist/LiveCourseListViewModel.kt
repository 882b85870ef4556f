/*
 * Loads pages of live courses through DataManager on the io scheduler and publishes loading,
 * success or error Resources on the main thread through courseListLiveData. loadCourses stores
 * limit, offset and search text, emits loading, and subscribes. On success, onCourseListLoaded
 * advances offset by limit after a full page and clears hasMore after a short one. Failures other
 * than 406 go to the attached BasePresenter2 with a Bundle of the call's arguments, and
 * retryFailedCall rebuilds the same request from that Bundle. In each success pair the Boolean is
 * the toClear flag of the request that produced it.
 */
package app.ui.livecourse.courselist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.liveClasses.courseList.CourseListModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import javax.inject.Inject

class LiveCourseListViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val basePresenter: BasePresenter2
) : ViewModel(), BaseViewContract {

    /**
     * Start index of the next page; grows only on a full page and returns to 0 through
     * resetPagination.
     */
    private var offset: Int = 0
    private var limit: Int = 20
    /**
     * Set true when a request starts and false in both result handlers.
     */
    var loading: Boolean = false
    var searchText: String? = null
    /**
     * False once a page shorter than limit arrives; a full page or resetPagination sets it back to
     * true.
     */
    var hasMore = true

    private val _courseListLiveData: MutableLiveData<Resource<Pair<Boolean, CourseListModel>>> = MutableLiveData()
    val courseListLiveData: LiveData<Resource<Pair<Boolean, CourseListModel>>>
        get() = _courseListLiveData

    init {
        basePresenter.attachView(this)
    }

    /**
     * Omitted arguments reuse the last stored values, so a plain call continues from the current
     * page; with limit 20, after two full pages it asks for offset 40.
     */
    fun loadCourses(
        toClear: Boolean, selectedCourses: ArrayList<Int>, sortOrder: Int,
        limit: Int = this.limit, offset: Int = this.offset, searchText: String? = this.searchText
    ) {
        // The reset below runs after these assignments, so with toClear the request always starts
        // at offset 0 whatever offset was passed.
        this.limit = limit
        this.offset = offset
        this.searchText = searchText

        _courseListLiveData.value = Resource.loading()
        loading = true
        if (toClear) resetPagination()

        // The ids are sent as the list's toString form without spaces, e.g. [3, 7] becomes
        // "[3,7]". The subscription is held in compositeDisposable so onCleared can cancel it.
        compositeDisposable.add(
            dataManager.getCourseList(
                dataManager.getAccessToken(),
                selectedCourses.toString().replace(" ", ""),
                sortOrder,
                this.limit,
                this.offset,
                this.searchText,
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onCourseListLoaded(toClear, it)
                }, {
                    onCourseListError(toClear, selectedCourses, sortOrder, it)
                })
        )
    }

    /**
     * With limit 20 and offset 0, a page of 20 items moves offset to 20 and keeps hasMore true,
     * while 12 items clear hasMore and leave offset at 0. A null course list posts error(null) and
     * leaves pagination unchanged.
     */
    private fun onCourseListLoaded(toClear: Boolean, courseListResponseModel: CourseListResponseModel) {
        loading = false
        courseListResponseModel.getCourseListModel()?.liveCourseListModel?.let {
            if (it.size < limit)
                hasMore = false
            else {
                hasMore = true
                offset += limit
            }
            courseListResponseModel.getCourseListModel()?.let {
                _courseListLiveData.value = Resource.success(Pair(toClear, it))
            }
        } ?: run {
            _courseListLiveData.value = Resource.error(null)
        }
    }

    private fun onCourseListError(
        clear: Boolean,
        selectedCourses: ArrayList<Int>,
        sortOrder: Int,
        error: Throwable
    ) {
        loading = false
        // Any other Throwable yields null here, so the status check below is false and the error
        // goes on without a RetrofitException.
        val retrofitException = error as? RetrofitException
        val isUnAuthorised = (retrofitException?.statusCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE)
        _courseListLiveData.value = Resource.error(ApiError(retrofitException))
        // A 406 status ends handling here, after the error value is posted, so it reaches no
        // error dialog and no retry.
        if (isUnAuthorised) return
        // The bundle holds every argument of the failed call, so retryFailedCall can repeat it
        // unchanged.
        val bundle = Bundle().apply {
            putBoolean(PARAM_TO_CLEAR, clear)
            putIntegerArrayList(PARAM_SELECTED_COURSES, selectedCourses)
            putInt(PARAM_SORT_ORDER, sortOrder)
            // Offset only advances on success, so these fields still hold the values the failed
            // request used.
            putInt(PARAM_LIMIT, limit)
            putInt(PARAM_OFFSET, offset)
            putString(PARAM_SEARCH, searchText)
        }
        handleError(retrofitException, bundle, API_GET_ALL_COURSE_LIST)
    }

    /**
     * Cancels every pending request; anything added to a disposed CompositeDisposable is disposed
     * at once, so this ViewModel cannot load again afterwards.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, apiKey: String?) {
        basePresenter.handleError(error, bundle, apiKey)
    }

    /**
     * Only API_GET_ALL_COURSE_LIST is handled, and a null bundle does nothing. The course list
     * read here is the one onCourseListError always writes.
     */
    override fun retryFailedCall(bundle: Bundle?, apiKey: String?) {
        when (apiKey) {
            API_GET_ALL_COURSE_LIST -> {
                bundle?.let {
                    val toClear = it.getBoolean(PARAM_TO_CLEAR)
                    val selectedCourses = it.getIntegerArrayList(PARAM_SELECTED_COURSES)
                    val sortOrder = it.getInt(PARAM_SORT_ORDER)
                    val limit = it.getInt(PARAM_LIMIT)
                    val offset = it.getInt(PARAM_OFFSET)
                    val searchText = it.getString(PARAM_SEARCH)
                    loadCourses(toClear, selectedCourses!!, sortOrder, limit, offset, searchText)
                }
            }
        }
    }

    companion object {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_SELECTED_COURSES = "PARAM_SELECTED_COURSES"
        const val PARAM_SORT_ORDER = "PARAM_SORT_ORDER"
        const val PARAM_LIMIT = "PARAM_LIMIT"
        const val PARAM_OFFSET = "PARAM_OFFSET"
        const val PARAM_SEARCH = "PARAM_SEARCH"
        const val API_GET_ALL_COURSE_LIST = "API_GET_ALL_COURSE_LIST"
    }
}
