/*
 * Drives ContentActivity against StubServer after signIn. It checks how a folder's rows are paged,
 * and how a tapped row is stored through SqliteRecordDao and posted as an event that
 * ContentRoutes.events records. It also checks how server refusals reach the error dialog, whose
 * retry sends the failed call again. The last two tests first run CommonOnlinePayActivity through
 * the checkout helper, then hand its order to ContentActivity and count the purchases
 * ContentRoutes records for that order id. Every screen check polls with waitFor because the calls
 * finish on background threads.
 */
package app.content.list

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.content.ContentScreens.errorMessage
import app.content.ContentScreens.open
import app.content.ContentScreens.retry
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.text
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import `in`.dortarix.services.HyperServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.data.dao.SqliteRecordDao
import stubs.server.ContentRoutes

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    /**
     * Signs in with the default tutor token before opening, so each screen talks to StubServer as
     * user 101. Course id 7 is always sent, and extras runs after the two putExtra calls, so a
     * test can add or override intent values.
     */
    private fun content(folderId: Int, extras: Intent.() -> Unit = {}): ContentActivity {
        signIn()
        return open(ContentActivity::class.java, Intent().putExtra("PARAM_FOLDER_ID", folderId).putExtra("PARAM_COURSE_ID", 7).apply(extras))
    }

    @Test
    fun folderIsPagedBy20AndATappedRowIsKeptLocallyAndPostedAsAnEvent() {
        val screen = content(2)
        val list = screen.findViewById<ListView>(R.id.lv_content)
        val more = screen.findViewById<View>(R.id.btn_more)
        // The first page holds 20 rows, so the more button stays visible. Folder 2 has one more
        // row, which the second request brings as row 21, and after that the button is hidden.
        waitFor { list.adapter.count == 20 }
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        waitFor { list.adapter.count == 21 }
        assertEquals("Revision 21", rows(list)[20])
        assertEquals(View.GONE, more.visibility)

        // Takes the count before the tap, so the wait below ends only on an event posted after
        // this tap.
        val events = ContentRoutes.events.size()
        list.performItemClick(null, 20, 0)
        waitFor { ContentRoutes.events.size() > events }
        // The event carries the folder and course from the intent, the signed-in user id 101 and
        // row 21's content id 121. Its local copy is then found under that id as the string key
        // "121".
        assertEquals("""{"folderId":2,"contentId":121,"contentType":1,"courseId":7,"userId":101}""", ContentRoutes.events.last().toString())
        assertEquals("Revision 21", SqliteRecordDao(screen).getByKey("121").name)
    }

    @Test
    fun rowsAreKeptWithTheirDurationAndViewLimits() {
        val screen = content(1)
        val list = screen.findViewById<ListView>(R.id.lv_content)
        waitFor { list.adapter.count == 3 }
        list.performItemClick(null, 1, 0)
        list.performItemClick(null, 2, 0)
        val records = SqliteRecordDao(screen)
        // Row 1 is kept under key "2". Its duration of 1200000 ms is 20 minutes, and its two limit
        // flags read back as 0 and 1.
        val quadratic = records.getByKey("2")
        assertEquals("1200000 0 1", "${quadratic.duration} ${quadratic.videoMaxCountEnabled} ${quadratic.videoMaxDurationEnabled}")
        // "5 min" is not of the parsed form: the milliseconds are kept instead
        assertEquals(300000L, records.getByKey("3").duration)
    }

    @Test
    fun aFolderOutsideTheCourseShowsTheServersMessage() {
        val screen = content(99)
        // StubServer refuses folder 99, and the refusal text is shown in tv_status.
        waitFor { screen.findViewById<TextView>(R.id.tv_status).text.isNotEmpty() }
        assertEquals("This folder is not part of the course", screen.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun aFailedEventIsSentAgainOnRetry() {
        val screen = content(1)
        val list = screen.findViewById<ListView>(R.id.lv_content)
        waitFor { list.adapter.count == 3 }
        // The expired token is stored only after the list has loaded, so only the event call made
        // by the tap fails.
        signIn(token = "expired")
        val events = ContentRoutes.events.size()
        list.performItemClick(null, 0, 0)
        waitFor { errorMessage() != null }
        assertEquals("Your session has expired, please log in again", errorMessage())
        // The valid token is stored again before retry, and only then does the resent event reach
        // ContentRoutes with the same content.
        signIn()
        retry()
        waitFor { ContentRoutes.events.size() > events }
        assertEquals("""{"folderId":1,"contentId":1,"contentType":1,"courseId":7,"userId":101}""", ContentRoutes.events.last().toString())
    }

    /** Pays for course 5 on the checkout, answered paid when the test has asked the SDK stand-in so. */
    private fun checkout(paid: Boolean): Pair<String, Intent?> {
        // The order id is read from the payment manager once the status text shows. The next
        // started activity is taken before destroy so it can be replayed into ContentActivity, and
        // it is null when the checkout started none.
        signIn()
        if (paid) HyperServices.answerNextProcessPaid()
        val checkout = Robolectric.buildActivity(CommonOnlinePayActivity::class.java,
            Intent().putExtra(CommonOnlinePayActivity.EXTRA_COURSE_ID, 5)).setup()
        waitFor { checkout.get().text(R.id.tv_payment_status).isNotEmpty() }
        val orderId = checkout.get().paymentManager.paymentId!!
        val next = shadowOf(checkout.get()).nextStartedActivity
        checkout.destroy()
        return orderId to next
    }

    @Test
    fun aPaymentIsRecordedOnceAndItsRetryResendsIt() {
        val (orderId, paid) = checkout(paid = true)
        // The intent that the checkout started after a paid answer is opened as it is, and exactly
        // one purchase is then recorded for its order id.
        val screen = open(ContentActivity::class.java, paid!!)
        waitFor { screen.text(R.id.tv_status).isNotEmpty() }
        assertEquals("Course purchased", screen.text(R.id.tv_status))
        assertEquals(1, ContentRoutes.purchases.count { it.asJsonObject.get("orderId").asString == orderId })

        // Opening the same intent a second time is refused as already recorded. Retrying brings
        // the error back and the count stays at 1, so no second purchase is stored.
        open(ContentActivity::class.java, Intent(paid))
        waitFor { errorMessage() != null }
        assertEquals("This order is already recorded", errorMessage())
        retry()
        waitFor { errorMessage() != null }
        assertEquals(1, ContentRoutes.purchases.count { it.asJsonObject.get("orderId").asString == orderId })
    }

    @Test
    fun anOrderTheCheckoutLeftUnpaidIsRefused() {
        val (orderId, next) = checkout(paid = false)
        // An unpaid checkout starts no next screen, so the order id is passed in by hand as both
        // the order extra and the transaction extra.
        assertNull(next)
        content(1) { putExtra("PARAM_ORDER_ID", orderId).putExtra("PARAM_TRANSACTION_ID", orderId) }
        waitFor { errorMessage() != null }
        assertEquals("This order is not paid", errorMessage())
        assertEquals(0, ContentRoutes.purchases.count { it.asJsonObject.get("orderId").asString == orderId })
    }
}
