/*
 * Nests a conversation and its messages under data. The messages are DbMessage objects, so each
 * can be handled as a MessageV2. None of the fields is initialised, so every getter may return
 * null.
 */
package co.valmera.app.data.model.chatV2;

import co.valmera.app.data.model.chat.DbMessage;

import java.util.ArrayList;

/** A conversation with a page of its messages, oldest first. */
public class ConversationMessagesResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Conversation conversation;
        private ArrayList<DbMessage> messages;

        public Conversation getConversation() {
            return conversation;
        }

        public ArrayList<DbMessage> getMessages() {
            return messages;
        }
    }
}
