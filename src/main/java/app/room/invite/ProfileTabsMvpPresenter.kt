package app.room.invite

import app.base.presenter.MvpPresenter
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import j.d.k_2

/**
 * Presenter for profile tabs, fetched per batch.
 */
interface ProfileTabsMvpPresenter<V> : MvpPresenter<V> {

    fun fetchTabs(batchCode: Int): k_2<TabsResponseModel>
}
