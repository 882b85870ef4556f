/*
 * Records CMS test-assignment steps as CleverTap events. Each helper sets ACTION on the caller's
 * map and hands it to trackCleverTapEvent under "CMS BASE" (assignTest, openTest) or "CMS CREATE"
 * (all others). trackCleverTapEvent merges user properties, stamps LAST_ACTION, logs the action,
 * then makes it the new last action. The caller's map is changed in place, so reusing it carries
 * over ACTION, LAST_ACTION and user properties.
 */
package app.analytics

import android.content.Context

import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

import java.util.HashMap

object CmsEventTracker {

    /**
     * LAST_ACTION is read before lastAnalyticsAction is replaced, so openTest followed by
     * selectChapter gives the second event LAST_ACTION "OPEN TEST". User properties overwrite
     * caller keys of the same name, a missing ACTION becomes the text "null", and any exception is
     * silently dropped.
     */
    fun trackCleverTapEvent(eventName: String, map: HashMap<String, Any>, context: Context) {
        try {
            map.putAll(UserPropertiesProvider.getUserProperties(context))
            map["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            UserPropertiesProvider.logEvent(map["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = map["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(context)?.pushEvent(eventName, map)
        } catch (e: Exception) {
        }
    }


    fun assignTest(ctx: Context, properties: HashMap<String, Any>) {
        // Overwrites any ACTION the caller already set; every helper below does the same with its
        // own value.
        properties["ACTION"] = "ASSIGN TEST"
        trackCleverTapEvent("CMS BASE", properties, ctx)
    }

    fun assignTestComplete(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ASSIGN TEST COMPLETE"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun assignTestNext(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ASSIGN TEST NEXT"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun assignTo(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "ASSIGN TO"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun openTest(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "OPEN TEST"
        trackCleverTapEvent("CMS BASE", properties, ctx)
    }

    fun selectChapter(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "SELECT CHAPTER"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun testAttempts(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "TEST ATTEMPTS"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun testSmsNotification(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "TEST SMS NOTIFICATION"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun testType(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "TEST TYPE"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

    fun topicPreview(ctx: Context, properties: HashMap<String, Any>) {
        properties["ACTION"] = "TOPIC PREVIEW"
        trackCleverTapEvent("CMS CREATE", properties, ctx)
    }

}
