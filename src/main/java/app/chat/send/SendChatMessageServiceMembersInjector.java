package app.chat.send;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

public final class SendChatMessageServiceMembersInjector implements MembersInjector<SendChatMessageService> {

    /**
     * Writes the presenter straight into the service field, which must stay accessible from this
     * package.
     */
    public static void injectPresenter(SendChatMessageService instance, SendChatMessageView presenter) {
        instance.b = presenter;
    }
}
