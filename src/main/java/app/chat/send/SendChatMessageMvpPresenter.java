/*
 * Presenter contract for the chat-sending service: attachService receives the service, and
 * getDataManager is redeclared from MvpPresenter.
 */
package app.chat.send;

import app.data.DataManager;

import app.base.presenter.MvpPresenter;

import co.valmera.app.ui.common.chat.SendChatMessageService;

public interface SendChatMessageMvpPresenter extends MvpPresenter {
    void attachService(SendChatMessageService chatService);

    @Override
    public DataManager getDataManager();
}
