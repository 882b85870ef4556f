/*
 * Factory that builds RecommendPresenterImpl objects. On every get it pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from its providers and passes them to
 * newRecommendPresenter, so each call yields a new presenter. The static create wraps the
 * constructor, and V fixes the view type of the presenters returned.
 */
package app.zalnoria.inject;

import app.data.DataManager;

import app.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Produces the concrete RecommendPresenterImpl type rather than the RecommendPresenter type the
 * activity injector asks for.
 */
public final class RecommendPresenterFactory<V extends RecommendView> implements Factory<RecommendPresenterImpl<V>> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public RecommendPresenterFactory(Provider<DataManager> dataManagerProvider,
                                     Provider<SchedulerProvider> schedulerProvider,
                                     Provider<CompositeDisposable> compositeDisposable) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposable;
    }

    @Override
    public RecommendPresenterImpl<V> get() {
        // Providers are queried in constructor-argument order each time, so what the presenters
        // share depends on how those providers are scoped.
        return newRecommendPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends RecommendView> RecommendPresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                                                Provider<SchedulerProvider> schedulerProvider,
                                                                                Provider<CompositeDisposable> compositeDisposable) {
        return new RecommendPresenterFactory<>(dataManagerProvider, schedulerProvider ,compositeDisposable);
    }

    /**
     * Builds a presenter directly from ready instances, for callers that do not go through
     * providers.
     */
    public static <V extends RecommendView> RecommendPresenterImpl<V> newRecommendPresenter(DataManager dataManager,
                                                                         SchedulerProvider schedulerProvider,
                                                                         CompositeDisposable compositeDisposable) {
        return new RecommendPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
