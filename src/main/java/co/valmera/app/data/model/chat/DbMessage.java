package co.valmera.app.data.model.chat;

import android.os.Parcel;

import co.valmera.app.data.model.chatV2.MessageV2;

/** A message as a conversation's history holds it; the chat window shows it as a MessageV2. */
public class DbMessage extends MessageV2 {

    /**
     * Passes all five values to MessageV2; the other fields keep MessageV2's defaults.
     */
    public DbMessage(String id, String conversationId, String senderId, String message, String localPath) {
        super(id, conversationId, senderId, message, localPath);
    }

    protected DbMessage(Parcel in) {
        super(in);
    }
}
