/*
 * Exposes the data manager's profile tabs request as a presenter call and passes along the stored
 * access token. The Observable is returned unsubscribed, which leaves scheduler choice and
 * disposal to the caller.
 */
package app.room.invite

import app.utils.rx.SchedulerProvider
import app.data.DataManager
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProfileTabsPresenter<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ProfileTabsMvpPresenter<V> {

    override fun fetchTabs(batchCode: Int): Observable<TabsResponseModel> {
        return dataManager.getProfileTabs(dataManager.getAccessToken(), batchCode)
    }
}
