/*
 * Sends a WebEngage event after merging in the shared user properties and the name of the
 * previously tracked event, then records this event as the latest.
 */
package app.analytics.webengage

import android.content.Context
import android.util.Log
import app.analytics.UserPropertiesProvider
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage

object UserBatchWebEngageEvents {
    fun trackEvent(
        eventName: String,
        properties: HashMap<String, Any>,
        ctx: Context
    ) {
        try {
            // Mutates the caller's map; user properties overwrite keys of the same name, and any
            // exception is caught and logged rather than rethrown.
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))
            properties["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            ValmeraApplication.lastWEAnalyticsAction = eventName
            WebEngage
                .get()
                .analytics()
                .track(
                    eventName,
                    properties
                )
            Log.e("UserBatchWebEngageEvent", "fireWebEngage: $properties")
        } catch (e: Exception) {
            Log.e("UserBatchWebEngageEvent", "fireWebEngage Exception ${e.message}")
        }
    }
}
