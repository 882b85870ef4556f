package app.chat.window;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import dagger.MembersInjector;

public final class ChatWindowMembersInjector implements MembersInjector<ChatWindowActivity> {

    /**
     * Assigns the presenter to the activity field directly; the field has to stay visible to this
     * class.
     */
    public static void injectPresenter(ChatWindowActivity instance, ChatWindowMvpPresenter<ChatWindowMvpView> presenter) {
        instance.z = presenter;
    }
}
