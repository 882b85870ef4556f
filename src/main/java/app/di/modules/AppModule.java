/*
 * Supplies what screens need besides the singletons: the SchedulerProvider binding, a
 * CompositeDisposable on each request, and four presenters. Each presenter method passes its three
 * Providers to a factory's create and calls get once. None of these bindings is scoped, so every
 * injection point asks the factory for a new presenter instead of sharing one.
 */
package app.di.modules;

import app.chat.send.SendChatMessagePresenterFactory;
import app.chat.window.ChatWindowMvpPresenter;
import app.chat.window.ChatWindowMvpView;
import app.chat.window.ChatWindowPresenterFactory;
import app.chat.send.SendChatMessageMvpPresenter;
import app.data.DataManager;
import app.utils.rx.AppSchedulerProvider;
import app.utils.rx.SchedulerProvider;
import app.zalnoria.inject.RecommendPresenter;
import app.zalnoria.inject.RecommendPresenterFactory;
import app.zalnoria.inject.RecommendView;

import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesPresenter;
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesPresenterImpl_Factory;
import co.valmera.app.ui.tutor.enquiry.list.mvp.EnquiriesView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * What screens, presenters and view models get besides the application's singletons: schedulers,
 * a CompositeDisposable each, and the presenters that the hand-written factories create.
 */
@Module
public abstract class AppModule {

    /**
     * Any SchedulerProvider request is served by AppSchedulerProvider. That class must itself be
     * injectable or bound elsewhere for the graph to build.
     */
    @Binds
    abstract SchedulerProvider schedulerProvider(AppSchedulerProvider schedulerProvider);

    /**
     * Unscoped, so each injection point gets a new CompositeDisposable. Clearing one leaves the
     * subscriptions held by the others alone.
     */
    @Provides
    static CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    static SendChatMessageMvpPresenter sendChatMessagePresenter(Provider<DataManager> dataManager,
                                                                Provider<SchedulerProvider> schedulerProvider,
                                                                Provider<CompositeDisposable> compositeDisposable) {
        // Passes the Providers through without resolving them, so the factory decides when to
        // fetch each dependency. get() builds the presenter right away.
        return SendChatMessagePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable).get();
    }

    @Provides
    static RecommendPresenter<RecommendView> recommendPresenter(Provider<DataManager> dataManager,
                                                                Provider<SchedulerProvider> schedulerProvider,
                                                                Provider<CompositeDisposable> compositeDisposable) {
        // The explicit RecommendView type argument makes the factory's generic result match this
        // method's declared return type.
        return RecommendPresenterFactory.<RecommendView>create(dataManager, schedulerProvider, compositeDisposable).get();
    }

    @Provides
    static ChatWindowMvpPresenter<ChatWindowMvpView> chatWindowPresenter(Provider<DataManager> dataManager,
                                                                         Provider<SchedulerProvider> schedulerProvider,
                                                                         Provider<CompositeDisposable> compositeDisposable) {
        return ChatWindowPresenterFactory.<ChatWindowMvpView>create(dataManager, schedulerProvider, compositeDisposable).get();
    }

    @Provides
    static EnquiriesPresenter<EnquiriesView> enquiriesPresenter(Provider<DataManager> dataManager,
                                                                Provider<SchedulerProvider> schedulerProvider,
                                                                Provider<CompositeDisposable> compositeDisposable) {
        // Same pattern as the other presenters. The binding is keyed as
        // EnquiriesPresenter<EnquiriesView>, so injection sites must request exactly that
        // parameterised type.
        return EnquiriesPresenterImpl_Factory.<EnquiriesView>create(dataManager, schedulerProvider, compositeDisposable).get();
    }
}
