/*
 * Loads a batch's tests from the data manager in pages of 20, turns each page into rows with
 * date-type headers, and publishes them through three LiveData streams: the first load, the next
 * page, and a test link. The unfiltered list and the search results each keep their own pagination
 * state. fetchBatchTestsData resets and fills the unfiltered state, while fetchNextTestSet appends
 * to whichever state applies. Searches are debounced, and late results for a cleared or replaced
 * query are dropped. Requests run on the io scheduler, deliver on the ui scheduler and are held in
 * the shared disposable; failed first loads and link requests pass a bundle and tag to handleError
 * for retryFailedCall.
 */
package app.ui.tutor.batchdetails.tests

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rebus.permissionutils.PermissionEnum
import timber.log.Timber

class BatchDetailsTestsViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BasePresenter2
) : ViewModel(), BaseViewContract {

    init {
        // Attaches before any call is made, since handleError and the other contract methods below
        // delegate to base.
        base.attachView(this)
    }

    // Pagination
    private var searchJob: Job? = null
    /**
     * Set by resetSearchResults and cleared by each new query; the staleness predicate of a
     * running search reads it.
     */
    private var isFetchPaused = false
    /**
     * Starts with hasMore true so the first fetchNextTestSet call for a search requests a page
     * instead of returning early.
     */
    private val searchPaginationParams by lazy(SearchPaginationProvider)
    /**
     * State of the unfiltered list: offset, hasMore and the rows shown so far.
     */
    val paginationParams by lazy(DefaultPaginationProvider)

    private val batchTestsLiveData = MutableLiveData<Resource<BatchTestDataFetched>>()
    private val nextTestSetLiveData = MutableLiveData<Resource<NextTestSetResult>>()
    private val testLinkLiveData = MutableLiveData<Resource<TestLinkResult>>()

    fun getBatchTestsLiveData(): LiveData<Resource<BatchTestDataFetched>> = batchTestsLiveData
    fun getNextTestSetLiveData(): LiveData<Resource<NextTestSetResult>> = nextTestSetLiveData
    fun getTestLinkLiveData(): LiveData<Resource<TestLinkResult>> = testLinkLiveData

    fun isSelectedBatch(batchCode: Int): Boolean = batchCode == dataManager.getSelectedBatchId()

    fun fetchTestLink(test: TestBaseModel) {
        // Uses value, so this must be called on the main thread.
        testLinkLiveData.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getBatchTestLink(dataManager.getAccessToken(), test.getBatchTestId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    testLinkLiveData.value = Resource.success(TestLinkResult(it.getTestLink(), test))
                }, {
                    val paramBundle = Bundle().apply {
                        putParcelable("PARAM_BATCH_TEST", test)
                    }
                    // The test goes into the bundle so retryFailedCall can retry the same request.
                    handleError(it as? RetrofitException, paramBundle, "TEST_LINK_API")
                    // The error carries no data; failure details go only through handleError.
                    testLinkLiveData.value = Resource.error(null)
                })
        )
    }

    fun fetchBatchTestsData(batchCode: String) {
        batchTestsLiveData.value = Resource.loading()
        // With hasMore false until the first page arrives, a next-page call made meanwhile emits
        // the stored rows without fetching.
        paginationParams.hasMore = false
        paginationParams.offset = 0

        fetchBatchTestsPage(
            batchCode = batchCode,
            offset = paginationParams.offset,
            onSuccess = { batchTestModel, batchCode ->
                processBatchTests(batchTestModel, batchCode)
            },
            onFailure = { throwable, batchCode ->
                handleBatchTestsError(throwable, batchCode)
            }
        )
    }

    /**
     * Used as a lazy initializer, so each lazy property gets its own PaginationParams.
     */
    private object DefaultPaginationProvider : () -> PaginationParams {
        override fun invoke(): PaginationParams {
            return PaginationParams()
        }
    }

    private object SearchPaginationProvider : () -> PaginationParams {
        override fun invoke(): PaginationParams {
            return PaginationParams(hasMore = true)
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored rows.
     */
    fun getCurrentTestItems(): List<TestListItem> = ArrayList(paginationParams.items)

    fun fetchNextTestSet(batchCode: String, searchText: String?, isStale: (() -> Boolean)?) {
        // A null searchText selects the unfiltered state; any text, even empty, selects the search
        // state.
        val paginationParams = if (searchText == null) paginationParams else searchPaginationParams

        val newDataSet = ArrayList<TestListItem>()
        // A new page is appended to this copy, and the copy replaces the stored rows only on
        // success.
        newDataSet.addAll(paginationParams.items)

        // When no pages remain, the current rows are emitted as success with the flag false
        // instead of fetching.
        if(!paginationParams.hasMore) {
            Timber.d("No More Data to fetch!!\n$paginationParams")
            nextTestSetLiveData.value = Resource.success(NextTestSetResult(searchText, false, newDataSet))
            return
        }

        nextTestSetLiveData.value = Resource.loading()

        fetchBatchTestsPage(
            batchCode = batchCode,
            searchText = searchText,
            offset = paginationParams.offset,
            onSuccess = { batchTestModel, batchCode ->
                processNextTestSet(isStale, newDataSet, searchText, paginationParams, batchTestModel, batchCode)
            },
            onFailure = { throwable, batchCode ->
                handleNextTestSetError(isStale, throwable, batchCode)
            }
        )
    }

    fun resetSearchResults() {
        // Does not cancel searchJob, so a pending or running search still completes, but its
        // results are dropped.
        isFetchPaused = true
        searchPaginationParams.reset(hasMore = true)
    }

    fun onSearchQueryChanged(batchCode: String, searchQuery: String) {
        // Cancelling stops a pending debounce; a request that was already sent still finishes, but
        // its result is stale because searchJob changes.
        searchJob?.cancel()
        isFetchPaused = false

        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // Debounce the query before searching
            delay(500)

            if (!isActive) return@launch
            // Blank queries stop here without clearing or emitting anything.
            if(searchQuery.isBlank()) return@launch

            // Each query starts from a reset search state with hasMore true.
            searchPaginationParams.reset(hasMore = true)
            // The predicate reports whether resetSearchResults ran or a newer query started after
            // this search started, so late responses and errors for a cleared or replaced search
            // are dropped.
            val job = coroutineContext[Job]
            fetchNextTestSet(batchCode, searchQuery) { return@fetchNextTestSet isFetchPaused || searchJob != job }
        }
    }

    /**
     * Adds a header before the first test unless lastItem has the same date type, and another
     * wherever the type changes. For example, a lastItem of type 1 and tests of types 1, 1, 2 give
     * test, test, header, test. lastItem must be null or a TestItem.
     */
    fun buildTestListItems(lastItem: TestListItem?, newDataSet: List<TestBaseModel>): List<TestListItem> {
        if (newDataSet.isEmpty()) return emptyList()

        val testListItems = ArrayList<TestListItem>()
        val firstTest = newDataSet.first()

        if (lastItem == null || (lastItem as TestItem).model.testDateType != firstTest.testDateType) {
            // The name is the TestDateType constant at that index; an index out of range gives an
            // empty name.
            val dateTypeName = TestBaseModel.TestDateType.values().getOrNull(firstTest.testDateType)?.name ?: ""
            testListItems.add(TestDateHeader(dateTypeName))
        }

        // Seeding with the first test's type keeps the loop from adding a second header before it.
        var previousDateType = firstTest.testDateType

        for (test in newDataSet) {
            if (previousDateType != test.testDateType) {
                val dateTypeName = TestBaseModel.TestDateType.values().getOrNull(test.testDateType)?.name ?: ""
                testListItems.add(TestDateHeader(dateTypeName))
            }

            previousDateType = test.testDateType
            testListItems.add(TestItem(test))
        }

        return testListItems
    }

    private fun updatePaginationState(paginationParams: PaginationParams, data: List<*>) {
        // With a limit of 20, a page of 20 means more may follow. For example, at offset 20 a page
        // of 7 sets hasMore false and moves the offset to 27.
        paginationParams.hasMore = data.isNotEmpty() && data.size >= 20
        paginationParams.offset += data.size
    }

    /**
     * Called back with the bundle and tag given to handleError, to repeat the failed request.
     */
    override fun retryFailedCall(paramData: Bundle?, apiMethod: String?) {
        // Tags other than these two are ignored.
        when (apiMethod) {
            "Batch_Tests_API" -> {
                paramData?.getString("param_batch_code")?.let { batchCode ->
                    fetchBatchTestsData(batchCode)
                }
            }

            "TEST_LINK_API" -> {
                val test =
                    paramData?.getParcelable<TestBaseModel>("PARAM_BATCH_TEST")
                if (test != null) {
                    fetchTestLink(test)
                }
            }
        }
    }

    // region Helpers
    private fun fetchBatchTestsPage(
        batchCode: String, searchText: String? = null, offset: Int = 0, limit: Int = 20,
        onSuccess: (BatchTestModel, String) -> Unit,
        onFailure: (Throwable, String) -> Unit
    ) {
        // With limited access no random id is sent.
        val randomId = if (isLimitedAccess()) null else dataManager.getRandomId()

        compositeDisposable.add(
            dataManager.getBatchTests(dataManager.getAccessToken(), batchCode, randomId, searchText, limit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onSuccess(it, batchCode)
                }, {
                    onFailure(it, batchCode)
                })
        )
    }

    private fun handleBatchTestsError(throwable: Throwable?, batchCode: String) {
        Timber.e(throwable)
        val paramBundle = Bundle().apply {
            putString("param_batch_code", batchCode)
        }
        // Throwables that are not RetrofitException, and a missing body, reach handleError as
        // null.
        handleError(throwable as? RetrofitException, paramBundle, "Batch_Tests_API")
        batchTestsLiveData.value = Resource.error(null)
    }

    private fun processBatchTests(batchTestModel: BatchTestModel, batchCode: String) {
        val batchTests = batchTestModel.getBatchTests()

        // A null batchTests takes the same error path with no throwable.
        batchTests?.let { body ->
            val newDataSet = buildTestListItems(null, body.getTests())
            batchTestsLiveData.value = Resource.success(BatchTestDataFetched(newDataSet.toList(), body.getStudentCount(), body.getScoreboardSummary(), body.getCanWinCard()))

            // The offset counts tests, not rows, so headers do not shift it.
            updatePaginationState(paginationParams, body.getTests())

            // The stored rows are replaced because this is a fresh first page.
            paginationParams.items.clear()
            paginationParams.items.addAll(newDataSet)
        } ?: run {
            handleBatchTestsError(null, batchCode)
        }
    }

    private fun handleNextTestSetError(
        isStale: (() -> Boolean)?,
        throwable: Throwable?,
        batchCode: String
    ) {
        Timber.e(throwable)
        // Stale failures are logged but neither reported nor emitted.
        if (isStale?.invoke() == true) return

        // No bundle or tag is passed, so next-page failures are never retried through
        // retryFailedCall.
        handleError(throwable as? RetrofitException, null, null)
        nextTestSetLiveData.value = Resource.error(null)
    }

    private fun processNextTestSet(
        isStale: (() -> Boolean)?,
        newDataSet: MutableList<TestListItem>,
        searchText: String?,
        paginationParams: PaginationParams,
        batchTestModel: BatchTestModel,
        batchCode: String
    ) {
        // Responses of a search that was reset in the meantime are dropped
        if (isStale?.invoke() == true) return

        val batchTests = batchTestModel.getBatchTests()
        batchTests?.getTests()?.let { body ->
            val testListItems = buildTestListItems(newDataSet.lastOrNull(), body)

            newDataSet.addAll(testListItems)
            Timber.d("Data Log:\nNewSet:${newDataSet.mapIndexed { index, item -> "$index. $item\n" }}")

            // Emits the whole accumulated list, not only the new page.
            nextTestSetLiveData.value = Resource.success(NextTestSetResult(searchText, true, newDataSet.toList()))

            updatePaginationState(paginationParams, body)

            // Writes to the state chosen by fetchNextTestSet, unfiltered or search.
            paginationParams.items.clear()
            paginationParams.items.addAll(newDataSet)

        } ?: run {
            // Null tests go through the error path, which still applies the staleness check.
            handleNextTestSetError(isStale, null, batchCode)
        }
    }

    /**
     * Each view-contract method below delegates to base.
     */
    override fun checkPermissions(vararg permissions: String): Array<PermissionEnum> = base.checkPermissions(*permissions)
    override fun getHelpVideos(): ArrayList<HelpVideoData> = base.getHelpVideos()
    override fun isLimitedAccess(): Boolean = base.isLimitedAccess()
    override fun getOrganizationDetails(): OrganizationDetails? = base.getOrganizationDetails()
    override fun isOffline(): Boolean = base.isOffline()
    override fun handleError(
        throwable: RetrofitException?,
        payload: Bundle?,
        apiMethod: String?
    ) = base.handleError(throwable, payload, apiMethod)
    // endregion
}
