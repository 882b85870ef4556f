package app.chat.window;

import app.data.DataManager;

import app.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for ChatWindowPresenter. On every get it pulls one DataManager, SchedulerProvider and
 * CompositeDisposable from its providers and builds a new presenter through
 * newChatWindowPresenter. The type parameter V fixes only the view type of the presenters it
 * returns; the same dependencies are used for every V.
 */
public final class ChatWindowPresenterFactory<V extends ChatWindowMvpView> implements Factory<ChatWindowPresenter<V>> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChatWindowPresenterFactory(Provider<DataManager> dataManagerProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> compositeDisposable) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposable;
    }

    @Override
    public ChatWindowPresenter<V> get() {
        // The three providers are queried on every call, so sharing of dependencies between
        // presenters depends on how the providers are scoped.
        return newChatWindowPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * V is inferred at the call site, so one create call fixes the view type of every presenter
     * that factory produces.
     */
    public static <V extends ChatWindowMvpView> ChatWindowPresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                                                     Provider<SchedulerProvider> schedulerProvider,
                                                                                     Provider<CompositeDisposable> compositeDisposable) {
        return new ChatWindowPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds a presenter from ready instances without providers, keeping the same V as the caller
     * asks for.
     */
    public static <V extends ChatWindowMvpView> ChatWindowPresenter<V> newChatWindowPresenter(DataManager dataManager,
                                                                                              SchedulerProvider schedulerProvider,
                                                                                              CompositeDisposable compositeDisposable) {
        return new ChatWindowPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
