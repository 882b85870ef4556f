package co.valmera.app.ui.tutor.enquiry

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.content.ContentScreens.open
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.enquiry.EnquiryDate
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EnquiriesTest {
    private fun open(): EnquiriesActivity {
        val activity = open(EnquiriesActivity::class.java)
        waitFor { !activity.presenter!!.isLoading }
        return activity
    }

    @Test
    fun listsATutorsEnquiriesAPageAtATimeAndAnotherTutorsOnPick() {
        signIn("tutor-token", tutorId = 11)
        val activity = open()
        waitFor { activity.rows(R.id.ll_tutors) == listOf("Vikram Sen", "Nila Das") }
        val enquiries = activity.rows(R.id.ll_enquiries)
        assertEquals(30, enquiries.size)
        assertEquals("Aarav Mehta · open · 10:00 AM Jan 01, 2024", enquiries[0])
        val more = activity.findViewById<View>(R.id.btn_more)
        more.performClick()
        waitFor { !activity.presenter!!.isLoading }
        assertEquals(32, activity.rows(R.id.ll_enquiries).size)
        assertEquals(View.GONE, more.visibility)

        activity.findViewById<LinearLayout>(R.id.ll_tutors).getChildAt(0).performClick()
        waitFor { !activity.presenter!!.isLoading }
        assertEquals(listOf("Kunal Das · open · 12:44 PM Sep 05, 2024", "Leela Pillai · follow_up · 01:51 PM Oct 06, 2024"),
            activity.rows(R.id.ll_enquiries))
    }

    @Test
    fun filtersGoOutUnderTheirOwnQueryKeys() {
        signIn("tutor-token", tutorId = 11)
        val activity = open()
        val presenter = activity.presenter!!
        presenter.setSelectedCourses(arrayListOf(Gson().fromJson("{id: 7, isSelected: true}", NameId::class.java),
            Gson().fromJson("{id: 9}", NameId::class.java)))
        presenter.setSelectedCounsellors(arrayListOf(Gson().fromJson("{name: 'Meera', isSelected: true}", NameId::class.java)))
        activity.reload(11)
        waitFor { !presenter.isLoading }
        assertEquals(listOf("Aarav Mehta", "Kabir Khan", "Dev Sethi", "Reyansh Rao", "Krish Das", "Veer Nair"),
            activity.rows(R.id.ll_enquiries).map { it.substringBefore(" ·") })

        presenter.setSelectedDates(arrayListOf(EnquiryDate("today", true), EnquiryDate("overdue", true)))
        presenter.setStatuses(arrayListOf(EnquiryStatus("open", true), EnquiryStatus("converted", true), EnquiryStatus("lost", false)))
        activity.reload(11)
        waitFor { !presenter.isLoading }
        assertEquals(listOf("Aarav Mehta · open", "Kabir Khan · converted", "Reyansh Rao · converted", "Krish Das · open"),
            activity.rows(R.id.ll_enquiries).map { it.substringBeforeLast(" ·") })
    }

    @Test
    fun failedLoadShowsTheServersMessageAndRetrySendsItAgain() {
        signIn(null, tutorId = 11)
        val activity = open()
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size == 2 }
        signIn("tutor-token", tutorId = 11)
        for (dialog in ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()) {
            assertEquals("Your session has expired, please log in again",
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { activity.rows(R.id.ll_enquiries).size == 30 && activity.rows(R.id.ll_tutors).size == 2 }
    }
}
