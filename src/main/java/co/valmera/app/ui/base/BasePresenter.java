package co.valmera.app.ui.base;

import android.os.Bundle;

import app.base.presenter.MvpPresenter;
import app.base.presenter.MvpView;
import app.data.DataManager;
import app.utils.rx.SchedulerProvider;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The MVP presenters' base. The screen attaches with onAttach; a failed request goes to
 * handleError, which shows it on the screen, and the screen's retry calls retryApi with the same
 * bundle and tag, so the subclass re-sends that request.
 */
public abstract class BasePresenter<V> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // clear(), not dispose(), so pending requests are cancelled but the same
        // CompositeDisposable still takes new ones after a later onAttach.
        compositeDisposable.clear();
        mvpView = null;
    }

    /**
     * Check this before touching the view from a callback, since it is null between onDetach and
     * the next onAttach.
     */
    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** The signed-in user's organisation as the session keeps it; null before it is known. */
    public OrganizationDetails getActiveOrganizationDetails() {
        return dataManager.getOrganizationDetails();
    }

    /** Whether the signed-in user is a student. */
    public boolean isStudent() {
        // Compares against the STUDENT role's numeric value.
        return dataManager.getUserType() == AppConstants.ROLE_TYPE.STUDENT.getValue();
    }

    public void handleError(RetrofitException error, Bundle bundle, String tag) {
        // The error is dropped when the view is detached (null) or is not an MvpView.
        if (!(mvpView instanceof MvpView)) {
            return;
        }
        MvpView view = (MvpView) mvpView;
        view.hideLoading();
        // A null error shows the screen's default text, and retry reuses the same bundle and tag.
        view.onError(error == null ? null : error.getErrorMessage(), () -> retryApi(bundle, tag));
    }

    /**
     * Re-sends the request that failed under this tag; each presenter handles its own tags.
     */
    public void retryApi(Bundle bundle, String tag) {
    }
}
