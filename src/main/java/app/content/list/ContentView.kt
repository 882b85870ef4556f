/*
 * View callbacks for a loaded content page, an error message and a finished course purchase.
 */
package app.content.list

import app.base.presenter.MvpView
import co.valmera.app.data.model.videostore.content.GetBatchContentModel

interface ContentView : MvpView {

    fun showContent(batchContentModel: GetBatchContentModel.BatchContentModel)

    fun showError(message: String?)

    fun showPurchaseSuccess()
}
