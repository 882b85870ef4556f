/*
 * Keeps the open conversation, the signed-in user's participant in it and a working copy of its
 * messages, and turns each update into calls on the attached view. setConversation and setMessages
 * must come first: many members read conversation, and indexOf walks messages, which stays null
 * (isLoading true) until setMessages. showFileUpload adds a sending message through
 * updateMessageProgress and starts SendChatMessageService. On the service's result it replaces
 * that message and updates its status on the main thread. The position field is shared by
 * updateMessageStatus, scrollToPosition and getPosition.
 */
package app.chat.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.data.DataManager;
import app.util.misc.download.DownloadOptions;
import app.utils.rx.SchedulerProvider;

import co.alicia.jiiut.R;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.ReportAbusiveChat;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.utils.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the open conversation and its messages: who sent what, which messages are one's own and may
 * be deleted, unread count, and each message's sending status and upload progress, which it shows
 * on the chat window.
 */
public class ChatWindowPresenter<V extends ChatWindowMvpView> extends BasePresenter<V> implements ChatWindowMvpPresenter<V> {
    /**
     * Null until setConversation; showFileUpload and onParticipantChanged need it set.
     */
    private Conversation conversation;
    /**
     * The signed-in user's participant in the conversation, or null when they are not a member;
     * canDeleteMessage needs it for the admin rule.
     */
    private DbParticipant currentParticipant;
    /**
     * A copy of the loaded messages that uploads are appended to; null until setMessages, which
     * isLoading reports.
     */
    private ArrayList<MessageV2> messages;
    /**
     * The row last set by updateMessageStatus or scrollToPosition, returned by getPosition.
     */
    private int position;

    public ChatWindowPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setConversation(Conversation data) {
        conversation = data;
        // Reset first so a conversation without the user keeps no participant from the previous
        // one; the loop does not stop early, so with duplicate ids the last match wins.
        currentParticipant = null;
        for (DbParticipant participant : data.getParticipants()) {
            if (isCurrentUser(participant.getUserId())) currentParticipant = participant;
        }
        getMvpView().showConversation(data);
    }

    @Override
    public void setMessages(ArrayList<DbMessage> messageList) {
        // Copied so messages added later do not change the caller's list; the assignment compiles
        // because DbMessage is a MessageV2.
        messages = new ArrayList<>(messageList);
        // An empty list shows the empty state instead of the list.
        if (messages.isEmpty()) getMvpView().showEmptyState();
        else getMvpView().showMessageList(true, messages);
    }

    /** "You" for one's own id, else the member's name; "" for someone not in the conversation. */
    @Override
    public String getSenderName(String senderId) {
        // One's own id resolves to the view's name for the user before any participant lookup.
        if (isCurrentUser(senderId)) return getMvpView().getCurrentUserName();
        if (conversation != null) {
            for (DbParticipant participant : conversation.getParticipants()) {
                // The first participant with that id wins.
                if (TextUtils.equals(participant.getUserId(), senderId)) return participant.getName();
            }
        }
        return "";
    }

    @Override
    public String getSenderName(MessageV2 message) {
        return getSenderName(message.getSenderId());
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public DbParticipant getCurrentParticipant() {
        return currentParticipant;
    }

    /** The file name that ends a path or url. */
    @Override
    public String getDisplayName(String path) {
        // Takes what follows the last slash: "docs/a/report.pdf" gives "report.pdf"; with no slash
        // lastIndexOf gives -1, so the whole string comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public void showRecipients(String toUserName, List<String> usersName) {
        // Example: "To" with ["Ann", "Bo"] shows "To: Ann, Bo".
        getMvpView().showMessage(toUserName + ": " + TextUtils.join(", ", usersName));
    }

    @Override
    public int getMessageCount() {
        // Zero before setMessages as well as for an empty conversation.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void updateMessageProgress(String chatMessageId, String filePath, MessageV2 chatMessage, int uploadedBytes, int totalBytes) {
        // An id not yet listed is appended and shown as new before its progress is set, so the
        // first progress report of an upload creates its row; setMessages must have run first.
        int index = indexOf(chatMessageId);
        if (index < 0) {
            messages.add(chatMessage);
            getMvpView().showNewMessage(chatMessage);
            index = messages.size() - 1;
        }
        MessageV2 message = messages.get(index);
        message.setMessageAttachmentLocalPath(filePath);
        // Computed in long so that 100 times a large byte count cannot overflow int: 512 of 2048
        // bytes gives 25, and a total of zero gives 0.
        message.setProgress(totalBytes > 0 ? (int) (100L * uploadedBytes / totalBytes) : 0);
        // Only the changed row is redrawn.
        getMvpView().showItemRange(index, 1);
    }

    @Override
    public boolean isChatEnabled() {
        // False while no conversation is set.
        return conversation != null && conversation.getChatEnabled() == AppConstants.STATUS.YES.getValue();
    }

    @Override
    public void updateMessageStatus(String chatId, int messageStatus, int pos) {
        int index = indexOf(chatId);
        // Unknown ids are ignored and position is left alone.
        if (index < 0) return;
        messages.get(index).setMessageStatus(messageStatus);
        // The caller's pos becomes the shared position and is the row redrawn.
        position = pos;
        getMvpView().showItemRange(pos, 1);
    }

    @Override
    public void showMessage(String message) {
        getMvpView().showMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        getMvpView().showError(message);
    }

    @Override
    public void showConfirmation(boolean isDownload, String title, String message) {
        // A dialog with the given title and message and an OK button that only closes it.
        new AlertDialog.Builder(getMvpView().getBaseActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The string resource named stringKey; the key itself when there is none. */
    @Override
    public String getLocalizedString(String stringKey) {
        Context context = getMvpView().getBaseActivity();
        // getIdentifier looks the name up at run time in the app's package and returns 0 when
        // there is no such string, the case tested next.
        int id = context.getResources().getIdentifier(stringKey, "string", context.getPackageName());
        return id == 0 ? stringKey : context.getString(id);
    }

    /** One's own messages may be deleted, and an admin may delete any; a deleted one no more. */
    @Override
    public boolean canDeleteMessage(MessageV2 message) {
        // The admin rule needs currentParticipant, so a user who is not a participant can delete
        // only their own messages.
        return !message.isDeleted() && (isOwnMessage(message) || (currentParticipant != null && currentParticipant.isAdmin()));
    }

    /** Empties the message box when it still holds the message that was sent. */
    @Override
    public void clearInput(String message) {
        // Reads the message field from the activity's layout, so the activity must hold
        // et_message.
        EditText input = getMvpView().getBaseActivity().findViewById(R.id.et_message);
        // Compares text content, so anything typed since sending is kept rather than wiped.
        if (TextUtils.equals(input.getText(), message)) input.setText("");
    }

    @Override
    public void showDownloadDialog(String title, DownloadOptions downloadOptions) {
        // Shown as a titled confirmation with no message.
        showConfirmation(true, title, null);
    }

    @Override
    public String getAccessToken() {
        return getDataManager().getAccessToken();
    }

    @Override
    public void hideKeyboard() {
        Activity activity = getMvpView().getBaseActivity();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Only records the position, which getPosition then returns.
        this.position = position;
    }

    @Override
    public void showReportSent(ReportAbusiveChat chat) {
        // Shows the localized report-sent text, or the key itself when the resource is missing.
        getMvpView().showMessage(getLocalizedString("chat_report_sent"));
    }

    @Override
    public boolean isLoading() {
        // True until setMessages has given a list, even an empty one.
        return messages == null;
    }

    @Override
    public void showMessageOptions(MessageV2 message) {
        getMvpView().showMessageReply(message);
    }

    @Override
    public boolean isOwnMessage(MessageV2 chatMessage) {
        // The same own-id test that getSenderName uses.
        return isCurrentUser(chatMessage.getSenderId());
    }

    /**
     * Adds the file as a new message of one's own and has SendChatMessageService upload it; the
     * message then shows as sent with its url, or as not sent. The result may come on the upload's
     * thread, so it is handled on the main one.
     */
    @Override
    public void showFileUpload(File file, int imageRequestCode, String localPath) {
        // A fresh random id keys the message in messages until the service returns it; the sender
        // is the stored user id as text.
        MessageV2 message = new MessageV2(UUID.randomUUID().toString(), conversation.getId(),
                String.valueOf(getDataManager().getUserId()), null, localPath);
        // Marked as sending before it is listed, so its first draw shows that state.
        message.setMessageStatus(MessageStatus.SENDING.getStatus());
        // Adds the row at progress 0 with the file's byte size as total; an empty file gives a
        // total of 0 and so progress 0.
        updateMessageProgress(message.getId(), localPath, message, 0, (int) file.length());
        Handler main = new Handler(Looper.getMainLooper());
        // With a null handler onReceiveResult runs on whatever thread the service sends from,
        // hence the post to the main looper below.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                main.post(() -> {
                    // The view may have gone while the upload ran; then the result is dropped.
                    if (!isViewAttached()) return;
                    MessageV2 result = resultData.getParcelable("message");
                    // The returned message must carry the id created above to be found in
                    // messages.
                    int index = indexOf(result.getId());
                    messages.set(index, result);
                    // resultCode 1 counts as success: progress becomes 100 and the status SENT;
                    // any other code keeps the status the service set on the message.
                    if (resultCode == 1) result.setProgress(100);
                    updateMessageStatus(result.getId(), resultCode == 1 ? MessageStatus.SENT.getStatus() : result.getMessageStatus(), index);
                });
            }
        };
        // The message and receiver travel to the service as intent extras.
        Activity activity = getMvpView().getBaseActivity();
        activity.startService(new Intent(activity, SendChatMessageService.class)
                .putExtra("param_message", message).putExtra("param_result_receiver", receiver));
    }

    /** The file's extension in lower case; "" when its name has none. */
    @Override
    public String getFileExtension(String localPath) {
        // Looks only at the file name, so dots in folders are ignored: "/v1.2/notes" gives "" and
        // "Photo.JPG" gives "jpg".
        String name = getDisplayName(localPath);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    @Override
    public void showTypingIndicator(String senderName) {
        // The typing text is the chat_typing string with the sender's name filled in.
        getMvpView().showMessage(getMvpView().getBaseActivity().getString(R.string.chat_typing, senderName));
    }

    @Override
    public String getFormattedUrl(String url) {
        // URLUtil guesses a full url from typed text, adding a scheme when none is given.
        return URLUtil.guessUrl(url);
    }

    /** There is no translation service: the message stays as it is. */
    @Override
    public String getTranslatedText(String message) {
        return message;
    }

    @Override
    public void onParticipantChanged(DbParticipant participant) {
        // Every participant with the same user id is replaced, then setConversation re-derives the
        // current participant and redraws, so a change to one's own admin flag applies at once.
        ArrayList<DbParticipant> participants = conversation.getParticipants();
        for (int i = 0; i < participants.size(); i++) {
            if (TextUtils.equals(participants.get(i).getUserId(), participant.getUserId())) participants.set(i, participant);
        }
        setConversation(conversation);
    }

    @Override
    public void showRenameDialog(String renameDialogTitle, String oldName) {
        showConfirmation(false, renameDialogTitle, oldName);
    }

    @Override
    public void updateUnreadCount(String chatId, int count) {
        // Counts for other conversations are ignored, as is any count before a conversation is
        // set.
        if (conversation != null && TextUtils.equals(conversation.getId(), chatId)) {
            conversation.setUnreadCount(count);
            getMvpView().showConversation(conversation);
        }
    }

    private boolean isCurrentUser(String userId) {
        // Compares with the stored user id written as decimal text, so "42" matches user 42 but
        // "042" does not.
        return TextUtils.equals(userId, String.valueOf(getDataManager().getUserId()));
    }

    /**
     * Linear search returning the first match or -1; needs messages to be set.
     */
    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getId(), messageId)) return i;
        }
        return -1;
    }
}
