/*
 * Opens CourseListLiveActivity with course 12 both preselected and set as the default, and checks
 * the course rows it loads from StubServer. It covers 20 rows per page with a second page on
 * scrolling to the end, the sort button's reordering, search that ignores case, and which
 * checkboxes can be toggled. The activity's result intent carries the chosen ids with the default
 * first. The last test signs in with an expired token and shows that the dialog's retry loads the
 * list after a valid sign-in.
 */
package app.ui.livecourse

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentScreens.errorMessage
import app.content.ContentScreens.open
import app.content.ContentScreens.retry
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import app.ui.livecourse.courselist.adapter.CourseListAdapter
import co.alicia.jiiut.R
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CourseListLiveTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test starts signed in with the valid token, and the expiry test signs in again over it.
     */
    @Before
    fun signIn() {
        signIn("tutor-token")
    }

    private fun open(): RecyclerView {
        // Course 12 is both selected and the default, so its row comes first and its box is
        // locked.
        val intent = Intent().putIntegerArrayListExtra(CourseListLiveActivity.EXTRA_SELECTED_COURSES, arrayListOf(12))
            .putExtra(CourseListLiveActivity.EXTRA_DEFAULT_COURSE_ID, 12)
        val list = open(CourseListLiveActivity::class.java, intent).findViewById<RecyclerView>(R.id.rv_live_courses)
        waitFor(20) { list.childCount > 0 }
        return list
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_course_name_live).text.toString()
    }

    private fun checkBox(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<CheckBox>(R.id.cb_course_selection)

    @Test
    fun coursesArePagedSortedAndSearchedWithTheChosenOnesFirst() {
        val list = open()
        assertEquals(20, list.adapter!!.itemCount)
        // Course 12's row, Kinematics, leads and is ticked, while the next row is not.
        assertEquals(listOf("Kinematics", "Algebra basics", "Biology for NEET"), names(list).take(3))
        assertTrue(checkBox(list, 0).isChecked)
        assertFalse(checkBox(list, 1).isChecked)

        // Showing the last row of the first page requests the next page, which brings the total to
        // 22.
        list.scrollToPosition(19)
        waitFor(20) { list.adapter!!.itemCount == 22 }
        assertEquals(22, list.adapter!!.itemCount)

        val activity = list.context as CourseListLiveActivity
        activity.findViewById<Button>(R.id.btn_sort_courses).performClick()
        list.scrollToPosition(0)
        // After sorting, the chosen course still leads and the rows after it come back reordered.
        waitFor(20) { names(list).getOrNull(1) == "Vedic maths" }
        assertEquals(listOf("Kinematics", "Vedic maths", "Trigonometry"), names(list).take(3))

        // Search ignores case, so ALG matches both algebra titles, and the chosen course drops out
        // because it doesn't match.
        activity.findViewById<EditText>(R.id.et_search_course).setText("ALG")
        waitFor(20) { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Linear algebra", "Algebra basics"), names(list))
    }

    @Test
    fun theDefaultCourseStaysChosenAndOtherRowsToggle() {
        val list = open()
        val activity = list.context as CourseListLiveActivity
        // The default row's box is disabled, and clicking it only raises a toast.
        assertFalse(checkBox(list, 0).isEnabled)
        checkBox(list, 0).performClick()
        assertEquals(context.getString(R.string.cant_remove_default_course), ShadowToast.getTextOfLatestToast())

        // Each tick or untick of another row updates the result intent at once, with the default
        // id kept first.
        checkBox(list, 1).performClick()
        assertEquals(arrayListOf(12, 1), shadowOf(activity).resultIntent.getIntegerArrayListExtra(CourseListLiveActivity.EXTRA_SELECTED_COURSES))
        checkBox(list, 1).performClick()
        assertEquals(arrayListOf(12), shadowOf(activity).resultIntent.getIntegerArrayListExtra(CourseListLiveActivity.EXTRA_SELECTED_COURSES))

        // a holder that showed the default course and is bound to another one is enabled again
        val adapter = list.adapter as CourseListAdapter
        // Binding one holder to row 0 and then to row 1 shows that the bind turns the box back on
        // rather than leaving it as the default row set it.
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertTrue(holder.itemView.findViewById<CheckBox>(R.id.cb_course_selection).isEnabled)
    }

    @Test
    fun anExpiredSessionShowsTheServersMessageAndRetryAfterSigningInLoadsTheList() {
        // The expired token replaces the one stored by the Before step, so the first load fails.
        signIn("expired-token")
        val activity = open(CourseListLiveActivity::class.java)
        waitFor(20) { errorMessage() != null }
        assertEquals("Your session has expired, please log in again", errorMessage())
        signIn("tutor-token")
        retry()
        val list = activity.findViewById<RecyclerView>(R.id.rv_live_courses)
        waitFor(20) { list.childCount > 0 }
        assertEquals(20, list.adapter!!.itemCount)
    }
}
