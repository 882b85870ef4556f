/*
 * Checks batch presenters and the batch-tests view model, with trampoline schedulers so every Rx
 * chain finishes inside the call that starts it. One shared view records each showError message in
 * `shown`. `Data` subclasses the real DataManager with prepareData doing nothing, and each test
 * overrides only the network calls it answers itself. The tests cover the generic join error text,
 * the organisation resources flag, the JSON bodies built for adding and updating classes, paging
 * of batch tests with date headers, and a stale search answer being dropped.
 */
package app.batch

import android.os.Looper
import app.base.presenter.BasePresenter2
import app.base.presenter.MvpView
import app.base.presenter.Resource
import app.batch.detail.BatchDetailMvpView
import app.batch.detail.BatchDetailPresenter
import app.batch.join.JoinBatchPresenterImpl
import app.batch.join.JoinBatchView
import app.data.DataManager
import app.tutor.batch.BatchClassMvpView
import app.tutor.batch.BatchClassPresenter
import app.ui.tutor.batchdetails.tests.BatchDetailsTestsViewModel
import app.ui.tutor.batchdetails.tests.TestDateHeader
import app.ui.tutor.batchdetails.tests.TestItem
import app.utils.rx.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

/** The rules and error paths the batch jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class BatchRulesTest {
    /**
     * Supplies the real session prefs, API service and data manager that several tests build on.
     */
    private val component = (RuntimeEnvironment.getApplication() as ValmeraApplication).appComponent
    /**
     * Trampoline runs work at once on the calling thread, so assertions made right after a call
     * already see its result.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
    private val shown = ArrayList<String?>()

    /**
     * Implements all four view interfaces with no-ops, so a single object can attach to any
     * presenter here. Only showError records anything.
     */
    private open inner class View : MvpView, JoinBatchView, BatchDetailMvpView, BatchClassMvpView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(message: String?) {}
        override fun onRequestFinished() {}
        override fun onError(message: String?, retry: Runnable?) {}
        override fun showError(message: String?) { shown.add(message) }
        override fun showBatchDetail(batchDetail: co.valmera.app.data.model.batch.list.BatchList) {}
        override fun showTabSettings(settings: co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings) {}
        override fun showResourceStatus(data: co.valmera.app.data.model.batch.list.ResourceStatusResponseModel?) {}
        override fun showDataError() {}
        override fun showFaculties() {}
        override fun showSubjects() {}
        override fun showUpdateSuccess() {}
        override fun showAddSuccess() {}
    }

    /** The app's DataManager, but for the calls a test answers itself. */
    private open inner class Data : DataManager(component.sessionPrefs(), component.valmeraApiService(), null, null) {
        override fun prepareData() {}
    }

    /**
     * Builds a NameId from JSON, for example nameId(12) gives id 12 and name "n12".
     */
    private fun nameId(id: Int) = Gson().fromJson("{\"id\": $id, \"name\": \"n$id\"}", NameId::class.java)

    @Test
    fun joinFailureWithoutAServerMessageShowsTheGenericText() {
        val data = object : Data() {
            // An IOException carries no server message, so the presenter falls back to its generic
            // text.
            override fun joinBatch(accessToken: String?, batchCode: String?) = Observable.error<BaseResponseModel>(IOException("offline"))
        }
        // The view is attached before joinBatch; otherwise the error would have no view to reach
        // and `shown` would stay empty.
        JoinBatchPresenterImpl<JoinBatchView>(data, schedulers, CompositeDisposable()).apply { onAttach(View()) }.joinBatch("PHY11")
        assertEquals(listOf("Some error occurred"), shown)
    }

    @Test
    fun resourcesAreEnabledOnlyByTheOrganisationsYesFlag() {
        val dataManager = component.dataManager()
        val presenter = BatchDetailPresenter<BatchDetailMvpView>(dataManager, schedulers, CompositeDisposable())
        // No organisation details have been saved yet at this point, and resources count as
        // disabled.
        assertFalse(presenter.isResourcesEnabled())
        // Only the flag value 1 enables resources. Both values are written in turn through the
        // same data manager that the presenter reads.
        for ((flag, enabled) in listOf(0 to false, 1 to true)) {
            dataManager.saveOrganizationDetails(OrganizationDetails().apply { isResourcesFeature = flag })
            assertEquals(enabled, presenter.isResourcesEnabled())
        }
    }

    @Test
    fun classRequestsCarryTheChoicesAndEachDaysSlots() {
        val presenter = BatchClassPresenter<BatchClassMvpView>(component.dataManager(), schedulers, CompositeDisposable())
        val monday = DayV2(1, "Mon").apply { timingList.add(DayV2.Timing("09:00", "10:00", false)) }
        val friday = DayV2(5, "Fri").apply {
            timingList.add(DayV2.Timing("09:00", "10:00", false))
            timingList.add(DayV2.Timing("16:00", "17:30", false))
        }
        // Only the faculty is chosen, so subjectId is serialised as null. Each day becomes one
        // entry holding its slots in the order they were added, for example Friday's two slots in
        // sequence.
        presenter.selectedFaculty = nameId(12)
        assertEquals(JsonParser.parseString("""{"batchId":7,"subjectId":null,"facultyId":12,"timings":[
            {"day":1,"classTimings":[{"start":"09:00","end":"10:00"}]},
            {"day":5,"classTimings":[{"start":"09:00","end":"10:00"},{"start":"16:00","end":"17:30"}]}]}"""),
            presenter.buildAddClassRequest(7, arrayListOf(monday, friday)))
        // The update body is flat: one class id, the batch, the now-chosen subject and faculty,
        // and a single start and end time taken from the presenter's fields.
        presenter.selectedSubject = nameId(22)
        presenter.startTime = "08:00"
        presenter.endTime = "09:15"
        assertEquals(JsonParser.parseString("""{"classId":31,"batchId":7,"subjectId":22,"facultyId":12,"startTime":"08:00","endTime":"09:15"}"""),
            presenter.buildUpdateClassRequest(31, 7))
    }

    @Test
    fun testPagesAppendWithADateHeaderOnlyWhereTheDateTypeChanges() {
        // Records the offset of each page request, to show which pages were actually fetched.
        val requests = ArrayList<Int>()
        // Records the id sent with each request: 21 while the user is a student, null once the
        // user is a guest.
        val randomIds = ArrayList<Int?>()
        // Declared as a var, so the override reads the current role when called and the guest
        // switch later takes effect.
        var userType = AppConstants.ROLE_TYPE.STUDENT.value
        val data = object : Data() {
            override fun getUserType() = userType
            override fun getRandomId() = 21
            override fun getBatchTests(token: String?, code: String?, id: Int?, search: String?, limit: Int?, offset: Int?): Observable<BatchTestModel> {
                requests.add(offset!!)
                randomIds.add(id)
                // 20 upcoming tests, then 2 upcoming and 1 completed
                val types = if (offset == 0) List(20) { 0 } else listOf(0, 0, 2)
                // Test ids continue from the offset, so the second page holds ids 20, 21 and 22.
                val tests = types.mapIndexed { i, type -> "{\"batchTestId\": ${offset + i}, \"name\": \"t${offset + i}\", \"testDateType\": $type}" }
                return Observable.just(Gson().fromJson("{\"batchTests\": {\"tests\": $tests, \"studentCount\": 4}}", BatchTestModel::class.java))
            }
        }
        val model = BatchDetailsTestsViewModel(data, CompositeDisposable(), schedulers, BasePresenter2().also { it.dataManager = data })
        model.fetchBatchTestsData("PHY11")
        // 21 rows come from one UPCOMING header plus the first page's 20 tests.
        assertEquals(21, model.getBatchTestsLiveData().value!!.data!!.testList.size)
        model.fetchNextTestSet("PHY11", null, null)
        // The accumulated rows: header, 20 plus 2 upcoming tests with no second header, the
        // COMPLETED header at index 23, then the completed test, giving 25 in all.
        val rows = model.getNextTestSetLiveData().value!!.data!!.items
        assertEquals(listOf(TestDateHeader("UPCOMING")), rows.filterIsInstance<TestDateHeader>().take(1))
        assertEquals(TestDateHeader("COMPLETED"), rows[23])
        assertEquals(25, rows.size)
        assertTrue(rows.drop(1).take(22).all { it is TestItem })
        // After the second page returned fewer than 20 tests, this call sends no request and
        // reports isFetched false. `requests` stays at offsets 0 and 20.
        model.fetchNextTestSet("PHY11", null, null)
        assertFalse(model.getNextTestSetLiveData().value!!.data!!.isFetched)
        assertEquals(listOf(0, 20), requests)

        // a guest has limited access and sends no random id
        userType = AppConstants.ROLE_TYPE.GUEST.value
        // Refetching as a guest sends a third request with no id.
        model.fetchBatchTestsData("PHY11")
        assertEquals(listOf(21, 21, null), randomIds)
    }

    @Test
    fun aSearchsLateAnswerIsDroppedOnceANewerQueryHasStarted() {
        // Each query gets its own subject, so the test decides when, and in what order, each
        // answer arrives.
        val answers = HashMap<String, PublishSubject<BatchTestModel>>()
        val data = object : Data() {
            override fun getBatchTests(token: String?, code: String?, id: Int?, search: String?, limit: Int?, offset: Int?) =
                PublishSubject.create<BatchTestModel>().also { answers[search!!] = it }
        }
        val model = BatchDetailsTestsViewModel(data, CompositeDisposable(), schedulers, BasePresenter2().also { it.dataManager = data })
        val published = ArrayList<String?>()
        // Records the searchText of every successful result, to show which query's answer was
        // actually published.
        model.getNextTestSetLiveData().observeForever { if (it.status == Resource.Status.SUCCESS) published.add(it.data!!.searchText) }
        for (query in listOf("quiz", "energy")) {
            model.onSearchQueryChanged("PHY11", query)
            // Advancing the main looper by 500 ms lets each query's request be issued. Both
            // subjects must exist for the answers loop below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // "quiz" is answered first, after "energy" has already started. Only the newer query's
        // answer reaches the observer.
        for ((query, name) in listOf("quiz" to "Kinematics quiz", "energy" to "Work and energy"))
            answers[query]!!.onNext(Gson().fromJson("{\"batchTests\": {\"tests\": [{\"batchTestId\": 1, \"name\": \"$name\", \"testDateType\": 0}]}}", BatchTestModel::class.java))
        assertEquals(listOf("energy"), published)
    }
}
