/*
 * Holds a chat's id, name, participants, unread count and chatEnabled flag. participants starts as
 * an empty list rather than null, and unreadCount is the only field with a setter.
 */
package co.valmera.app.data.model.chatV2;

import co.valmera.app.data.model.chat.DbParticipant;

import java.util.ArrayList;

/** A chat: its name, members, the messages not yet read, and whether writing is allowed (1). */
public class Conversation {
    private String id;
    private String name;
    private ArrayList<DbParticipant> participants = new ArrayList<>();
    private int unreadCount;
    /**
     * chatEnabled is kept as a raw int with no boolean accessor, so callers compare it with 1
     * themselves.
     */
    private int chatEnabled;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DbParticipant> getParticipants() {
        return participants;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getChatEnabled() {
        return chatEnabled;
    }
}
