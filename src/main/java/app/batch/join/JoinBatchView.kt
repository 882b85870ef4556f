/*
 * View contract for batch joining; it adds one callback for a nullable error message.
 */
package app.batch.join

import app.base.presenter.MvpView

interface JoinBatchView : MvpView {
    fun showError(message: String?)
}
