/*
 * Represents one chat message: its text or attachment (remote url or local path), sender,
 * conversation, send status code, upload progress, deleted flag and creation time. All ten fields
 * travel through a Parcel. The public constructor sets only the ids, the text and the local path;
 * status, progress and url change afterwards through setters. writeToParcel and the Parcel
 * constructor must keep the same field order and types, or every field after a mismatch is read
 * wrong.
 */
package co.valmera.app.data.model.chatV2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message: its text or attachment (the uploaded url, or the local file still to upload),
 * who sent it, and its sending status and upload progress in percent.
 */
public class MessageV2 implements Parcelable {
    private String id;
    private String conversationId;
    private String senderId;
    private String message;
    private String messageAttachmentUrl;
    private String messageAttachmentLocalPath;
    /**
     * Holds a MessageStatus code as a plain int (0 sent, 1 sending, 2 not sent); nothing here
     * checks the range.
     */
    private int messageStatus;
    private int progress;
    /**
     * 1 means deleted. Any other value, including the default 0, makes isDeleted() return false.
     */
    private int isDeleted;
    private String createdAt;

    /**
     * Fields not set here start at their defaults. messageStatus starts at 0, which is
     * MessageStatus.SENT's code, and progress also starts at 0. messageAttachmentUrl and createdAt
     * stay null until set.
     */
    public MessageV2(String id, String conversationId, String senderId, String message, String messageAttachmentLocalPath) {
        this.id = id;
        this.conversationId = conversationId;
        this.senderId = senderId;
        this.message = message;
        this.messageAttachmentLocalPath = messageAttachmentLocalPath;
    }

    /**
     * Reads the ten fields in writeToParcel's order; any of the strings may come back null.
     */
    protected MessageV2(Parcel in) {
        id = in.readString();
        conversationId = in.readString();
        senderId = in.readString();
        message = in.readString();
        messageAttachmentUrl = in.readString();
        messageAttachmentLocalPath = in.readString();
        messageStatus = in.readInt();
        progress = in.readInt();
        isDeleted = in.readInt();
        createdAt = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageAttachmentUrl() {
        return messageAttachmentUrl;
    }

    public void setMessageAttachmentUrl(String messageAttachmentUrl) {
        this.messageAttachmentUrl = messageAttachmentUrl;
    }

    public String getMessageAttachmentLocalPath() {
        return messageAttachmentLocalPath;
    }

    public void setMessageAttachmentLocalPath(String messageAttachmentLocalPath) {
        this.messageAttachmentLocalPath = messageAttachmentLocalPath;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDeleted() {
        return isDeleted == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(conversationId);
        dest.writeString(senderId);
        dest.writeString(message);
        dest.writeString(messageAttachmentUrl);
        dest.writeString(messageAttachmentLocalPath);
        dest.writeInt(messageStatus);
        dest.writeInt(progress);
        dest.writeInt(isDeleted);
        dest.writeString(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageV2> CREATOR = new Creator<MessageV2>() {
        @Override
        public MessageV2 createFromParcel(Parcel in) {
            return new MessageV2(in);
        }

        @Override
        public MessageV2[] newArray(int size) {
            return new MessageV2[size];
        }
    };
}
