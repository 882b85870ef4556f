package app.base.presenter;

/**
 * What every MVP screen shows for its presenter; BaseActivity implements it for activities.
 */
public interface MvpView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void onRequestFinished();

    /**
     * A failed request: shows the message and offers a retry, which re-sends the request.
     */
    void onError(String message, Runnable retry);
}
