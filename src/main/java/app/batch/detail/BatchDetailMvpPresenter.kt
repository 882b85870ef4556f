/*
 * Declares the presenter calls for a batch detail screen: batch detail, tab settings, resource
 * status, and a resources feature check.
 */
package app.batch.detail

import app.base.presenter.MvpPresenter

interface BatchDetailMvpPresenter<V : BatchDetailMvpView> : MvpPresenter<V> {

    fun isResourcesEnabled(): Boolean

    fun fetchBatchDetail(batchCode: String)

    fun fetchTabSettings(batchCode: String)

    fun fetchResourceStatus(youtubeVideoId: String, batchCode: String)
}
