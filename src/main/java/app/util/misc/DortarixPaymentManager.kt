/*
 * Runs a payment through a HyperServices session created for an activity and a view group, and
 * turns its result events into analytics and a success or failure callback. Callers first store
 * user and payment details through the setters, then call initiatePayment, which registers the
 * listener, then processPayment, which is ignored until the session reports itself initialised.
 * Result handling reads the stored fields at the moment an event arrives, so it reflects only
 * details set before that point. The hosting activity should forward back presses to onBackPressed
 * and call terminate when it is finished.
 */
package app.util.misc

import android.content.Context
import android.view.ViewGroup
import app.analytics.AppEventTracker
import app.analytics.StoreCourseAnalytics
import app.analytics.uxcam.UxCamAnalytics
import app.helpers.ErrorLogger
import app.utils.TimeUtils
import co.valmera.app.data.model.bundlerecommendation.InitiatePayload
import co.valmera.app.data.model.bundlerecommendation.Payload
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import org.json.JSONObject

class DortarixPaymentManager(baseActivity: BaseActivity, viewGroup: ViewGroup, resultCallback: PaymentResultCallback,
    uxCamSingleton: UxCamAnalytics) {

    /* JP Initiates here */
    var hyperServices: HyperServices
    /**
     * This field is nullable, so clearing it stops result notifications while analytics still
     * fire.
     */
    var resultCallback: PaymentResultCallback? = null
    var userId: Int? = null
    var instituteId: Int? = null
    var orgCode: String? = null
    var couponApplied: Int? = null
    var couponCode: String? = null
    var amount: Long? = 0
    var courseName: String? = null
    /**
     * courseId gates both course analytics events: while it is null, sendCoursePurchasedEvent and
     * trackPaymentEvent send nothing, though the payment attempt itself is still tracked.
     */
    var courseId: Int? = null
    var state: String? = null
    var paymentType: String? = null
    var paymentId: String? = null
    val uxCamSingleton: UxCamAnalytics

    init {
        hyperServices = HyperServices(baseActivity, viewGroup)
        this.resultCallback = resultCallback
        this.uxCamSingleton = uxCamSingleton
    }


    /**
     * amount is divided by 100 with Long division, so 49900 becomes 499 and 150 becomes 1; zero or
     * negative amounts are sent as 0, and a null amount leaves the key out.
     */
    private fun sendCoursePurchasedEvent(isSuccess: Boolean) {
        courseId?.also { id ->
            val uploadAttributes: HashMap<String, Any> = HashMap()
            uploadAttributes["courseId"] = id
            uploadAttributes["courseName"] = this.courseName ?: ""
            amount?.also { amt ->
                uploadAttributes["amount"] = if (amt > 0) amt / 100 else 0L
            }
            uploadAttributes["isCouponApplied"] = this.couponApplied ?: 0
            uploadAttributes["couponCode"] = this.couponCode ?: ""
            uploadAttributes["state"] = this.state ?: ""
            uploadAttributes["isSuccess"] = if (isSuccess) 1 else 0
            uxCamSingleton.logEvent("Course Purchased Event", uploadAttributes)
        }
    }


    /**
     * User details attached to payment analytics events
     * @param userId
     * @param instituteId
     * @param orgCode
     */
    fun setUserDetails(userId: Int?, instituteId: Int?, orgCode: String?) {
        this.userId = userId
        this.instituteId = instituteId
        this.orgCode = orgCode
    }

    /**
     * Payment details
     * @param paymentType
     * @param couponApplied
     * @param couponCode
     * @param amount
     */
    fun setPaymentDetails(paymentId: String?, paymentType: String?,
                          amount: Long?, couponApplied: Int?, couponCode: String?,
                          courseId: Int, courseName: String?, state: String?) {
        // Every field is overwritten, including with null, so values from an earlier call are not
        // kept.
        this.paymentId = paymentId
        this.amount = amount
        this.paymentType = paymentType
        this.couponApplied = couponApplied
        this.couponCode = couponCode
        this.courseId = courseId
        this.courseName = courseName
        this.state = state
    }

    fun initiatePayment(context: Context, initiatePayload: InitiatePayload) {
        // The payload goes through Gson to a JSON string and back into a JSONObject, because the
        // session takes org.json objects.
        val payloadJson = JSONObject(Gson().toJson(initiatePayload, InitiatePayload::class.java))
        hyperServices.initiate(payloadJson, object: HyperPaymentsCallbackAdapter(){
            override fun onEvent(data: JSONObject, handler: DortarixResponseHandler?) {
                try {

                    // optString returns an empty string when the key is missing, so such an event
                    // matches no branch and is ignored.
                    val event = data.optString("event")
                    if ( event == AppConstants.DORTARIX_EVENTS_TYPE.INITIATE_RESULT.value) {
                    } else if (event == AppConstants.DORTARIX_EVENTS_TYPE.SHOW_LOADER.value ) {
                    } else if (event == AppConstants.DORTARIX_EVENTS_TYPE.HIDE_LOADER.value) {
                    } else if (event == AppConstants.DORTARIX_EVENTS_TYPE.PROCESS_RESULT.value) {
                        // optBoolean returns false when "error" is absent, so a result without
                        // that key is handled as a success.
                        val error = data.optBoolean("error")
                        val innerPayload = data.optJSONObject("payload")
                        val status = innerPayload?.optString("status")

                        if (error == false) {
                            handlePaymentSuccess(context)
                            // Check payload.status sent by DortarixService for more information
                        } else {
                            // The errorCode, not the message, is what handlePaymentError passes on
                            // to onPaymentFailed.
                            val errorCode = data.optString("errorCode");
                            val errorMsg = data.optString("errorMessage");
                            handlePaymentError(context, errorCode)

                            if (status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.BACK_PRESSED.value || // When user click on the back button
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.USER_ABORTED.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.PENDING_VBV.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.AUTHORIZING.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.AUTHORIZATION_FAILED.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.AUTHENTIACATION_FAILED.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.API_FAILURE.value ||
                                status == AppConstants.DORTARIX_PROCESS_RESULT_STATUS.NEW.value ) {
                                // In this case you can start showing some UI to the user,
                                // informing him/her that the payment has not gone through and prompting him/her to try again.
                            }
                        }
                    }
                } catch (mex: Exception) {
                    // Any exception thrown while handling an event is printed and swallowed here,
                    // so it never propagates back into the session's callback.
                    mex.printStackTrace()
                }
            }
        })
    }

    /**
     * Call it from activity onBackPressed() if (hyperServices.onBackPressed()) { return } else { super.onBackPressed() }
     */
    fun onBackPressed(): Boolean = hyperServices.onBackPressed()

    /**
     * The steps run in order inside one try: attempt tracking, the course action event, the
     * purchase event, then the callback; an exception in an earlier step skips the callback and is
     * only logged.
     */
    private fun handlePaymentError( context: Context, errorMessage: String?) {
        try {
            val properties: HashMap<String, Any> = java.util.HashMap()
            properties["paymentStatus"] = "ERROR"
            properties["paymentType"] = this.paymentType ?: ""
            properties["id"] = this.paymentId ?: ""
            AppEventTracker.trackPaymentAttempt(context, properties)
            trackPaymentEvent(context, "Purchase failed")
            sendCoursePurchasedEvent(false)
            resultCallback?.onPaymentFailed(errorMessage)
        } catch (e: Exception) {
            TimeUtils.logException(e)
            ErrorLogger.logError("Exception in Dortarix onPaymentError", e)
        }
    }

    private fun handlePaymentSuccess(context: Context) {
        try {
            val properties: HashMap<String, Any> = java.util.HashMap()
            properties["paymentStatus"] = "SUCCESS"
            properties["paymentType"] = this.paymentType ?: ""
            properties["id"] = this.paymentId ?: ""
            AppEventTracker.trackPaymentAttempt(context, properties)
            trackPaymentEvent(context, "Purchase successful")
            sendCoursePurchasedEvent(true)
            // The success callback fires only when paymentId was set; with a null id the success
            // is tracked but not reported.
            paymentId?.let { resultCallback?.onPaymentSucceeded(it) }
        } catch (e: Exception) {
            TimeUtils.logException(e)
            ErrorLogger.logError("Exception in Dortarix onPaymentSuccess", e)
        }
    }

    /**
     * Wraps the payload in the same envelope that initiatePayment uses; if the session isn't
     * initialised yet, the request is dropped without notice.
     */
    fun processPayment(payload: Payload?, requestId: String?, service: String?) {
        val initiatePayload = InitiatePayload()
        initiatePayload.requestId = requestId
        initiatePayload.service = service
        initiatePayload.payload = payload
        if (hyperServices.isInitialised) hyperServices.process(JSONObject(Gson().toJson(initiatePayload, InitiatePayload::class.java)))
    }


    /**
     * userId, orgCode and courseName are added only when non-null, so absent values leave their
     * keys out instead of sending nulls.
     */
    private fun trackPaymentEvent(context: Context, action: String) {
        courseId?.also {
            val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
            hashMap["ACTION"] = action
            userId?.also {
                hashMap["userId"] = it
            }
            orgCode?.also {
                hashMap["orgCode"] = it
            }
            // Here it is courseId; each inner lambda's it is scoped to that lambda.
            hashMap["courseId"] = it
            courseName?.also {
                hashMap["courseName"] = it
            }
            StoreCourseAnalytics.trackCourseBase(context, hashMap)
        }
    }

    fun terminate() {
        hyperServices.terminate()
    }

    interface PaymentResultCallback {
        /**
         * Receives the paymentId stored by setPaymentDetails, not a value taken from the event.
         */
        fun onPaymentSucceeded(paymentId: String?)
        fun onPaymentFailed(errorCode: String?)
    }
}
