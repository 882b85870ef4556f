/*
 * Factory for SendChatMessagePresenter. On every get it pulls one DataManager, SchedulerProvider
 * and CompositeDisposable from its providers and passes them to newSendChatMessagePresenter, so
 * each call builds a new presenter. The static create wraps the constructor, and the static
 * newSendChatMessagePresenter builds a presenter directly from ready instances.
 */
package app.chat.send;

import app.data.DataManager;

import app.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SendChatMessagePresenterFactory implements Factory<SendChatMessagePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public SendChatMessagePresenterFactory(Provider<DataManager> dataManagerProvider,
                                           Provider<SchedulerProvider> schedulerProvider,
                                           Provider<CompositeDisposable> compositeDisposable) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposable;
    }

    @Override
    public SendChatMessagePresenter get() {
        // The providers are queried on every call. Whether two presenters share a DataManager or
        // CompositeDisposable depends on what those providers return.
        return newSendChatMessagePresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static SendChatMessagePresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                         Provider<SchedulerProvider> schedulerProvider,
                                                         Provider<CompositeDisposable> compositeDisposable) {
        return new SendChatMessagePresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposable);
    }

    /**
     * Lets callers that already hold the three dependencies skip the providers entirely.
     */
    public static SendChatMessagePresenter newSendChatMessagePresenter(DataManager dataManager,
                                                                       SchedulerProvider schedulerProvider,
                                                                       CompositeDisposable compositeDisposable) {
        return new SendChatMessagePresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
