/*
 * Fills the presenter field of SendChatMessageService. injectMembers takes one presenter from the
 * provider on each call and hands it to injectPresenter, which assigns it.
 */
package app.chat.send;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SendChatMessageServiceMembersInjector implements MembersInjector<SendChatMessageService> {
    private final Provider<SendChatMessageMvpPresenter> presenterProvider;

    @Inject
    public SendChatMessageServiceMembersInjector(Provider<SendChatMessageMvpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SendChatMessageService instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so SendChatMessageService.presenter must be reachable from this
     * package. A repeated call overwrites the earlier presenter.
     */
    public static void injectPresenter(SendChatMessageService instance, SendChatMessageMvpPresenter presenter) {
        instance.presenter = presenter;
    }
}
