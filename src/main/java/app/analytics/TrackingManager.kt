/*
 * Sends share-related analytics events to CleverTap under the fixed name "SHARE APP", and to
 * WebEngage when the action has a mapped label or EVENT_NAME is present. trackShareApp fills
 * actionLabels on first use, merges user properties once, routes to fireWebEngage, then stamps
 * LAST_ACTION, advances lastAnalyticsAction and pushes. fireWebEngage chains WebEngage events
 * through lastWEAnalyticsAction. Exceptions in trackShareApp are swallowed, so steps before a
 * failure stay done.
 */
package app.analytics

import android.content.Context
import android.util.Log

import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

import com.webengage.sdk.android.WebEngage

import java.util.HashMap
import timber.log.Timber

object TrackingManager {

    /**
     * Filled only while empty, so any entry added beforehand keeps the built-in share labels from
     * loading.
     */
    val actionLabels: HashMap<String, String> = HashMap()

    fun trackShareApp(properties: HashMap<String, Any>, ctx: Context) {
        try {
            if (actionLabels.size == 0) {
                populateActionLabels()
            }
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))

            // Matching uses the raw ACTION value; a missing or non-String ACTION falls through to
            // the EVENT_NAME check.
            if (actionLabels.containsKey(properties["ACTION"])) {
                val label = actionLabels[properties["ACTION"].toString()]
                if (label != null) {
                    // ACTION is dropped from a copy, so the WebEngage event carries only the
                    // mapped name while CleverTap below still gets the action.
                    fireWebEngage(label, HashMap(properties).apply { remove("ACTION") })
                }
            } else if (properties.containsKey("EVENT_NAME")) {
                // The caller's own map goes to WebEngage with ACTION kept, and the LAST_ACTION
                // that fireWebEngage writes into it is replaced on the next step by the CleverTap
                // chain's value.
                fireWebEngage(properties["EVENT_NAME"].toString(), properties)
            }

            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction

            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent("SHARE APP", properties)
            // Logs the whole property map at error level after the push attempt, even when no
            // CleverTap client was returned.
            Timber.e("CLEVERTAP Logged SHARE APP --> $properties")
        } catch (e: Exception) {
        }
    }

    /**
     * Mutates the given map; LAST_ACTION is the prior WebEngage event name, and the chain is
     * updated before track, so it advances even if track throws.
     */
    fun fireWebEngage(eventName: String, map: HashMap<String, Any>) {
        try {
            map["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            ValmeraApplication.lastWEAnalyticsAction = eventName
            WebEngage.get().analytics().track(eventName, map)
            Log.d("WEB_ENGAGE_EVENTS", "$eventName: $map")
        } catch (e: Exception) {
            Log.e("WEB_ENGAGE_EVENTS", "fireWebEngage Exception " + e.message)
        }

    }

    // Maps tracked actions to their WebEngage event names
    fun populateActionLabels() {

        // This key and the one for "Share on video click " end with a space, so the incoming
        // ACTION must include it to match.
        actionLabels.put("Share on whatsapp click ", "Shareability_share on whatsapp click ")
        actionLabels.put("Share via other apps click", "Shareability_Share via other apps click")

        actionLabels.put("Download image click", "Shareability_Download image click")
        actionLabels.put("Test leaderboard click", "Shareability_Test leaderboard click")
        actionLabels.put("Share test leaderboard click", "Shareability_Share test leaderboard click")
        actionLabels.put("Share video icon click", "Shareability_Share video icon click")
        actionLabels.put("Share on whatsapp video click", "Shareability_Share on whatsapp video click")
        actionLabels.put("Share via other app video click", "Shareability_Share via other app video click")
        actionLabels.put("Share on video click ", "Shareability_Share on video click ")
        actionLabels.put("Share on whatsapp score card click", "Shareability_Share on whatsapp score card click")


    }

}
