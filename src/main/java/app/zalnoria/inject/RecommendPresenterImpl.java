/*
 * Presenter for RecommendView screens with no behaviour of its own. Its constructor passes the
 * data manager, scheduler provider and disposable container straight to BasePresenter.
 */
package app.zalnoria.inject;

import app.data.DataManager;
import app.utils.rx.SchedulerProvider;

import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class RecommendPresenterImpl<V extends RecommendView> extends BasePresenter<V> implements RecommendPresenter<V> {

    public RecommendPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
