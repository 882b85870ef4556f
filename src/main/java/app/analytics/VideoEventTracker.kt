/*
 * Tracks video and growth events the same way as AppEventTracker. Each event gets user properties
 * merged in; actions listed in videoEventMap go to WebEngage under their mapped name, and maps
 * with EVENT_NAME go under that name. Every event is then pushed to CleverTap under the given
 * source. All four growth entry points use source "GROWTH" and leave ACTION to the caller. The
 * last-action fields on ValmeraApplication are shared with the other trackers.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage
import timber.log.Timber

object VideoEventTracker {
    // CleverTap actions that are also sent to WebEngage, keyed by action name
    val videoEventMap = HashMap<String, String>()

    fun trackCleverTap(
        source: String,
        map: HashMap<String, Any>,
        context: Context
    ) {
        // Unlike in AppEventTracker, the lookup is filled outside the try.
        if (videoEventMap.size == 0) {
            initEventMap()
        }
        try {
            map.putAll(UserPropertiesProvider.getUserProperties(context))
            // Example: ACTION "SHARE_NOW_CLICK" sends WebEngage event "Video_Share other
            // platforms" with a copy that lacks ACTION, while the CleverTap push keeps ACTION.
            if (videoEventMap.containsKey(map["ACTION"])) {
                videoEventMap[map["ACTION"].toString()]?.let {
                    trackWebEngage(it, HashMap(map).apply { remove("ACTION") })
                }
            } else if (map.containsKey("EVENT_NAME")) {
                trackWebEngage(map["EVENT_NAME"].toString(), map)
            }
            map["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            UserPropertiesProvider.logEvent(map["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = map["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(context)?.pushEvent(source,map)
            Timber.e("CLEVERTAP Logged $source --> $map")
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike AppEventTracker.trackWebEngage, this adds no user properties itself; maps coming from
     * trackCleverTap already have them. For an EVENT_NAME map, the LAST_ACTION written here lands
     * in the caller's map and is overwritten before the CleverTap push.
     */
    fun trackWebEngage(
        eventName: String,
        map: HashMap<String, Any>
    ) {
        try {
            map["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            ValmeraApplication.lastWEAnalyticsAction = eventName
            WebEngage.get().analytics().track(eventName, map)
            Log.d("WEB_ENGAGE_EVENTS", "$eventName: $map")
        } catch (e: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception ${e.message}")
        }
    }

    fun initEventMap() {
        videoEventMap["My videos click"] = "Video_My videos click"
        videoEventMap["Batch selected"] = "Video_Batch selected"
        videoEventMap["Course selected"] = "Video_Course selected"
        videoEventMap["Edit video click"] = "Video_Edit video click"
        videoEventMap["Custom image add"] = "Video_Custom image add"
        videoEventMap["Create video click"] = "Video_Create video click"
        videoEventMap["SHARE_NOW_CLICK"] = "Video_Share other platforms"
        videoEventMap["Whatsapp share"] = "Video_Whatsapp share"
        videoEventMap["Download video click"] = "Video_Download video click"
        videoEventMap["Delete video click"] = "Video_Delete video click"
        videoEventMap["Whatsapp share now click"] = "Video_share now click"
        videoEventMap["Category selected"] = "Video_Category selected"
    }

    /**
     * These four methods are identical: each passes the caller's map unchanged to trackCleverTap
     * under "GROWTH", so ACTION must already be in it.
     */
    fun trackGrowthEvent(properties: HashMap<String, Any>, context: Context) {
        trackCleverTap("GROWTH", properties, context)
    }

    fun trackGrowthAction(properties: HashMap<String, Any>, context: Context) {
        trackCleverTap("GROWTH", properties, context)
    }

    fun sendGrowthEvent(properties: HashMap<String, Any>, context: Context) {
        trackCleverTap("GROWTH", properties, context)
    }

    fun sendGrowthAction(properties: HashMap<String, Any>, context: Context) {
        trackCleverTap("GROWTH", properties, context)
    }
}
