/*
 * Fills the presenter field of ChatWindowActivity. injectMembers fetches a ChatWindowMvpPresenter
 * typed to ChatWindowMvpView from its provider and assigns it through injectPresenter.
 */
package app.chat.window;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ChatWindowMembersInjector implements MembersInjector<ChatWindowActivity> {
    private final Provider<ChatWindowMvpPresenter<ChatWindowMvpView>> presenterProvider;

    @Inject
    public ChatWindowMembersInjector(Provider<ChatWindowMvpPresenter<ChatWindowMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatWindowActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly and needs no provider, so callers holding a presenter can inject
     * it themselves; a second call replaces the first.
     */
    public static void injectPresenter(ChatWindowActivity instance, ChatWindowMvpPresenter<ChatWindowMvpView> presenter) {
        instance.presenter = presenter;
    }
}
