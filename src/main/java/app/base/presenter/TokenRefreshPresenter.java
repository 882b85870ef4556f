/*
 * A presenter that adds nothing to BasePresenter, passing its data manager, scheduler provider and
 * disposables straight to it.
 */
package app.base.presenter;

import app.data.DataManager;
import app.utils.rx.SchedulerProvider;

import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class TokenRefreshPresenter<V> extends BasePresenter<V> {

    public TokenRefreshPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
