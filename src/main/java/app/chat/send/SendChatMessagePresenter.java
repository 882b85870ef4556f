/*
 * Presenter used by SendChatMessageService. It passes its dependencies to TokenRefreshPresenter
 * and otherwise only keeps the service given through attachService.
 */
package app.chat.send;

import app.data.DataManager;

import app.base.presenter.TokenRefreshPresenter;

import app.utils.rx.SchedulerProvider;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SendChatMessagePresenter extends TokenRefreshPresenter implements SendChatMessageMvpPresenter {
    /**
     * Null until attachService runs; each later call replaces the stored service.
     */
    public SendChatMessageService service;

    @Inject
    public SendChatMessagePresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void attachService(SendChatMessageService chatService) {
        this.service = chatService;
    }
}
