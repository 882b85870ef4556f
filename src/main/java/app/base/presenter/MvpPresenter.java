/*
 * Presenters attach to a view, detach later, and expose their DataManager.
 */
package app.base.presenter;

import app.data.DataManager;

public interface MvpPresenter<V> {
    void onAttach(V mvpView);

    void onDetach();

    DataManager getDataManager();
}
