/*
 * Sends a join request for the batch code with the stored access token, running it on the io
 * scheduler and handling the reply on the ui scheduler. Loading is shown before the call and
 * hidden in both callbacks, and each callback returns without touching the view once it has
 * detached.
 */
package app.batch.join

import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class JoinBatchPresenterImpl<V : JoinBatchView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), JoinBatchPresenter<V> {

    override fun joinBatch(batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.joinBatch(dataManager.accessToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: BaseResponseModel -> onJoinSuccess(response) },
                    { throwable: Throwable -> onJoinError(throwable) }
                )
        )
    }

    private fun onJoinSuccess(baseResponse: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.showError(null)
    }

    private fun onJoinError(throwable: Throwable) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        // Only a RetrofitException supplies a server message; any other throwable, or a null
        // message, falls back to the fixed text.
        val message = (throwable as? RetrofitException)?.errorMessage ?: "Some error occurred"
        mvpView.showError(message)
    }
}
