/*
 * Reports store, course and dynamic-card events to CleverTap. Most public methods write a fixed
 * ACTION into the caller's map and hand it to trackEvent with a top-level event name such as STORE
 * BASE, COURSE BASE or COURSE CONTENT; a few pass the caller's map through without setting ACTION.
 * trackWelleNia instead builds its own map from a card model and a deeplink, and can also forward
 * it to WebEngageStoreEvents. trackEvent merges in user properties, sets LAST_ACTION from
 * ValmeraApplication.lastAnalyticsAction, then overwrites that field with this event's ACTION.
 * Because of this, events from the home, payment, profile and store trackers share one chain.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.analytics.webengage.WebEngageStoreEvents
import app.utils.CleverTapProvider
import app.util.misc.hasText
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel

object StoreCourseAnalytics {

    /**
     * ACTION comes from the caller here; without one, trackEvent records the text "null" as the
     * action.
     */
    fun trackStoreBase(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackDynamicCard(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        // DYNAMIC CARD here differs from the DYNAMIC_CARDS name used by trackWelleNia, so the two
        // arrive as separate CleverTap events.
        trackEvent("DYNAMIC CARD",properties,ctx)
    }

    fun trackWelleNia(
        ctx: Context,
        position: Int,
        actionName: String?,
        model: CTAModel?,
        modelDeeplink: DeeplinkModel?,
        webEngageEventName: String = ""
    ) {
        // Only non-null values are added, so absent fields are left out and not sent as null.
        val properties = HashMap<String, Any?>().apply {
            actionName?.let {
                put("ACTION", it)
            }
            // -1 means no position, and the key is then left out.
            if (position != -1)
                put("position", position)
            model?.apply {
                text?.let {
                    put("ctaText", it)
                }
                type?.let {
                    put("ctaType", it)
                }
                deeplink?.apply {
                    screen?.let {
                        put("screenName", it)
                    }
                    paramOne?.let {
                        put("paramOne", it)
                    }
                    clickSource?.let {
                        put("clickSource", it)
                    }
                }
            }
            // Runs after the model's deeplink, so for the shared keys screenName, paramOne and
            // clickSource the separate deeplink wins; a model screen "A" and a modelDeeplink
            // screen "B" give screenName "B".
            modelDeeplink?.apply {
                paramOne?.let {
                    put("paramOne", it)
                }
                paramTwo?.let {
                    put("paramTwo", it)
                }
                screen?.let {
                    put("screenName", it)
                }
                paramThree?.let {
                    put("paramThree", it)
                }
                paramTracking?.let {
                    put("paramTracking", it)
                }
                paramSource?.let {
                    put("paramSource", it)
                }
                clickSource?.let {
                    put("clickSource", it)
                }
            }
        }
        // trackEvent changes this map first, so the WebEngage call below, made only when hasText
        // passes, receives it with user properties and LAST_ACTION already added.
        trackEvent("DYNAMIC_CARDS", properties, ctx)
        if(webEngageEventName.hasText())
            WebEngageStoreEvents.trackEvent(webEngageEventName, properties, ctx)
    }

    fun trackCourseContentClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        // Overwrites any ACTION the caller set; the same holds for every method below that assigns
        // ACTION.
        properties["ACTION"] = "CONTENT ITEM CLICK"
        trackEvent("COURSE CONTENT", properties, ctx)
    }

    fun trackCourseBase(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackOfflineDownloadContent(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        // Offline download events share the COURSE CONTENT event name with content clicks and
        // differ only by ACTION.
        properties["ACTION"] = "OFFLINE DOWNLOAD CONTENT"
        trackEvent("COURSE CONTENT", properties, ctx)
    }

    fun trackOfflineDownloadIconClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "OFFLINE DOWNLOAD ICON CLICK"
        trackEvent("COURSE CONTENT", properties, ctx)
    }

    fun trackOfflineDownloadScreen(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "OFFLINE DOWNLOAD SCREEN"
        trackEvent("COURSE CONTENT", properties, ctx)
    }

    fun trackStoreScreenBackPress(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "Store Screen Back Press"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreProperties(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackCouponCardClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COUPON CARD CLICKED"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackCourseDownloadReceipt(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE DOWNLOAD RECEIPT"
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseEditPermissions(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE EDIT PERMISSIONS"
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseEditPermissionsItem(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE EDIT PERMISSIONS_ITEM"
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseResalePricing(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE RESALE PRICING"
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseShareClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE SHARE CLICK"
        trackEvent("COURSE BASE", properties, ctx)
    }

    fun trackCourseTncClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "COURSE TnC CLICK"
        trackEvent("COURSE BASE", properties, ctx)
    }


    fun trackStoreFilterApply(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "STORE FILTER APPLY"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreFilterClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "STORE FILTER CLICK"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreIconClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "Store icon click"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackSowClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "SOW click"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreSortingApply(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "STORE SORTING APPLY"
        trackEvent("STORE BASE", properties, ctx)
    }

    fun trackStoreTabClick(
        ctx: Context,
        properties: HashMap<String, Any?>
    ) {
        properties["ACTION"] = "STORE TAB CLICK"
        trackEvent("STORE BASE", properties, ctx)
    }

    /**
     * Changes the caller's map in place: user properties overwrite keys with the same names, and
     * LAST_ACTION is written after the merge so a user property of that name cannot override it.
     * The old value must be read before lastAnalyticsAction is reassigned, or LAST_ACTION would
     * repeat the current action.
     */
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
            // A null CleverTap instance skips only the push and the log line still runs; an
            // exception is swallowed and skips the log too.
            CleverTapProvider.getInstance().getCleverTapApi(ctx)?.pushEvent(mainEvent, properties)
            Log.i("CleverTapNew", "Main Event : $mainEvent \n Properties: $properties")
        } catch (e: Exception) {

        }
    }

}
