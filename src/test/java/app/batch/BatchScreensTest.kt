package app.batch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.join.JoinBatchActivity
import app.tutor.coupon.CouponActivity
import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** Each batch screen opened by its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BatchScreensTest {
    private val url = StubServer.start()
    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication
    private val dataManager = app.appComponent.dataManager()

    @Before
    fun signIn() {
        signIn("tutor-token")
        dataManager.saveOrganizationDetails(dataManager.fetchOrgDetails("tutor-token").blockingFirst().orgDetailsData.organizationDetails)
    }

    private fun signIn(token: String) = app.appComponent.sessionPrefs().setName(token) // the access token's setter

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, type)
        for ((key, value) in extras) if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper until the check holds (the requests run on Rx io threads). */
    private fun waitUntil(check: () -> Boolean) {
        repeat(100) {
            settle()
            if (check()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out; dialog: " + dialogMessage())
    }

    /** Runs what is due on the main looper, a frame's layout included. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun rows(recycler: RecyclerView) = (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }

    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The request's loading dialog shows first; an error's dialog follows it. */
    private fun waitForErrorDialog() = waitUntil { dialogMessage().let { it != null && it != "Loading…" } }

    @Test
    fun batchDetailShowsOverviewTabsInOrderVideoStatusAndTestsTab() {
        val screen = open(BatchDetailsActivity::class.java, BatchDetailsActivity.PARAM_BATCH_CODE to "PHY11",
            BatchDetailsActivity.PARAM_YOUTUBE_KEY to "dQw4w9WgXcQ")
        val tests = screen.findViewById<RecyclerView>(R.id.rv_tests)
        waitUntil { screen.text(R.id.tv_tabs).isNotEmpty() && screen.text(R.id.tv_resources).isNotEmpty() && tests.childCount > 0 }
        assertEquals("Physics XI", screen.text(R.id.tv_batch_name))
        assertEquals("Code PHY11 · 1 classes · 0 requests to join", screen.text(R.id.tv_batch_info))
        assertEquals("Students | Tests | Resources", screen.text(R.id.tv_tabs))
        assertEquals("Video dQw4w9WgXcQ is in this batch's resources", screen.text(R.id.tv_resources))
        assertEquals(listOf("UPCOMING", "Kinematics quiz", "Laws of motion", "COMPLETED", "Work and energy"), rows(tests))
        assertEquals("2 students", screen.text(R.id.tv_student_count))

        screen.findViewById<EditText>(R.id.et_search_tests).setText("energy")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil { rows(tests).size == 2 }
        assertEquals(listOf("COMPLETED", "Work and energy"), rows(tests))
        tests.getChildAt(1).performClick()
        waitUntil { screen.text(R.id.tv_test_link).isNotEmpty() }
        assertEquals("Work and energy: https://tests.valmera.example/53", screen.text(R.id.tv_test_link))
        screen.findViewById<EditText>(R.id.et_search_tests).setText("")
        waitUntil { rows(tests).size == 5 }
    }

    @Test
    fun unknownBatchCodeShowsTheServersMessage() {
        open(BatchDetailsActivity::class.java, BatchDetailsActivity.PARAM_BATCH_CODE to "NOPE")
        waitForErrorDialog()
        assertEquals("There is no batch with the code NOPE", dialogMessage())
    }

    @Test
    fun studentJoinsABatchOnceByItsCode() {
        signIn("student-token")
        val screen = open(JoinBatchActivity::class.java)
        fun join(code: String): String {
            screen.findViewById<TextView>(R.id.tv_join_message).text = ""
            screen.findViewById<EditText>(R.id.et_batch_code).setText(code)
            screen.findViewById<TextView>(R.id.btn_join).performClick()
            waitUntil { screen.text(R.id.tv_join_message).isNotEmpty() }
            return screen.text(R.id.tv_join_message)
        }
        assertEquals("Your request to join the batch is sent", join("CHE12"))
        assertEquals("You have already asked to join this batch", join("CHE12"))
        assertEquals("There is no batch with the code XYZ", join("XYZ"))
        signIn("tutor-token")
        assertEquals(1, dataManager.getBatchDetail("tutor-token", "CHE12", null).blockingFirst().data.requestCount)
    }

    @Test
    fun classesAreAddedForEachDayAndSlotWithTheLoneFacultyAndSubjectChosen() {
        val screen = open(CreateClassActivity::class.java, CreateClassActivity.PARAM_BATCH_ID to 8,
            CreateClassActivity.PARAM_BATCH_CODE to "CHE12")
        val faculties = screen.findViewById<RadioGroup>(R.id.rg_faculties)
        val subjects = screen.findViewById<RadioGroup>(R.id.rg_subjects)
        waitUntil { faculties.childCount == 1 && subjects.childCount == 1 }
        assertTrue(faculties.checkedRadioButtonId > 0 && subjects.checkedRadioButtonId > 0)

        val week = screen.findViewById<LinearLayout>(R.id.ll_week_days)
        val days = screen.findViewById<RecyclerView>(R.id.rv_days)
        (week.getChildAt(0) as CheckBox).isChecked = true
        settle()
        val monday = days.getChildAt(0)
        val slots = monday.findViewById<RecyclerView>(R.id.rv_timing)
        slots.getChildAt(0).findViewById<EditText>(R.id.et_start_time).setText("09:00")
        slots.getChildAt(0).findViewById<EditText>(R.id.et_end_time).setText("10:00")
        monday.findViewById<TextView>(R.id.tv_add_new).performClick()
        settle()
        assertEquals("11:00", slots.getChildAt(1).findViewById<EditText>(R.id.et_end_time).text.toString())
        // Wednesday starts with Monday's slots
        (week.getChildAt(2) as CheckBox).isChecked = true
        settle()
        assertEquals(2, days.getChildAt(1).findViewById<RecyclerView>(R.id.rv_timing).childCount)

        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Classes added", ShadowToast.getTextOfLatestToast())
        assertEquals(4, dataManager.getBatchDetail("tutor-token", "CHE12", null).blockingFirst().data.classCount)
    }

    @Test
    fun classWithoutAChosenSubjectIsRefusedWithTheServersMessage() {
        val screen = open(CreateClassActivity::class.java, CreateClassActivity.PARAM_BATCH_ID to 7,
            CreateClassActivity.PARAM_BATCH_CODE to "PHY11")
        waitUntil { screen.findViewById<RadioGroup>(R.id.rg_subjects).childCount == 2 }
        assertEquals(-1, screen.findViewById<RadioGroup>(R.id.rg_subjects).checkedRadioButtonId)
        (screen.findViewById<LinearLayout>(R.id.ll_week_days).getChildAt(0) as CheckBox).isChecked = true
        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitForErrorDialog()
        assertEquals("Please choose a subject of this batch", dialogMessage())
    }

    @Test
    fun classIsUpdatedWithTheChosenSubjectFacultyAndTimes() {
        val screen = open(UpdateClassActivity::class.java, CreateClassActivity.PARAM_BATCH_ID to 7,
            CreateClassActivity.PARAM_BATCH_CODE to "PHY11", UpdateClassActivity.PARAM_CLASS_ID to 31,
            UpdateClassActivity.PARAM_DAY to 1, UpdateClassActivity.PARAM_START_TIME to "09:00",
            UpdateClassActivity.PARAM_END_TIME to "10:00")
        val faculties = screen.findViewById<RadioGroup>(R.id.rg_faculties)
        val subjects = screen.findViewById<RadioGroup>(R.id.rg_subjects)
        waitUntil { faculties.childCount == 2 && subjects.childCount == 2 }
        faculties.check(2)
        subjects.check(2)
        val slot = screen.findViewById<RecyclerView>(R.id.rv_days).getChildAt(0).findViewById<RecyclerView>(R.id.rv_timing).getChildAt(0)
        slot.findViewById<EditText>(R.id.et_end_time).setText("11:30")
        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Class updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun couponCodeShowsItsCouponsOrThatThereIsNone() {
        val screen = open(CouponActivity::class.java)
        fun check(code: String): String {
            screen.findViewById<TextView>(R.id.tv_coupon).text = ""
            screen.findViewById<EditText>(R.id.et_coupon_code).setText(code)
            screen.findViewById<TextView>(R.id.btn_check_coupon).performClick()
            waitUntil { screen.text(R.id.tv_coupon).isNotEmpty() }
            return screen.text(R.id.tv_coupon)
        }
        assertEquals("Coupon welcome10: #41", check("welcome10"))
        assertEquals("There is no coupon with the code NOPE", check("NOPE"))
        signIn("expired")
        screen.findViewById<TextView>(R.id.btn_check_coupon).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileShowsTheTabsOfItsUser() {
        val student = open(UserProfileActivity::class.java, UserProfileActivity.PARAM_USER_ID to 202)
        waitUntil { student.text(R.id.tv_profile_tabs).isNotEmpty() }
        assertEquals("Info | Batches | Performance | Payments | Assignments", student.text(R.id.tv_profile_tabs))
        val nobody = open(UserProfileActivity::class.java, UserProfileActivity.PARAM_USER_ID to 999)
        waitUntil { nobody.text(R.id.tv_profile_tabs).isNotEmpty() }
        assertEquals("There is no user with the id 999", nobody.text(R.id.tv_profile_tabs))
    }
}
