/*
 * Tracks WebEngage events whose property values may be null, merging user properties and the
 * previous event name into the map before sending.
 */
package app.analytics.webengage

import android.content.Context
import android.util.Log
import app.analytics.UserPropertiesProvider
import co.valmera.app.ValmeraApplication
import com.webengage.sdk.android.WebEngage

object WebEngageStoreEvents {
    fun trackEvent(
        eventName: String,
        properties: HashMap<String, Any?>,
        ctx: Context
    ) {
        try {
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))
            properties["LAST_ACTION"] = ValmeraApplication.lastWEAnalyticsAction
            // The previous name is read before this event replaces it; the field is shared with
            // the user batch tracker, so each event carries whichever event either one sent last.
            ValmeraApplication.lastWEAnalyticsAction = eventName
            WebEngage
                .get()
                .analytics()
                .track(
                    eventName,
                    properties
                )
            Log.e("WebEngageStoreEvents", "fireWebEngage: $properties")
        } catch (e: Exception) {
            Log.e("WebEngageStoreEvents", "fireWebEngage Exception ${e.message}")
        }
    }
}
