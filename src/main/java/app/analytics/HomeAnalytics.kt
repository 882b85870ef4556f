/*
 * Sends a home-screen event to CleverTap as HOME, first merging in user properties and setting
 * LAST_ACTION to the previous event's ACTION, then storing this ACTION as the new previous one;
 * any exception is swallowed.
 */
package app.analytics

import android.content.Context
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

object HomeAnalytics {

    fun trackHome(
        properties: HashMap<String, Any?>,
        ctx: Context
    ) {
        try {
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))
            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent("HOME", properties)
        } catch (e: Exception) {

        }

    }
}
