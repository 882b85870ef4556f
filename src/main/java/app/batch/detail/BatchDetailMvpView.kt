/*
 * Declares the callbacks the batch detail presenter uses to hand the screen a batch's detail, its
 * tab order settings and a resource status that may be null.
 */
package app.batch.detail

import app.base.presenter.MvpView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings

interface BatchDetailMvpView : MvpView {

    fun showBatchDetail(batchDetail: BatchList)

    fun showTabSettings(settings: BatchTabsOrderSettings)

    fun showResourceStatus(data: ResourceStatusResponseModel?)
}
