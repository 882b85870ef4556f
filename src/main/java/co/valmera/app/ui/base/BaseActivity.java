/*
 * Base for the app's activities. getActivityComponent builds the injection component once from the
 * application's app component and reuses it. The MvpView methods show progress as a single dialog,
 * messages as toasts and errors as a dialog with retry; observe wires a BasePresenter2's loading,
 * message and error LiveData to those same methods, tied to this activity's lifecycle.
 */
package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.presenter.BasePresenter2;
import app.base.presenter.MvpView;
import app.di.component.ActivityComponent;
import app.di.component.Injector;

import co.alicia.jiiut.R;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

/**
 * The screens' base. A screen injects itself in onCreate with
 * getActivityComponent().injectX(this); its fragments use their activity's component. Its view
 * models come from viewModelFactory. It shows what its presenter reports (MvpView), or what a
 * view model's BasePresenter2 reports (observe).
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private ActivityComponent activityComponent;
    private ProgressDialog progressDialog;

    /**
     * Lazily builds the component on first call and returns the same instance afterwards; the
     * application must be a ValmeraApplication or the cast throws.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = Injector.activityComponent(((ValmeraApplication) getApplication()).getAppComponent());
        }
        return activityComponent;
    }

    /**
     * Loading true shows the dialog and false hides it; an error's Retry button passes that same
     * error back to base.retry.
     */
    public void observe(BasePresenter2 base) {
        base.getLoading().observe(this, show -> {
            if (show) showLoading();
            else hideLoading();
        });
        base.getMessage().observe(this, this::showMessage);
        base.getError().observe(this, error -> onError(error.getMessage(), () -> base.retry(error)));
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog already showing first, so two showLoading calls in a row leave
        // exactly one dialog.
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestFinished() {
        hideLoading();
    }

    @Override
    public void onError(String message, Runnable retry) {
        // A null message falls back to the generic request_failed text; Retry runs the given
        // Runnable, Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message != null ? message : getString(R.string.request_failed))
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
