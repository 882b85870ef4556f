/*
 * Sends chat events to CleverTap under the fixed event name "CHAT". trackChatEvent builds a
 * property map from an action plus an optional chat type and id, and sendChatEvent enriches that
 * map and pushes it. It shares ValmeraApplication.lastAnalyticsAction with the other trackers, so
 * LAST_ACTION on a chat event can name a non-chat event. Nothing here is forwarded to WebEngage.
 */
package app.analytics

import android.content.Context
import app.utils.CleverTapProvider
import co.valmera.app.ValmeraApplication

object ChatEventTracker {

    val chatStarted = "Chat started"
    val voiceNoteSend = "Voice note send"
    val chatInitiate = "Chat initiate"
    val oneOnOneChatInitiate = "One on one chat initiate"
    val oneOnOneChatStarted = "One on one chat started"
    val customGroupCreateClick = "Custom Group create click"
    val customGroupCreated = "Custom Group created"
    val startBroadcastClick = "Start a broadcast click"
    val broadcastMessageSent = "Broadcast message sent"
    val multiBatchAnnouncementClick = "Multi batch announcement click"
    val multiBatchAnnouncementSend = "Multi batch announcement send"
    val studentGroupsClick = "Student Groups click"
    val groupStudyDeleteClick = "Group study delete click"
    val groupStudyDeleted = "Group study deleted"
    val groupLeaveClick = "Group leave click"
    val groupLeft = "Group left"
    val groupStudyCreateClick = "Group study create click"
    val groupStudyCreated = "Group study created"

    /**
     * Follows the same steps as AppEventTracker.trackCleverTap, minus WebEngage forwarding and the
     * payment suffix. The caller's map is mutated, and any exception ends the call with nothing
     * logged.
     */
    fun sendChatEvent(properties: HashMap<String, Any>, ctx: Context) {
        try {
            properties.putAll(UserPropertiesProvider.getUserProperties(ctx))
            properties["LAST_ACTION"] = ValmeraApplication.lastAnalyticsAction
            UserPropertiesProvider.logEvent(properties["ACTION"].toString())
            ValmeraApplication.lastAnalyticsAction = properties["ACTION"].toString()
            CleverTapProvider.getInstance().getCleverTapApi(ctx)
                ?.pushEvent("CHAT", properties)
        } catch (e: Exception) {
        }
    }

    /**
     * Example: action "Chat started", chatType 2 and chatId "abc" give ACTION, ChatType "2" and
     * ChatId "abc". With the default arguments only ACTION is sent.
     */
    fun trackChatEvent(context: Context, action: String, chatType: Int? = null, chatId : String? = null){
        val map = hashMapOf<String, Any>("ACTION" to action)

        // -1 marks an unknown chat type and is not sent
        chatType?.takeIf { it != -1 }?.let {
            map["ChatType"] = it.toString()
        }
        chatId?.let {
            map["ChatId"] = it
        }

        sendChatEvent(map, context)
    }

}
