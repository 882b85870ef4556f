package app.base.presenter

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import javax.inject.Inject

/**
 * The view models' base: each view model attaches itself with attachView. The screen observes
 * loading, message and error (BaseActivity.observe); a failed request's retry calls the view
 * model's retryFailedCall with the bundle and tag it was reported with.
 */
open class BasePresenter2 @Inject constructor() : BaseViewContract {
    @Inject
    lateinit var dataManager: DataManager

    private var viewContract: BaseViewContract? = null
    private var failedData: Bundle? = null
    private var failedTag: String? = null

    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    val error = MutableLiveData<ApiError>()

    fun attachView(viewContract: BaseViewContract) {
        this.viewContract = viewContract
    }

    fun retry() {
        viewContract?.retryFailedCall(failedData, failedTag)
    }

    override fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) {
        failedData = data
        failedTag = tag
        loading.postValue(false)
        error.postValue(ApiError(e))
    }

    override fun showLoading(show: Boolean) = loading.postValue(show)

    override fun showMessage(message: String?) = this.message.postValue(message)

    override fun showToast(message: String?) = showMessage(message)

    override fun isTutor() = dataManager.userType == AppConstants.ROLE_TYPE.TUTOR.value
}
