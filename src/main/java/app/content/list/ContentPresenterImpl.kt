/*
 * Loads a paged content list, posts course events and completes course purchases through
 * DataManager calls that run on the io scheduler and report back on the ui scheduler. loadContent
 * and onContentLoaded share the paging state (offset, pageSize, isHasMore, isLoading, searchText),
 * and offset only returns to zero through resetOffset. On failure, each call except a 406 content
 * error saves its arguments in a Bundle and passes it with a tag to handleError. retryApi maps
 * each tag back to the same call, reading the same keys. addContent converts a model into a
 * ContentItem and stores it through DataManager.
 */
package app.content.list

import android.os.Bundle
import app.data.DataManager
import app.data.dao.ContentItem
import app.utils.TimeUtils
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ContentPresenterImpl<V : ContentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ContentPresenter<V> {

    /**
     * Zero-based index of the next page's first item. It advances by pageSize after a full page
     * and goes back to 0 only in resetOffset.
     */
    var offset: Int = 0

    /**
     * Number of items asked for per page; a reply with fewer items than this ends paging.
     */
    val pageSize: Int = 20

    /**
     * Starts true so the first page is requested; each loaded page recomputes it.
     */
    override var isHasMore: Boolean = true

    /**
     * Set true when a page request starts and false when its result or error reaches an attached
     * view.
     */
    override var isLoading: Boolean = false

    /**
     * Passed unchanged to getBatchContent on every page request.
     */
    override var searchText: String? = null

    override fun resetOffset() {
        offset = 0
    }

    override fun postCourseEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int) {
        // Posts folder, content and type as a JSON body for the course. On error, the same four
        // values are saved so the call can be retried.
        compositeDisposable.add(
            dataManager.postCourseEvent(dataManager.accessToken, courseId, buildEventParams(folderId, contentId, contentType))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                            { onEventPosted(it) },
                            { onEventPostError(courseId, folderId, contentId, contentType, it) }
                    )
        )
    }

    /**
     * Requests one page at the current offset. A folderId of -1 is sent as null, and isFreeContent
     * is sent only when it equals 1. For example, folderId 12 with isFreeContent 0 requests folder
     * 12 with no free-content filter.
     */
    override fun loadContent(folderId: Int, courseId: Int?, isFreeContent: Int?) {
        isLoading = true
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getBatchContent(
                dataManager.accessToken,
                if (folderId == -1) null else folderId,
                pageSize,
                offset,
                searchText,
                courseId,
                if (isFreeContent == 1) isFreeContent else null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onContentLoaded(it) },
                    { onContentLoadError(folderId, courseId, isFreeContent, it) })
        )
    }

    override fun selectContent(id: String) {
        dataManager.selectContent(id)
    }

    override fun getContentStatus(id: String): Int {
        return dataManager.getContentStatus(id)
    }

    override fun addContent(contentBaseModel: ContentBaseModel, position: Int) {
        dataManager.insertContentItem(toContentItem(contentBaseModel, position))
    }

    /**
     * Repeats a failed call from the Bundle its error callback stored under the same tag. For
     * API_GET_CONTENT the bundle must be non-null, and a missing course or free-content key turns
     * back into null. The other two tags do nothing when the bundle is null.
     */
    override fun retryApi(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_CONTENT" -> {
                loadContent(
                    bundle!!.getInt("PARAM_FOLDER_ID"),
                    if (bundle.containsKey("PARAM_COURSE_ID")) bundle.getInt("PARAM_COURSE_ID") else null,
                    if (bundle.containsKey("PARAM_IS_FREE_CONTENT")) bundle.getInt("PARAM_IS_FREE_CONTENT") else null)
            }
            "API_POST_COURSE_EVENT" -> {
                if (bundle != null) {
                    postCourseEvent(bundle.getInt("PARAM_COURSE_ID"), bundle.getInt("PARAM_CONTENT_ID"), bundle.getInt("PARAM_CONTENT_TYPE"), bundle.getInt("PARAM_FOLDER_ID"))
                }
            }

            "API_PURCHASE_COURSE" -> {
                if (bundle != null) {
                    // Missing strings default to empty, while the state key stays nullable because
                    // purchaseCourse accepts null for it.
                    val orderId = bundle.getString("PARAM_ORDER_ID", "")
                    val razorpayTransactionId = bundle.getString("PARAM_TRANSACTION_ID", "")
                    val amount = bundle.getLong("PARAM_AMOUNT")
                    val setDef = bundle.getBoolean("PARAM_SET_DEF")
                    val state = bundle.getString("PARAM_SELECTED_STATE_NAME", "")
                    val stateKey = bundle.getString("PARAM_SELECTED_STATE_KEY")
                    purchaseCourse(orderId, razorpayTransactionId, amount, setDef, state, stateKey)
                }
            }
        }

    }

    fun canLoadMore(): Boolean = isHasMore

    private fun onEventPosted(baseResponse: BaseResponseModel?) {
        if (isViewAttached) {

        }
    }

    /**
     * A failed course event is reported like a foreground error: the error dialog's Retry posts it
     * again.
     */
    private fun onEventPostError(courseId: Int, folderId: Int, contentId: Int, contentType: Int, throwable: Throwable) {
        if (!isViewAttached) return
        val bundle = Bundle()
        bundle.putInt("PARAM_COURSE_ID", courseId)
        bundle.putInt("PARAM_FOLDER_ID", folderId)
        bundle.putInt("PARAM_CONTENT_ID", contentId)
        bundle.putInt("PARAM_CONTENT_TYPE", contentType)
        handleError(throwable as? RetrofitException, bundle, "API_POST_COURSE_EVENT")
    }


    /**
     * Request body for purchaseCourse; isCouponApplied is always sent as 0.
     */
    private fun buildPaymentParams(orderId: String, paymentTransactionId: String, totalAmount: Long, state: String): JsonObject {
        val params = JsonObject()
        params.addProperty("orderId", orderId)
        params.addProperty("paymentTransactionId", paymentTransactionId)
        params.addProperty("totalAmount", totalAmount)
        params.addProperty("state", state)
        params.addProperty("isCouponApplied", 0)
        return params
    }

    /**
     * When setDefault is true, the chosen state is saved through DataManager before the view shows
     * the purchase success.
     */
    private fun onPurchaseSuccess(setDefault: Boolean, stateKey: String?, selectedState: String, baseResponse: BaseResponseModel) {
        if (!isViewAttached) return

        mvpView.hideLoading()
        if (setDefault) {
            dataManager.updateSelectedState(stateKey, selectedState)
        }
        mvpView.showPurchaseSuccess()
    }

    /**
     * Stores every purchase argument under the keys that the API_PURCHASE_COURSE branch of
     * retryApi reads back.
     */
    private fun onPurchaseError(orderId: String, paymentTransactionId: String, amount: Long, setDefault: Boolean, selectedState: String, stateKey: String?, throwable: Throwable) {
        if (!isViewAttached) return

        mvpView.hideLoading()

        val bundle = Bundle()
        bundle.putString("PARAM_ORDER_ID", orderId)
        bundle.putString("PARAM_TRANSACTION_ID", paymentTransactionId)
        bundle.putLong("PARAM_AMOUNT", amount)
        bundle.putBoolean("PARAM_SET_DEF", setDefault)
        bundle.putString("PARAM_SELECTED_STATE_NAME", selectedState)
        bundle.putString("PARAM_SELECTED_STATE_KEY", stateKey)
        handleError(throwable as? RetrofitException, bundle, "API_PURCHASE_COURSE")
    }

    /**
     * Shows loading, then posts the payment body built from the order, transaction, amount and
     * state. setDef and stateKey are passed only to the callbacks.
     */
    fun purchaseCourse(orderId: String, razorpayTransactionId: String, amount: Long, setDef: Boolean, selectedState: String, stateKey: String?) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.purchaseCourse(dataManager.accessToken, buildPaymentParams(orderId, razorpayTransactionId, amount, selectedState))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                            { onPurchaseSuccess(setDef, stateKey, selectedState, it) },
                            { onPurchaseError(orderId, razorpayTransactionId, amount, setDef, selectedState, stateKey, it) }
                    )
        )
    }

    private fun onContentLoaded(batchResponse: GetBatchContentModel) {
        if (!isViewAttached) {
            return
        }

        isLoading = false
        mvpView.hideLoading()

        // Both the content model and its list are asserted non-null, so a reply missing either one
        // throws here.
        val batchContentModel = batchResponse.batchContentModel!!
        // With pageSize 20 and offset 0, a page of 20 items sets isHasMore true and moves offset
        // to 20. A following page of 7 items sets it false and leaves offset at 20.
        isHasMore = batchContentModel.contentList!!.size >= pageSize

        if (canLoadMore()) {
            offset += pageSize
        }

        mvpView.showContent(batchContentModel)
    }

    private fun onContentLoadError(folderId: Int, courseId: Int?, isFreeContent: Int?, throwable: Throwable) {
        if (!isViewAttached) {
            return
        }

        isLoading = false

        mvpView.hideLoading()

        val error = throwable as? RetrofitException

        // A 406 shows the server's message directly, with no retry; every other error goes through
        // handleError with a bundle for retryApi.
        if (error != null && error.statusCode == 406) {
            mvpView.showError(error.errorMessage)

        } else {
            // The bundle mirrors the arguments of loadContent. A null course or free-content value
            // is left out, so retryApi passes null back.
            val bundle = Bundle()
            bundle.putInt("PARAM_FOLDER_ID", folderId)

            if (courseId != null) {
                bundle.putInt("PARAM_COURSE_ID", courseId)
            }

            if (isFreeContent != null) {
                bundle.putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            }

            handleError(error, bundle, "API_GET_CONTENT")
        }
    }

    private fun buildEventParams(folderId: Int, contentId: Int, contentType: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("folderId", folderId)
        params.addProperty("contentId", contentId)
        params.addProperty("contentType", contentType)
        return params
    }

    /**
     * Converts a list model into a stored ContentItem at the given position. The duration comes
     * from TimeUtils.parseDuration on the text duration, falling back to durationInMiliSecond if
     * parsing throws. The content type is always the video value, and a null status becomes -1.
     */
    private fun toContentItem(model: ContentBaseModel, position: Int): ContentItem {
        val duration = try {
            TimeUtils.parseDuration(model.duration)
        } catch (e: Exception) {
            model.durationInMiliSecond
        }
        val contentItem = ContentItem(
            model.id.toString(), model.name, model.description, model.status ?: -1,
            AppConstants.ONLINE_CONTENT_TYPE.VIDEO.value.toString(),
            model.url, position,model.vidKey,duration)

        contentItem.host = model.host
        contentItem.lastSeek = model.lastSeek
        // A null count becomes -1.
        contentItem.videoCountAvailable = model.videoCountAvailable ?: -1
        contentItem.videoDurationAvailable = model.videoDurationAvailable
        contentItem.videoMaxDuration = model.videoMaxDuration
        contentItem.videoMaxCount = model.videoMaxCount
        // A limit is enabled unless it is exactly -1. For example, videoMaxCount 5 or null gives
        // 1, and -1 gives 0. The duration flag below follows the same rule with -1L.
        contentItem.videoMaxCountEnabled = if(model.videoMaxCount == null || model.videoMaxCount != -1) 1 else 0
        contentItem.videoMaxDurationEnabled = if(model.videoMaxDuration == null || model.videoMaxDuration != -1L) 1 else 0
        contentItem.securedDownloads = model.securedDownloads
        // Every new item starts with its download status and id at -1 and its local path, file
        // name, key and IV at "-1".
        contentItem.downloadStatus = -1
        contentItem.downloadId = -1
        contentItem.localPath = "-1"
        contentItem.localFileName = "-1"
        contentItem.encryptedKey = "-1"
        contentItem.encryptionIv = "-1"

        return contentItem
    }
}
