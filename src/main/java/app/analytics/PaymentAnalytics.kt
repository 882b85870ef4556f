/*
 * Reports payment events to both CleverTap and WebEngage. Each track* wrapper builds a fresh map
 * with a fixed ACTION and optional fields, then hands it to trackPayment. trackPayment merges in
 * user properties and forwards the map to WebEngage under a name looked up from actionEventNames,
 * or taken from EVENT_NAME. It then pushes the map to CleverTap as a PAYMENTS event.
 * ValmeraApplication holds two separate chains of shared state: lastAnalyticsAction keeps the
 * previous CleverTap ACTION and lastWEAnalyticsAction the previous WebEngage event name, and each
 * is read into LAST_ACTION before it is overwritten.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.utils.CleverTapProvider
import app.helpers.ErrorLogger
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage

object PaymentAnalytics {
    // Maps CleverTap actions to their WebEngage event names
    @JvmField
    val actionEventNames = HashMap<String, String>()

    /**
     * Changes the caller's map in place: user properties are merged over any keys with the same
     * names, so a caller value for such a key is replaced. Any error in here is swallowed, so a
     * failure before the CleverTap push drops the event without a trace.
     */
    fun trackPayment(
        properties: HashMap<String, Any?>,
        ctx: Context
    ) {
        try {
            // The table fills itself on the first call that finds it empty, so callers need no
            // setup step.
            if (actionEventNames.size == 0) {
                initActionEventNames()
            }

            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))

            // Example: ACTION "Structure created" matches, so WebEngage receives
            // "Payment_structure created" with ezEMIAllowed and the user properties but without
            // ACTION. EVENT_NAME decides the WebEngage name only when ACTION has no mapping; with
            // neither, no WebEngage event is sent.
            if (actionEventNames.containsKey(properties["ACTION"])) {
                val event_name = actionEventNames[properties["ACTION"].toString()]
                if (event_name != null) {
                    // ACTION is removed from a copy for the WebEngage call, so CleverTap below
                    // still receives the ACTION key.
                    trackWebEngage(event_name, HashMap(properties).apply { remove("ACTION") })
                }
            } else if (properties.containsKey("EVENT_NAME")) {
                trackWebEngage(properties["EVENT_NAME"].toString(), properties)
            }

            // For an EVENT_NAME event this is the payload the WebEngage call wrote to, so the
            // LAST_ACTION written there is replaced here with the CleverTap chain's value.
            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            // If ACTION is absent, toString on null yields the text "null", which is then logged
            // and stored as the previous action.
            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent("PAYMENTS", properties)
        } catch (e: Exception) {

        }

    }

    /**
     * WebEngage keeps its own chain of previous events: LAST_ACTION carries the event name sent
     * before this one, so after "Payment_Add payment record" the next payload gets that name.
     * Exceptions are logged and not rethrown, so trackPayment still goes on to CleverTap.
     */
    fun trackWebEngage(event: String, payload: HashMap<String, Any?>) {
        try {
            payload["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            ValmeraApplication.lastWEAnalyticsAction = event
            WebEngage.get().analytics().track(event, payload)
            Log.d("WEB_ENGAGE_EVENTS", "$event: $payload")
        } catch (e: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception ${e.message}")
        }
    }

    /**
     * Maps ten ACTION strings to WebEngage names. The keys must match the ACTION text set by the
     * wrappers below exactly, and each of the ten wrappers uses one of them. Calling this again
     * rewrites the same entries.
     */
    fun initActionEventNames() {
        actionEventNames["Add payment record"] = "Payment_Add payment record"
        actionEventNames["View EMI schemes"] = "Payment_View EMI schemes"
        actionEventNames["Payment record created"] = "Payment_record created"
        actionEventNames["Payment record saved"] = "Payment_record saved"
        actionEventNames["Structure created"] = "Payment_structure created"
        actionEventNames["Structure saved"] = "Payment_Structure saved"
        actionEventNames["Payment record deleted"] = "Payment_record deleted"
        actionEventNames["Payment structure deleted"] = "Payment_structure deleted"
        actionEventNames["EMI with EzCred"] = "Payment_EMI with EzCred"
        actionEventNames["Pay Full Fees"] = "Payment_Pay Full Fees"
    }

    // Action : Add payment record
    fun trackAddPaymentRecord(context: Context) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Add payment record"
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    //  Action : Structure created
    fun trackStructureCreated(context: Context, ezEMIAllowed: Int) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Structure created"
            // The Int is sent as text, so 1 becomes "1".
            payload["ezEMIAllowed"] = ezEMIAllowed.toString()
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    // Action : Pay Full Fees
    fun trackPayFullFees(context: Context, properties: HashMap<String, String>) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Pay Full Fees"
            // Caller keys are copied after ACTION is set, so a caller entry named ACTION replaces
            // "Pay Full Fees" and changes the WebEngage lookup. Copying into a new map also keeps
            // trackPayment's merge out of the caller's map.
            properties.forEach {
                payload[it.key] = it.value
            }
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Action : EMI with EzCred
    fun trackEmiWithEzCred(context: Context, properties: HashMap<String, String>) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "EMI with EzCred"
            properties.forEach {
                payload[it.key] = it.value
            }
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }


    // Action : Payment record created
    fun trackPaymentRecordCreated(context: Context) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Payment record created"
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

    }

    // Action : Payment record deleted
    fun trackPaymentRecordDeleted(context: Context, ezEMIActive: Int) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Payment record deleted"
            payload["ezEMIActive"] = ezEMIActive.toString()
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Action : Payment record saved
    fun trackPaymentRecordSaved(context: Context, properties: HashMap<String, String>) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Payment record saved"
            properties.forEach {
                payload[it.key] = it.value
            }
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Action : Payment structure deleted
    fun trackPaymentStructureDeleted(context: Context, ezEMIAllowed: Int) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Payment structure deleted"
            payload["ezEMIAllowed"] = ezEMIAllowed.toString()
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Action : Structure saved
    fun trackStructureSaved(context: Context, properties: HashMap<String, String>) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "Structure saved"
            properties.forEach {
                payload[it.key] = it.value
            }
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    // Action : View EMI schemes
    fun trackViewEmiSchemes(context: Context, source: String) {
        try {
            val payload = HashMap<String, Any?>()
            payload["ACTION"] = "View EMI schemes"
            // source is passed through as given and reaches both WebEngage and CleverTap.
            payload["source"] = source
            PaymentAnalytics.trackPayment(payload, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

}
