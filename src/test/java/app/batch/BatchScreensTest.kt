/*
 * Drives the batch screens end to end through their intents, with network calls answered by the
 * server that StubServer.start() brings up. Before each test, the tutor session is set and the
 * organisation details fetched from that server are saved, so flags such as resources are in
 * place. The ContentScreens helpers open activities, read text, wait for conditions and report
 * errors, and `rows` reads a recycler's visible rows as text. Several tests change server state,
 * such as join requests or class counts, and then re-read it through the data manager to confirm
 * it.
 */
package app.batch

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.join.JoinBatchActivity
import app.content.ContentScreens.errorMessage
import app.content.ContentScreens.open
import app.content.ContentScreens.signIn
import app.content.ContentScreens.text
import app.content.ContentScreens.waitFor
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // blockingFirst waits for the first emission, so the details are saved before any screen
        // opens.
        dataManager.saveOrganizationDetails(dataManager.fetchOrgDetails("tutor-token").blockingFirst().orgDetailsData.organizationDetails)
    }

    /**
     * Reads only the children currently laid out, and assumes each of them is a TextView.
     */
    private fun rows(recycler: RecyclerView) = (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() }

    @Test
    fun batchDetailShowsOverviewTabsInOrderVideoStatusAndTestsTab() {
        // The YouTube key given here is the one the resources line reports back.
        val screen = open(BatchDetailsActivity::class.java, Intent().putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "PHY11")
            .putExtra(BatchDetailsActivity.PARAM_YOUTUBE_KEY, "dQw4w9WgXcQ"))
        val tests = screen.findViewById<RecyclerView>(R.id.rv_tests)
        // Waits for three separate loads at once: the tabs, the resources status and the first
        // tests page.
        waitFor(50) { screen.text(R.id.tv_tabs).isNotEmpty() && screen.text(R.id.tv_resources).isNotEmpty() && tests.childCount > 0 }
        assertEquals("Physics XI", screen.text(R.id.tv_batch_name))
        assertEquals("Code PHY11 · 1 classes · 0 requests to join", screen.text(R.id.tv_batch_info))
        assertEquals("Students | Tests | Resources", screen.text(R.id.tv_tabs))
        assertEquals("Video dQw4w9WgXcQ is in this batch's resources", screen.text(R.id.tv_resources))
        // Headers are inserted only where the date type changes: one UPCOMING header above two
        // tests, and one COMPLETED header above the last.
        assertEquals(listOf("UPCOMING", "Kinematics quiz", "Laws of motion", "COMPLETED", "Work and energy"), rows(tests))
        assertEquals("2 students", screen.text(R.id.tv_student_count))

        screen.findViewById<EditText>(R.id.et_search_tests).setText("energy")
        // Advancing the main looper by 600 ms lets the delayed search run before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor(50) { rows(tests).size == 2 }
        assertEquals(listOf("COMPLETED", "Work and energy"), rows(tests))
        // Child 1 is the only matching test; child 0 is the COMPLETED header.
        tests.getChildAt(1).performClick()
        waitFor(50) { screen.text(R.id.tv_test_link).isNotEmpty() }
        assertEquals("Work and energy: https://tests.valmera.example/53", screen.text(R.id.tv_test_link))
        // Clearing the search brings back all five rows, headers included.
        screen.findViewById<EditText>(R.id.et_search_tests).setText("")
        waitFor(50) { rows(tests).size == 5 }
    }

    @Test
    fun unknownBatchCodeShowsTheServersMessage() {
        open(BatchDetailsActivity::class.java, Intent().putExtra(BatchDetailsActivity.PARAM_BATCH_CODE, "NOPE"))
        waitFor(50) { errorMessage() != null }
        assertEquals("There is no batch with the code NOPE", errorMessage())
    }

    @Test
    fun studentJoinsABatchOnceByItsCode() {
        // Switches to the student session before opening the join screen.
        signIn("student-token")
        val screen = open(JoinBatchActivity::class.java)
        // Blanks the message first, so the wait below sees this answer rather than the previous
        // one.
        fun join(code: String): String {
            screen.findViewById<TextView>(R.id.tv_join_message).text = ""
            screen.findViewById<EditText>(R.id.et_batch_code).setText(code)
            screen.findViewById<TextView>(R.id.btn_join).performClick()
            waitFor(50) { screen.text(R.id.tv_join_message).isNotEmpty() }
            return screen.text(R.id.tv_join_message)
        }
        assertEquals("Your request to join the batch is sent", join("CHE12"))
        // Joining the same code a second time is refused by the server.
        assertEquals("You have already asked to join this batch", join("CHE12"))
        assertEquals("There is no batch with the code XYZ", join("XYZ"))
        signIn("tutor-token")
        // Switching back to the tutor to read the batch shows a count of 1, so only the first join
        // was recorded.
        assertEquals(1, dataManager.getBatchDetail("tutor-token", "CHE12", null).blockingFirst().data.requestCount)
    }

    @Test
    fun classesAreAddedForEachDayAndSlotWithTheLoneFacultyAndSubjectChosen() {
        val screen = open(CreateClassActivity::class.java, Intent().putExtra(CreateClassActivity.PARAM_BATCH_ID, 8)
            .putExtra(CreateClassActivity.PARAM_BATCH_CODE, "CHE12"))
        val faculties = screen.findViewById<RadioGroup>(R.id.rg_faculties)
        val subjects = screen.findViewById<RadioGroup>(R.id.rg_subjects)
        // With only one faculty and one subject offered, both are preselected, as the next
        // assertion checks.
        waitFor(50) { faculties.childCount == 1 && subjects.childCount == 1 }
        assertTrue(faculties.checkedRadioButtonId > 0 && subjects.checkedRadioButtonId > 0)

        val week = screen.findViewById<LinearLayout>(R.id.ll_week_days)
        val days = screen.findViewById<RecyclerView>(R.id.rv_days)
        (week.getChildAt(0) as CheckBox).isChecked = true
        waitFor(50)
        val monday = days.getChildAt(0)
        val slots = monday.findViewById<RecyclerView>(R.id.rv_timing)
        slots.getChildAt(0).findViewById<EditText>(R.id.et_start_time).setText("09:00")
        slots.getChildAt(0).findViewById<EditText>(R.id.et_end_time).setText("10:00")
        monday.findViewById<TextView>(R.id.tv_add_new).performClick()
        waitFor(50)
        // After a 09:00–10:00 slot, the newly added slot ends at 11:00.
        assertEquals("11:00", slots.getChildAt(1).findViewById<EditText>(R.id.et_end_time).text.toString())
        // Wednesday starts with Monday's slots
        (week.getChildAt(2) as CheckBox).isChecked = true
        waitFor(50)
        // The second day row, Wednesday, is asserted to hold two slots, the same number as Monday.
        assertEquals(2, days.getChildAt(1).findViewById<RecyclerView>(R.id.rv_timing).childCount)

        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitFor(50) { screen.isFinishing }
        assertEquals("Classes added", ShadowToast.getTextOfLatestToast())
        // A class count of 4 is checked after two days with two slots each were saved.
        assertEquals(4, dataManager.getBatchDetail("tutor-token", "CHE12", null).blockingFirst().data.classCount)
    }

    @Test
    fun classWithoutAChosenSubjectIsRefusedWithTheServersMessage() {
        val screen = open(CreateClassActivity::class.java, Intent().putExtra(CreateClassActivity.PARAM_BATCH_ID, 7)
            .putExtra(CreateClassActivity.PARAM_BATCH_CODE, "PHY11"))
        // PHY11 offers two subjects, and with more than one none is preselected, so
        // checkedRadioButtonId is -1.
        waitFor(50) { screen.findViewById<RadioGroup>(R.id.rg_subjects).childCount == 2 }
        assertEquals(-1, screen.findViewById<RadioGroup>(R.id.rg_subjects).checkedRadioButtonId)
        (screen.findViewById<LinearLayout>(R.id.ll_week_days).getChildAt(0) as CheckBox).isChecked = true
        // Saving with a day chosen but no subject reaches the server, which answers with the
        // message asserted below.
        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitFor(50) { errorMessage() != null }
        assertEquals("Please choose a subject of this batch", errorMessage())
    }

    @Test
    fun classIsUpdatedWithTheChosenSubjectFacultyAndTimes() {
        val screen = open(UpdateClassActivity::class.java, Intent().putExtra(CreateClassActivity.PARAM_BATCH_ID, 7)
            .putExtra(CreateClassActivity.PARAM_BATCH_CODE, "PHY11").putExtra(UpdateClassActivity.PARAM_CLASS_ID, 31)
            .putExtra(UpdateClassActivity.PARAM_DAY, 1).putExtra(UpdateClassActivity.PARAM_START_TIME, "09:00")
            .putExtra(UpdateClassActivity.PARAM_END_TIME, "10:00"))
        val faculties = screen.findViewById<RadioGroup>(R.id.rg_faculties)
        val subjects = screen.findViewById<RadioGroup>(R.id.rg_subjects)
        waitFor(50) { faculties.childCount == 2 && subjects.childCount == 2 }
        // Selects by view id 2 in each group, not by position.
        faculties.check(2)
        subjects.check(2)
        // The first slot of the only day row, which is filled from the day and time extras.
        val slot = screen.findViewById<RecyclerView>(R.id.rv_days).getChildAt(0).findViewById<RecyclerView>(R.id.rv_timing).getChildAt(0)
        slot.findViewById<EditText>(R.id.et_end_time).setText("11:30")
        screen.findViewById<TextView>(R.id.btn_save_class).performClick()
        waitFor(50) { screen.isFinishing }
        assertEquals("Class updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun couponCodeShowsItsCouponsOrThatThereIsNone() {
        val screen = open(CouponActivity::class.java)
        fun check(code: String): String {
            // Cleared before each check, so the wait below sees the new answer.
            screen.findViewById<TextView>(R.id.tv_coupon).text = ""
            screen.findViewById<EditText>(R.id.et_coupon_code).setText(code)
            screen.findViewById<TextView>(R.id.btn_check_coupon).performClick()
            waitFor(50) { screen.text(R.id.tv_coupon).isNotEmpty() }
            return screen.text(R.id.tv_coupon)
        }
        assertEquals("Coupon welcome10: #41", check("welcome10"))
        assertEquals("There is no coupon with the code NOPE", check("NOPE"))
        // The code field still holds "NOPE"; with the expired session, pressing check gives the
        // expiry toast instead of a coupon answer.
        signIn("expired")
        screen.findViewById<TextView>(R.id.btn_check_coupon).performClick()
        waitFor(50) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileShowsTheTabsOfItsUser() {
        // User 202's profile shows five tabs, while the unknown id 999 shows the server's message
        // in the same view.
        val student = open(UserProfileActivity::class.java, Intent().putExtra(UserProfileActivity.PARAM_USER_ID, 202))
        waitFor(50) { student.text(R.id.tv_profile_tabs).isNotEmpty() }
        assertEquals("Info | Batches | Performance | Payments | Assignments", student.text(R.id.tv_profile_tabs))
        val nobody = open(UserProfileActivity::class.java, Intent().putExtra(UserProfileActivity.PARAM_USER_ID, 999))
        waitFor(50) { nobody.text(R.id.tv_profile_tabs).isNotEmpty() }
        assertEquals("There is no user with the id 999", nobody.text(R.id.tv_profile_tabs))
    }
}
