/*
 * ViewModel for a live session that sends session requests through DataManager, runs each on the
 * io scheduler and delivers results on the main thread into MutableLiveData fields. The status,
 * end, create and update calls put failures into errorMessage, using the server's message when
 * present and otherwise one of the two key strings. Student and tab loads drop their errors.
 * Create and update both publish to createSessionResult, and students is filled by either the
 * batch or the course loader. Every subscription shares compositeDisposable, which onCleared
 * disposes.
 */
package app.ui.livesession

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataManager
import app.util.misc.hasText
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.SessionEndResponseModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class LiveSessionViewModel(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    /**
     * errorMessage holds one of these keys when a failure carries no server message.
     */
    val liveErrorKey = "getLiveError"
    val startSessionErrorKey = "startSessionError"

    val createSessionResult = MutableLiveData<CreateLiveSessionResponseModel>()
    val sessionStatus = MutableLiveData<String>()
    val shareabilityData = MutableLiveData<AppSharingData>()
    val statusMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val students = MutableLiveData<MutableList<StudentBaseModel>>()
    val metaData = MutableLiveData<MetaData>()

    /**
     * Status failures use the same handler as session-end failures, so both fall back to
     * startSessionErrorKey.
     */
    fun fetchSessionStatus(id: Int) {
        compositeDisposable.add(
            dataManager.getSessionStatus(dataManager.accessToken, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onStatusFetched, ::onStartSessionError)
        )
    }

    /**
     * The check avoids disposing a container that is already disposed, for instance one shared
     * with another owner.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    /**
     * status is passed through as given, including the default null.
     */
    fun endSession(id: Int, status: Int? = null) {
        compositeDisposable.add(
            dataManager.endSession(dataManager.accessToken, id, status)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onSessionEnded, ::onSessionEndError)
        )
    }

    /**
     * A limit of Int.MAX_VALUE at offset 0 requests all students as one page; the fixed "current"
     * argument goes with every call.
     */
    fun fetchBatchStudents(batchCode: String) {
        compositeDisposable.add(
            dataManager.getBatchStudents(dataManager.accessToken, batchCode, null, "current", Int.MAX_VALUE, 0, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onBatchStudentsLoaded, ::ignoreStudentsError)
        )
    }

    fun fetchCourseStudents(id: Int) {
        compositeDisposable.add(
            dataManager.getCourseStudents(dataManager.accessToken, id, Int.MAX_VALUE, 0, "")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onCourseStudentsLoaded, ::ignoreCourseStudentsError)
        )
    }

    /**
     * Only two cases issue a request. A batch type with a null or empty code, a course type with
     * entityId -1, or any other type leaves students unchanged. TextUtils.isEmpty is true for
     * null, so the batch branch only runs with a non-null code.
     */
    fun loadStudentsForEntity(entityType: Int, entityId: Int, batchCode: String?) {
        when {
            entityType == AppConstants.ENTITY_TYPE.BATCH.value && !TextUtils.isEmpty(batchCode) -> fetchBatchStudents(batchCode!!)
            entityType == AppConstants.ENTITY_TYPE.COURSE.value && entityId != -1 -> fetchCourseStudents(entityId)
        }
    }

    fun fetchTabs(liveSessionId: Int) {
        compositeDisposable.add(
            dataManager.getLiveSessionTabs(dataManager.accessToken, liveSessionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(::onTabsLoaded, ::ignoreTabsError)
        )
    }

    /**
     * Session 5 with type "1" gives {"liveSessionId":5,"isExistingSession":1}, and type "2" or
     * null gives only the id. Because the check is contains("1"), a type such as "10" also adds
     * the flag.
     */
    fun buildSessionParams(sessionId: Int, sessionType: String?): JsonObject {
        return JsonObject().apply {
            this.addProperty("liveSessionId", sessionId)
            if (!TextUtils.isEmpty(sessionType) && sessionType?.contains("1") == true) {
                addProperty("isExistingSession", 1)
            }
        }
    }

    /**
     * isCreate picks the endpoint. Both endpoints get the same body and report success to
     * createSessionResult.
     */
    fun startOrUpdateSession(sessionId: Int, isCreate: Boolean, sessionType: String?) {
        if (isCreate) {
            compositeDisposable.add(
                dataManager.createLiveSession(dataManager.accessToken, buildSessionParams(sessionId, sessionType))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onLiveSessionCreated(it) }, { onLiveSessionError(it) })
            )
        } else {
            compositeDisposable.add(
                dataManager.updateLiveSession(dataManager.accessToken, buildSessionParams(sessionId, sessionType))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ onLiveSessionUpdated(it) }, { onLiveSessionUpdateError(it) })
            )
        }
    }

    // --- private helpers ---

    private fun onStatusFetched(resp: BaseResponseModel) {
        statusMessage.value = resp.status
    }

    /**
     * A non-RetrofitException gives a null message here; whenever hasText is false,
     * startSessionErrorKey is posted instead.
     */
    private fun onStartSessionError(ex: Throwable) {
        val e = ex as? RetrofitException
        if (e?.errorMessage.hasText()) {
            errorMessage.value = e?.errorMessage
        } else {
            errorMessage.value = startSessionErrorKey
        }
    }

    /**
     * If responseData is null, shareabilityData is set to null rather than left unchanged.
     */
    private fun onSessionEnded(response: SessionEndResponseModel) {
        shareabilityData.value = response.responseData?.shareabilityDialog
        sessionStatus.value = response.status
    }

    /**
     * Session-end failures reuse the start-session handler, so they fall back to
     * startSessionErrorKey.
     */
    private fun onSessionEndError(ex: Throwable) {
        onStartSessionError(ex)
    }

    /**
     * Posts for any non-null response. The course handler below also skips responses whose student
     * list is null.
     */
    private fun onBatchStudentsLoaded(resp: StudentListModel?) {
        resp?.let { students.value = it.studentsList.students }
    }

    private fun onCourseStudentsLoaded(resp: StudentListModel?) {
        resp?.studentsList?.students?.let { students.value = it }
    }

    /**
     * metaData keeps its previous value when the response has none.
     */
    private fun onTabsLoaded(resp: TabsResponseModel?) {
        resp?.let { response ->
            response.data?.metaData?.let { metaData.value = it }
        }
    }

    private fun onLiveSessionCreated(resp: CreateLiveSessionResponseModel) {
        createSessionResult.value = resp
    }

    /**
     * Same message-or-key rule as onStartSessionError, falling back to liveErrorKey.
     */
    private fun onLiveSessionError(ex: Throwable) {
        val e = ex as? RetrofitException
        if (e?.errorMessage.hasText()) {
            errorMessage.value = e?.errorMessage
        } else {
            errorMessage.value = liveErrorKey
        }
    }

    private fun onLiveSessionUpdated(resp: CreateLiveSessionResponseModel) {
        // both create and update results go to createSessionResult
        createSessionResult.value = resp
    }

    /**
     * Update failures follow the create-failure rule with liveErrorKey.
     */
    private fun onLiveSessionUpdateError(ex: Throwable) {
        val e = ex as? RetrofitException
        if (e?.errorMessage.hasText()) {
            errorMessage.value = e?.errorMessage
        } else {
            errorMessage.value = liveErrorKey
        }
    }

    /**
     * Student and tab load failures post nothing, so those LiveData keep their last value.
     */
    private fun ignoreStudentsError(th: Throwable) {
        // intentionally ignored
    }

    private fun ignoreCourseStudentsError(th: Throwable) {
        // intentionally ignored
    }

    private fun ignoreTabsError(th: Throwable) {
        // intentionally ignored
    }

}
