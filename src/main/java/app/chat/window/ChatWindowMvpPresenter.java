/*
 * Contract between the chat window screen and its presenter, generic over the attached view type.
 * It covers conversation and message state, upload progress and status updates for single
 * messages, and checks on ownership and deletion rights. It also covers requests to show messages,
 * errors, confirmations, dialogs, keyboard changes and scroll changes, along with localized,
 * translated and formatted text lookups.
 */
package app.chat.window;

import app.base.presenter.MvpPresenter;
import app.base.presenter.MvpView;

import app.util.misc.download.DownloadOptions;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.ReportAbusiveChat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ChatWindowMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void setConversation(Conversation data);

    void setMessages(ArrayList<DbMessage> messageList);

    /**
     * Overloaded with getSenderName(MessageV2): one resolves a sender from an id, the other from a
     * whole message.
     */
    String getSenderName(String senderId);

    Conversation getConversation();

    DbParticipant getCurrentParticipant();

    String getDisplayName(String path);

    void showRecipients(String toUserName, List<String> usersName);

    int getMessageCount();

    int getPosition();

    /**
     * Uploaded and total byte counts arrive separately, so the implementation derives the fraction
     * itself, for example 512 of 2048 bytes is one quarter. Both the message id and the message
     * object are passed.
     */
    void updateMessageProgress(String chatMessageId, String filePath, MessageV2 chatMessage, int uploadedBytes, int totalBytes);

    boolean isChatEnabled();

    /**
     * Takes both a chat id and a list position, so the implementation can address the row without
     * searching for it.
     */
    void updateMessageStatus(String chatId, int messageStatus, int pos);

    void showMessage(String message);

    void showErrorMessage(String message);

    void showConfirmation(boolean isDownload, String title, String message);

    String getLocalizedString(String stringKey);

    String getSenderName(MessageV2 message);

    boolean canDeleteMessage(MessageV2 message);

    void clearInput(String message);

    void showDownloadDialog(String title, DownloadOptions downloadOptions);

    String getAccessToken();

    void hideKeyboard();

    void scrollToPosition(int position);

    void showReportSent(ReportAbusiveChat chat);

    /**
     * Lets callers check for an attached view before sending it updates.
     */
    boolean isViewAttached();

    boolean isLoading();

    void showMessageOptions(MessageV2 message);

    boolean isOwnMessage(MessageV2 chatMessage);

    void showFileUpload(File file, int imageRequestCode, String localPath);

    String getFileExtension(String localPath);

    void showTypingIndicator(String senderName);

    String getFormattedUrl(String url);

    String getTranslatedText(String message);

    void onParticipantChanged(DbParticipant participant);

    void showRenameDialog(String renameDialogTitle, String oldName);

    void updateUnreadCount(String chatId, int count);
}
