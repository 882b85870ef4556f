/*
 * Operations the chat window presenter can call on its screen. They show single messages, message
 * lists, users, the conversation and error, empty or offline states, and they control refreshing,
 * progress and dialogs. They also expose the current user name, the conversation id and the host
 * BaseActivity.
 */
package app.chat.window;

import app.base.presenter.MvpView;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.chatV2.ReportChatModel;
import co.valmera.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public interface ChatWindowMvpView extends MvpView {

    void showNewMessage(MessageV2 newMessage);

    void showChatUsers(List<ChatUser> chatUserList);

    String getCurrentUserName();

    void showMessageReply(MessageV2 message);

    void showConversation(Conversation conversation);

    void showError(String error);

    void showEmptyState();

    void showMessageList(boolean scrollToEnd, ArrayList<MessageV2> messageList);

    void setRefreshing(boolean isRefreshing);

    void showNoInternet();

    /**
     * Receives the count before loading and the size of the loaded batch as two separate ints.
     */
    void showItemRange(int oldChatCount, int batchChatCount);

    void onRetry();

    void hideProgress();

    void dismissDialog();

    BaseActivity getBaseActivity();

    void showReportResult(ReportChatModel reportChatModel);

    void showResponseError(BaseResponseModel responseModel);

    void refreshChat();

    String getConversationId();
}
