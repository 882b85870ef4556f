/*
 * Records app analytics events: each wrapper writes a fixed ACTION into the caller's property map
 * and passes it to trackCleverTap with a category name, which becomes the CleverTap event name.
 * trackCleverTap merges in user properties and forwards some events to WebEngage: actions listed
 * in actionEventMap go under their mapped name, and maps carrying EVENT_NAME go under that name.
 * It then stamps LAST_ACTION, logs the action and pushes the event to CleverTap. Two shared fields
 * on ValmeraApplication chain events together: lastAnalyticsAction for CleverTap and
 * lastWEAnalyticsAction for WebEngage, each read into LAST_ACTION before the current event
 * replaces it. actionEventMap starts empty and is filled on the first tracked event.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage
import timber.log.Timber

object AppEventTracker {

    // CleverTap actions that are also sent to WebEngage, keyed by action name
    val actionEventMap = HashMap<String, String>()

    /**
     * Like the wrappers below it, this mutates the caller's map in place. After the call the map
     * also holds ACTION, the user properties and LAST_ACTION, so a map reused for a second event
     * carries them over unless they are overwritten.
     */
    fun trackHomeHamburgerClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "HOME HAMBURGER CLICK"
        trackCleverTap("APP BASE", properties, ctx)
    }

    fun trackLandingListItem(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "LANDING LIST ITEM"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackMarkAttendance(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "MARK ATTENDANCE"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackMarkNotificationUnread(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "MARK NOTIFICATION UNREAD"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationDelete(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION DELETE"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationEdit(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION EDIT"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationIconClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION ICON CLICK"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationPanelTabs(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION PANEL TABS"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationSend(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION SEND"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackNotificationSendSms(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "NOTIFICATION SEND SMS"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackAddFaculty(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD FACULTY"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackOpenBatch(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "OPEN BATCH"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackEditTransactions(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "EDIT TRANSACTIONS"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackPaymentsFilter(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "PAYMENTS FILTER"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackPaymentSettings(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "PAYMENT SETTINGS"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackPaymentTabs(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "PAYMENT TABS"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackPaymentAttempt(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "PAYMENT ATTEMPT"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    /**
     * Unlike the other wrappers it sets no ACTION, so the caller's map must carry one. Otherwise
     * map["ACTION"].toString() in trackCleverTap yields the string "null", which is then logged
     * and kept as the last action.
     */
    fun trackWlAppBase(ctx: Context, properties: HashMap<String, Any>) {
        trackCleverTap("WL APP BASE", properties, ctx)
    }

    fun trackPushNotification(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "PUSH NOTIFICATION"
        trackCleverTap("APP UTILS", properties, ctx)
    }

    fun trackRecordPayment(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "RECORD PAYMENT"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    /**
     * Builds a fresh map, so nothing the caller holds is changed. The mixed-case action value is
     * not a key of actionEventMap, so it goes only to CleverTap.
     */
    fun trackSignedUp(ctx: Context) {
        val properties = hashMapOf<String, Any>("ACTION" to "Signed up")
        trackCleverTap("WL APP BASE", properties, ctx)
    }

    fun trackReorderBatchTabs(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "REORDER BATCH TABS"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackScheduleForLater(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "SCHEDULE FOR LATER"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackSelectLandingScreen(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "SELECT LANDING SCREEN"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackSendReminder(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "SEND REMINDER"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackTransactionClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "TRANSACTION CLICK"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    /**
     * Every CleverTap event in this object passes through here: source becomes the CleverTap event
     * name and map its properties. All the work sits in one try whose catch is empty, so a throw
     * at any step skips the remaining steps with nothing logged. For example, if getUserProperties
     * throws, neither WebEngage nor CleverTap receives the event and lastAnalyticsAction keeps its
     * old value.
     */
    fun trackCleverTap(
        source: String,
        map: HashMap<String, Any>,
        context: Context
    ) {
        try {
            // Lazily fills the lookup on the first event; refilling writes the same seven pairs,
            // so repeat calls leave it unchanged.
            if (actionEventMap.size == 0) {
                initEventMap()
            }
            // Entries from getUserProperties overwrite caller entries that have the same key.
            map.putAll(UserPropertiesProvider.getUserProperties(context))
            // Forwarding by action takes priority over EVENT_NAME. Example: trackAction(ctx, "Edit
            // Poster Click") matches here, so WebEngage gets "Poster_Edit Poster Click" while
            // CleverTap still gets "WL APP BASE" with ACTION "Edit Poster Click". None of the
            // fixed ACTION values written by this object's wrappers is a key of actionEventMap, so
            // only trackAction, trackWlAppBase or direct callers reach this branch.
            if (actionEventMap.containsKey(map["ACTION"])) {
                actionEventMap[map["ACTION"].toString()]?.let {
                    // ACTION is dropped from a copy, so the WebEngage payload carries only the
                    // mapped event name while CleverTap below still gets the action.
                    trackWebEngage(it, HashMap(map).apply { remove("ACTION") }, context)
                }
            } else if (map.containsKey("EVENT_NAME")) {
                // Here trackWebEngage gets the same map, so it writes its own LAST_ACTION (the
                // previous WebEngage event) into it, and the next line replaces that with the
                // CleverTap-side previous action. EVENT_NAME itself stays in the CleverTap
                // payload.
                trackWebEngage(map["EVENT_NAME"].toString(), map, context)
            }
            // This must be read before lastAnalyticsAction is overwritten below, so that
            // LAST_ACTION names the previous event rather than this one.
            map["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            // Payment attempts are logged with a status suffix: paymentStatus "success" gives
            // "PAYMENT ATTEMPT_success", and a missing paymentStatus gives "PAYMENT ATTEMPT_null".
            if (map["ACTION"].toString() == "PAYMENT ATTEMPT") {
                UserPropertiesProvider.logEvent(map["ACTION"].toString() + "_" + map["paymentStatus"])
            } else {
                UserPropertiesProvider.logEvent(map["ACTION"].toString())
            }
            ValmeraApplication.lastAnalyticsAction = map["ACTION"].toString()
            // If getCleverTapApi returns null the push is skipped without notice, but
            // lastAnalyticsAction has already advanced to this action.
            CleverTapProvider.getInstance().getCleverTapApi(context)?.pushEvent(source,  map)
            // Logs the whole payload, user properties included, at error level after every push
            // attempt.
            Timber.e("CLEVERTAP Logged $source --> $map")
        } catch (e: Exception) {
        }
    }

    /**
     * For an EVENT_NAME event it receives trackCleverTap's own map, so every key written here is
     * still present when the map is pushed to CleverTap; a mapped action gets a copy.
     */
    fun trackWebEngage(
        eventName: String,
        map: HashMap<String, Any>,
        context: Context
    ) {
        try {
            map.putAll(UserPropertiesProvider.getUserProperties(context))
            // The previous WebEngage event name is stored first and then replaced, which keeps the
            // WebEngage LAST_ACTION chain separate from the CleverTap one.
            map["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            ValmeraApplication.lastWEAnalyticsAction = eventName
            WebEngage.get().analytics().track(eventName, map)
            Log.d("WEB_ENGAGE_EVENTS", "$eventName: $map")
        } catch (e: Exception) {
            // Failures here are logged and not rethrown, so trackCleverTap carries on to its
            // CleverTap push.
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception ${e.message}")
        }
    }

    /**
     * Keys are exact ACTION strings, matched case-sensitively; values are the WebEngage event
     * names.
     */
    fun initEventMap() {
        actionEventMap["Poster MoreApps Share Click"] = "Poster_MoreApps Share Click"
        actionEventMap["Edit Poster Click"] = "Poster_Edit Poster Click"
        actionEventMap["SharePoster Click"] = "Poster_SharePoster Click"
        actionEventMap["Download Poster Click"] = "Poster_Download Poster Click"
        actionEventMap["Poster WhatsappShareClick"] = "Poster_WhatsappShareClick"
        actionEventMap["Poster FacebookShareClick"] = "Poster_FacebookShareClick"
        actionEventMap["Poster edit saved"] = "Poster_Poster edit saved"
    }

    fun trackAddImage(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD IMAGE"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackAddPaymentRecord(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD PAYMENT RECORD"
        trackCleverTap("PAYMENTS", properties, ctx)
    }

    fun trackAddRecipientsIcon(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD RECIPIENTS ICON"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackAddStudent(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD STUDENT"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackAddStudyMaterial(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ADD STUDY MATERIAL"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackBatchSettings(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "BATCH SETTINGS"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackBatchTabs(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "BATCH TABS"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    /**
     * Generic entry point for free-form actions under "WL APP BASE". It is one route by which the
     * poster actions in actionEventMap reach WebEngage.
     */
    fun trackAction(ctx: Context, action: String) {
        val properties = hashMapOf<String, Any>("ACTION" to action)
        trackCleverTap("WL APP BASE", properties, ctx)
    }

    fun trackCreateNotificationFab(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "CREATE NOTIFICATION FAB"
        trackCleverTap("NOTIFICATION PANEL", properties, ctx)
    }

    fun trackDeleteBatch(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "DELETE BATCH"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackDuplicateBatch(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "DUPLICATE BATCH"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackEditBatchDetails(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "EDIT BATCH DETAILS"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackEditBatchTimings(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "EDIT BATCH TIMINGS"
        trackCleverTap("BATCH BASE", properties, ctx)
    }

    fun trackEnquiryCaretakerAdd(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY CARETAKER ADD"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquiryFilterSelect(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY FILTER SELECT"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquiryFilterSelectUtils(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY FILTER SELECT UTILS"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquiryItemClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY ITEM CLICK"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquiryItemSelect(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY ITEM SELECT"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquirySortSelect(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY SORT SELECT"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackEnquiryUtils(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ENQUIRY UTILS"
        trackCleverTap("ENQUIRY", properties, ctx)
    }

    fun trackGrowthNavClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "Growth nav click"
        trackCleverTap("WL APP BASE", properties, ctx)
    }

    fun trackHomeBottomTabClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "HOME BOTTOM TAB CLICK"
        trackCleverTap("APP BASE", properties, ctx)
    }

    fun trackHomeFabClick(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "HOME FAB CLICK"
        trackCleverTap("APP BASE", properties, ctx)
    }

}
