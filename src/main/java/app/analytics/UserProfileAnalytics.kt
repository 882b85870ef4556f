/*
 * Sends USER PROFILE events to CleverTap through the same steps as the other trackers: merging in
 * user properties, setting LAST_ACTION and updating the shared previous action.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

object UserProfileAnalytics {

    fun trackUserProfile(
        ctx: Context,
        properties: HashMap<String, Any?>,
        profileUserId: Int = -1
    ) {
        // -1 is the default and means no profile user, so the key is added only when another value
        // is passed; 42 sets profileUserId to 42.
        if (profileUserId!=-1){
            properties["profileUserId"] = profileUserId
        }
        trackEvent("USER PROFILE", properties, ctx)
    }

    fun trackEvent(
        mainEvent: String,
        properties: HashMap<String, Any?>,
        ctx: Context
    ) {
        try {
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))
            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent(mainEvent, properties)
            Log.i("CleverTapNew", "Main Event : $mainEvent \n Properties: $properties")
        } catch (e: Exception) {

        }
    }

}
