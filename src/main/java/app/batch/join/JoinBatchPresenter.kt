/*
 * Presenter contract for joining a batch with a code the user enters.
 */
package app.batch.join

import app.base.presenter.MvpPresenter
import app.base.presenter.MvpView

interface JoinBatchPresenter<V : MvpView> : MvpPresenter<V> {
    fun joinBatch(batchCode: String)
}
