/*
 * Runs the course checkout activity in Robolectric with the seeded student signed in before each
 * test. The `checkout` helper opens course 5 and waits for a status text. Each controller it makes
 * is kept in `opened`, so that `close` can destroy every checkout after the test. The
 * `HyperServices` test class answers processes unpaid unless `answerNextProcessPaid` is called
 * first. Each result is read from the status text, the order id and the last `UXCam` event.
 */
package co.valmera.app.ui.common.utils

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.content.ContentScreens.signIn
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import com.uxcam.UXCam
import `in`.dortarix.hypersdk.core.AxisUpiSdkMerchant
import `in`.dortarix.services.HyperServices
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CommonOnlinePayActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The controllers are kept so that teardown can destroy each activity a test opened.
     */
    private val opened = mutableListOf<ActivityController<CommonOnlinePayActivity>>()

    @Before
    fun signIn() {
        signIn("student-token") // the stand-in's seeded student
    }

    /** Opens the checkout for course 5 (price 49900 paise in the stand-in) and waits for the SDK's answer. */
    private fun checkout(): CommonOnlinePayActivity {
        val intent = Intent(context, CommonOnlinePayActivity::class.java)
            .putExtra(CommonOnlinePayActivity.EXTRA_COURSE_ID, 5)
            .putExtra(CommonOnlinePayActivity.EXTRA_COURSE_NAME, "Algebra Foundations")
        val activity = Robolectric.buildActivity(CommonOnlinePayActivity::class.java, intent).setup().also { opened += it }.get()
        val status = activity.findViewById<TextView>(R.id.tv_payment_status)
        waitFor { status.text.isNotEmpty() }
        return activity
    }

    /** Destroying the checkout terminates the SDK, which gives back the crash handler it took. */
    @After
    fun close() {
        opened.forEach { it.destroy() }
    }

    @Test
    fun theSignedOrderIsAnsweredUnpaidAndBackThenLeavesTheCheckout() {
        val activity = checkout()
        assertEquals("Payment not completed (NOT_PAID)", activity.findViewById<TextView>(R.id.tv_payment_status).text)
        // The payment container is left empty in this case.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.fl_payment).childCount)
        assertTrue(activity.paymentManager.paymentId!!.startsWith("ORD"))
        // `isSuccess` is recorded as 0 for an unpaid order.
        assertEquals(0, UXCam.events.last().value["isSuccess"])

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOrderIsPaidOnlyWhenTheTestHasTheSdkAnswerPaid() {
        // This makes only the next process answer paid. The second checkout below is answered
        // unpaid again.
        HyperServices.answerNextProcessPaid()
        val activity = checkout()
        val orderId = activity.paymentManager.paymentId
        assertEquals("Payment received for order $orderId", activity.findViewById<TextView>(R.id.tv_payment_status).text)
        // The event's amount of 499 is the 49900 price divided by 100, and the event records no
        // coupon.
        assertEquals(mapOf("courseId" to 5, "courseName" to "Algebra Foundations", "amount" to 499L, "isCouponApplied" to 0,
            "couponCode" to "", "state" to "", "isSuccess" to 1), UXCam.events.last().value)

        // the next order is a new one, answered unpaid again
        val next = checkout()
        // Each checkout creates a new order id.
        assertTrue(next.paymentManager.paymentId != orderId)
        assertEquals("Payment not completed (NOT_PAID)", next.findViewById<TextView>(R.id.tv_payment_status).text)
    }

    @Test
    fun anAxisRequestAfterTheSdkWasResetIsAnsweredFailure() {
        val answers = ArrayList<String>()
        // The lambda passed here returns false.
        val axis = AxisUpiSdkMerchant(Robolectric.buildActivity(Activity::class.java).setup().get(), null) { false }
        // the page's bridge calls in from its own thread; the reset and the request reach the UI thread in turn
        thread {
            axis.reset()
            axis.executeOnSdk("r1", "pay", "{}", Handler.Callback { answers.add(it.obj.toString()); false })
        }.join()
        // `join` ensures both calls have posted their work before the main looper is drained.
        // `single` then requires exactly one answer, whose status must be FAILURE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FAILURE", JSONObject(answers.single()).getJSONObject("response").getString("status"))
    }
}
