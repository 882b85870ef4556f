/*
 * Fetches the profile tabs through the injected ProfileTabsPresenter and shows them in one text
 * view. The request's disposable goes into the presenter's compositeDisposable, and the presenter
 * is attached in onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.TextView
import app.base.presenter.MvpView
import app.room.invite.ProfileTabsPresenter
import co.alicia.jiiut.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The profile of the user PARAM_USER_ID: its tabs, or why they could not be had. */
class UserProfileActivity : BaseActivity() {

    companion object {
        const val PARAM_USER_ID = "PARAM_USER_ID"
    }

    @Inject
    lateinit var presenter: ProfileTabsPresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        activityComponent.injectUserProfileActivity(this)
        presenter.onAttach(this)
        val tabsView = findViewById<TextView>(R.id.tv_profile_tabs)
        presenter.compositeDisposable.add(
            presenter.fetchTabs(intent.getIntExtra(PARAM_USER_ID, -1))
                .subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
                .subscribe({ tabsView.text = it.data?.tabs.orEmpty().joinToString(" | ") { tab -> tab.name } },
                    { tabsView.text = (it as? RetrofitException)?.errorMessage ?: getString(R.string.request_failed) })
        )
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
