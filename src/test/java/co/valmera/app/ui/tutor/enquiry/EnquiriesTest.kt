/*
 * Drives the tutor's enquiry list screen under Robolectric, checking paging, switching tutors,
 * filtering and retry after a failed load, with the rows each request returns for the signed-in
 * token. Each test signs in first, then opens the screen through the local open helper, which
 * blocks until the presenter stops loading. Every action that starts a fetch is followed by the
 * same wait before rows are read. The filter helper makes the whole round trip to the filter
 * screen and hands its result back, so the list reloads as it would after a real return.
 */
package co.valmera.app.ui.tutor.enquiry

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.content.ContentScreens.open
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EnquiriesTest {
    /**
     * This zero-argument overload wraps the imported open(Class) and waits out the first load, so
     * callers always read settled rows.
     */
    private fun open(): EnquiriesActivity {
        val activity = open(EnquiriesActivity::class.java)
        waitFor { !activity.presenter!!.isLoading }
        return activity
    }

    @Test
    fun listsATutorsEnquiriesAPageAtATimeAndAnotherTutorsOnPick() {
        signIn("tutor-token", tutorId = 11)
        val activity = open()
        // The tutor strip fills apart from the enquiry list, so its two rows are awaited instead
        // of asserted at once.
        waitFor { activity.rows(R.id.ll_tutors) == listOf("Vikram Sen", "Nila Das") }
        val enquiries = activity.rows(R.id.ll_enquiries)
        // The first page holds 30 rows; one press of More appends 2 more, for 32, after which the
        // button is expected to be hidden.
        assertEquals(30, enquiries.size)
        assertEquals("Aarav Mehta · open · 10:00 AM Jan 01, 2024", enquiries[0])
        val more = activity.findViewById<View>(R.id.btn_more)
        more.performClick()
        waitFor { !activity.presenter!!.isLoading }
        assertEquals(32, activity.rows(R.id.ll_enquiries).size)
        assertEquals(View.GONE, more.visibility)

        // Picking the first tutor replaces the list with that tutor's enquiries instead of
        // appending to it.
        activity.findViewById<LinearLayout>(R.id.ll_tutors).getChildAt(0).performClick()
        waitFor { !activity.presenter!!.isLoading }
        assertEquals(listOf("Kunal Das · open · 12:44 PM Sep 05, 2024", "Leela Pillai · follow_up · 01:51 PM Oct 06, 2024"),
            activity.rows(R.id.ll_enquiries))
    }

    /** Opens the filter screen from the list, ticks these choices (the ticked ones stay) and applies them. */
    private fun EnquiriesActivity.filter(vararg choices: String) {
        findViewById<View>(R.id.btn_filter).performClick()
        // Robolectric records the launch for a result instead of starting it, so the helper opens
        // the filter screen itself with that same intent.
        val asked = shadowOf(this).nextStartedActivityForResult
        val screen = open(EnquiryFilterActivity::class.java, asked.intent)
        // Children that are not CheckBoxes are skipped, a box is ticked only when its label equals
        // a choice exactly, and no box is ever unticked.
        val boxes = screen.findViewById<LinearLayout>(R.id.ll_filters)
        (0 until boxes.childCount).mapNotNull { boxes.getChildAt(it) as? CheckBox }
            .forEach { if (it.text in choices) it.isChecked = true }
        screen.findViewById<View>(R.id.btn_apply).performClick()
        // Passes the filter screen's result code and data back to the list as onActivityResult
        // would get them; this is what starts the reload awaited next.
        shadowOf(this).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { !presenter!!.isLoading }
    }

    @Test
    fun filtersTickedOnTheFilterScreenGoOutUnderTheirOwnQueryKeys() {
        signIn("tutor-token", tutorId = 11)
        val activity = open()
        // The choices are box labels, and only the name before the first " ·" of each row is
        // compared.
        activity.filter("7", "Meera")
        assertEquals(listOf("Aarav Mehta", "Kabir Khan", "Dev Sethi", "Reyansh Rao", "Krish Das", "Veer Nair"),
            activity.rows(R.id.ll_enquiries).map { it.substringBefore(" ·") })

        // substringBeforeLast drops the trailing time, leaving name and status, e.g. "Kabir Khan ·
        // converted"; every expected row also appears in the first filtered list.
        activity.filter("today", "overdue", "open", "converted")
        assertEquals(listOf("Aarav Mehta · open", "Kabir Khan · converted", "Reyansh Rao · converted", "Krish Das · open"),
            activity.rows(R.id.ll_enquiries).map { it.substringBeforeLast(" ·") })
    }

    @Test
    fun failedLoadShowsTheServersMessageAndRetrySendsItAgain() {
        // A null token makes both first requests fail, one for tutors and one for enquiries, so
        // two alert dialogs are awaited.
        signIn(null, tutorId = 11)
        val activity = open()
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size == 2 }
        // A good token is set before any retry is pressed, so both resent requests succeed.
        signIn("tutor-token", tutorId = 11)
        for (dialog in ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()) {
            assertEquals("Your session has expired, please log in again",
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Both lists refill only if each dialog's positive button resent its own request.
        waitFor { activity.rows(R.id.ll_enquiries).size == 30 && activity.rows(R.id.ll_tutors).size == 2 }
    }
}
