/*
 * Dagger factory for enquiry presenters. The constructor keeps providers for the data manager,
 * schedulers and composite disposable, and get pulls a value from each and passes them to
 * newInstance. create wraps given providers in a new factory, while newInstance builds a presenter
 * straight from ready values without any provider.
 */
package co.valmera.app.ui.tutor.enquiry.list.mvp;

import app.data.DataManager;

import app.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnquiriesPresenterImpl_Factory<V extends EnquiriesView> implements Factory<EnquiriesPresenterImpl<V>> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public EnquiriesPresenterImpl_Factory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends EnquiriesView> EnquiriesPresenterImpl_Factory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new EnquiriesPresenterImpl_Factory<>(dataManagerProvider,schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends EnquiriesView> EnquiriesPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new EnquiriesPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public EnquiriesPresenterImpl<V> get() {
        // Every call builds a new presenter from whatever the three providers return at that
        // moment.
        return newInstance(this.dataManagerProvider.get(), schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
