/*
 * Declares a presenter call that returns an Observable of profile tabs for a numeric batch code.
 */
package app.room.invite

import app.base.presenter.MvpPresenter
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import io.reactivex.Observable

interface ProfileTabsMvpPresenter<V> : MvpPresenter<V> {

    fun fetchTabs(batchCode: Int): Observable<TabsResponseModel>
}
