package app.base.presenter

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * What a view model shares with its BasePresenter2 (usually `BaseViewContract by base`): the
 * error sink handleError, and the retry hook retryFailedCall that the presenter calls back with
 * the bundle and tag of the request that failed.
 */
interface BaseViewContract {
    fun retryFailedCall(data: Bundle?, tag: String?) {}

    fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) {}

    fun showLoading(show: Boolean) {}

    fun showMessage(message: String?) {}

    fun showToast(message: String?) {}

    fun isTutor(): Boolean = false
}
