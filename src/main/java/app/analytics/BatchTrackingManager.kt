/*
 * Sends batch-related analytics events to CleverTap under the fixed name "BATCH", and also to
 * WebEngage when the action has a mapped label or the caller supplies EVENT_NAME. trackBatch fills
 * actionLabels on first use, merges user properties, picks a WebEngage route, then stamps
 * LAST_ACTION and advances ValmeraApplication.lastAnalyticsAction before pushing to CleverTap.
 * fireWebEngage keeps its own separate chain through lastWEAnalyticsAction. Exceptions in
 * trackBatch are swallowed, so a failure part way leaves the earlier steps done, for example
 * WebEngage fired but CleverTap not.
 */
package app.analytics

import android.content.Context
import android.util.Log

import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

import com.webengage.sdk.android.WebEngage

import java.util.HashMap

object BatchTrackingManager {

    /**
     * Shared across all calls and filled only while empty, so an entry put here before the first
     * trackBatch call stops the built-in labels from loading.
     */
    val actionLabels: HashMap<String, String> = HashMap()

    fun trackBatch(properties: HashMap<String, Any>, ctx: Context) {
        try {
            if (actionLabels.size == 0) {
                populateActionLabels()
            }
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))

            // The lookup uses the raw ACTION value, so a missing or non-String ACTION matches
            // nothing; for example ACTION "DPP clicked" resolves to the label "DPP_clicked".
            if (actionLabels.containsKey(properties["ACTION"])) {
                val label = actionLabels[properties["ACTION"].toString()]
                if (label != null) {
                    // ACTION is dropped from a copy, so WebEngage receives only the mapped event
                    // name while CleverTap below still gets the action.
                    fireWebEngage(label, HashMap(properties).apply { remove("ACTION") })
                }
            } else if (properties.containsKey("EVENT_NAME")) {
                // Here the caller's own map is passed, so fireWebEngage's LAST_ACTION lands in
                // properties, and ACTION stays in what WebEngage receives; the assignment below
                // then overwrites LAST_ACTION with the CleverTap chain's value.
                fireWebEngage(properties["EVENT_NAME"].toString(), properties)
            }
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))

            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction

            // With no ACTION key, toString on the null value gives the text "null", which is then
            // logged and stored as the last action.
            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            // If no CleverTap client is returned nothing is pushed, yet lastAnalyticsAction has
            // already moved on.
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent("BATCH", properties)
        } catch (e: Exception) {
        }
    }

    /**
     * Changes the given map in place; LAST_ACTION holds the previous WebEngage event name, so
     * after "DPP_clicked" the next event carries LAST_ACTION "DPP_clicked". The chain advances
     * before track runs, so a throw there still updates it, and the exception is logged rather
     * than dropped.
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
        // Keys must match the incoming ACTION exactly, including case and spacing.
        actionLabels.put("Scoreboard click", "PeerChallenge_Scoreboard click")
        actionLabels.put("View all challenges click", "PeerChallenge_view all challenges click")
        actionLabels.put("How challenge works click", "PeerChallenge_How challenge works click")

        actionLabels.put("Challenge more friends click", "PeerChallenge_Challenge more friends click")
        actionLabels.put("Assign practice test", "DPP_Assign practice test")

        actionLabels.put("DPP camera upload", "DPP_camera upload")
        actionLabels.put("DPP pdf select", "DPP_pdf select")
        actionLabels.put("DPP image select", "DPP_image select")
        actionLabels.put("DPP add file", "DPP_add file")
        actionLabels.put("DPP save paper", "DPP_save paper")
        actionLabels.put("DPP edit click", "DPP_edit click")
        actionLabels.put("Edit DPP files added", "DPP_Edit files added")
        actionLabels.put("Edit DPP save paper", "DPP_Edit save paper")
        actionLabels.put("After DPP edit click", "DPP_After edit click")
        actionLabels.put("DPP delete click", "DPP_delete click")
        actionLabels.put("DPP delete cancel", "DPP_delete cancel")
        actionLabels.put("DPP delete confirm", "DPP_delete confirm")
        actionLabels.put("DPP clicked", "DPP_clicked")
        actionLabels.put("DPP leaderboard clicked", "DPP_leaderboard clicked")

    }

}
