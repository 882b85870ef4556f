/*
 * Runs a course checkout with DortarixPaymentManager and DataManager. onCreate injects, builds the
 * manager over fl_payment with the user and organisation, and starts pay. pay requests the
 * initiate payload, hands it to the manager, then posts the course order and passes the signed
 * result to processPayment. The manager reports back through onPaymentSucceeded or
 * onPaymentFailed, and the disposables and manager are released in onDestroy.
 */
package co.valmera.app.ui.common.utils

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.analytics.uxcam.UxCamAnalytics
import app.data.DataManager
import app.network.credentials.CredentialProvider
import app.util.misc.DortarixPaymentManager
import app.utils.rx.SchedulerProvider
import co.alicia.jiiut.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The checkout: pays for the course of its intent through the payment SDK, with the payloads the
 * server signs (one to initiate the SDK, one for the course's order), and shows how it ended; a paid
 * order goes on to the course's content screen, which records the purchase.
 */
class CommonOnlinePayActivity : BaseActivity(), DortarixPaymentManager.PaymentResultCallback {
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var uxCamAnalytics: UxCamAnalytics

    lateinit var paymentManager: DortarixPaymentManager
    private lateinit var status: TextView
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_online_pay)
        activityComponent.injectCommonOnlinePayActivity(this)
        status = findViewById(R.id.tv_payment_status)
        paymentManager = DortarixPaymentManager(this, findViewById(R.id.fl_payment), this, uxCamAnalytics)
        // A non-numeric org id is passed as null.
        paymentManager.setUserDetails(dataManager.userId, CredentialProvider.orgId.toIntOrNull(), CredentialProvider.orgCode)
        pay()
    }

    private fun pay() {
        // -1 when the extra is missing; the same default is read again on success.
        val courseId = intent.getIntExtra(EXTRA_COURSE_ID, -1)
        val order = JsonObject().apply { addProperty("courseId", courseId) }
        showLoading()
        disposables.add(dataManager.initiateCartPayload(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .flatMap {
                // The order is posted only after the initiate payload arrives and the manager has
                // been initiated with it on the ui thread.
                paymentManager.initiatePayment(this, it.data)
                dataManager.postCartSignedPayload(dataManager.accessToken, order)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
            }
            .subscribe({
                hideLoading()
                val payload = it.data.payload
                // The order id and amount come from the signed payload and may be null; the course
                // name comes from the intent.
                paymentManager.setPaymentDetails(payload?.orderId, PAYMENT_TYPE, payload?.amount, 0, null, courseId,
                    intent.getStringExtra(EXTRA_COURSE_NAME), null)
                paymentManager.processPayment(payload, it.data.requestId, it.data.service)
            }, {
                hideLoading()
                // Retry runs pay again from the start, requesting a fresh initiate payload.
                onError((it as? RetrofitException)?.errorMessage ?: it.message, ::pay)
            }))
    }

    override fun onPaymentSucceeded(paymentId: String?) {
        status.text = getString(R.string.payment_succeeded, paymentId)
        // The payment id serves as both the order and the transaction id; a null amount is sent as
        // 0.
        startActivity(Intent(this, ContentActivity::class.java).putExtra("PARAM_COURSE_ID", intent.getIntExtra(EXTRA_COURSE_ID, -1))
            .putExtra("PARAM_ORDER_ID", paymentId).putExtra("PARAM_TRANSACTION_ID", paymentId)
            .putExtra("PARAM_AMOUNT", paymentManager.amount ?: 0L))
        // Finishing keeps back from the content screen from reaching a paid checkout.
        finish()
    }

    override fun onPaymentFailed(errorCode: String?) {
        // A failure leaves the screen open with the code shown.
        status.text = getString(R.string.payment_failed, errorCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The payment view gets first claim on back; the activity closes only if it declines.
        if (paymentManager.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        disposables.clear()
        // Pending requests are cleared before the manager is terminated.
        paymentManager.terminate()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_COURSE_ID = "courseId"
        const val EXTRA_COURSE_NAME = "courseName"
        const val PAYMENT_TYPE = "ONLINE"
    }
}
