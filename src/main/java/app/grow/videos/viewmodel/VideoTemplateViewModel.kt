/*
 * Holds the template a screen works on and runs two requests for it: deleting a template, and
 * updating a template's title and thumbnail. Each request sets its LiveData to loading, runs on
 * the io scheduler and posts success or error on the ui scheduler. Failures are also passed to
 * handleError on the attached BasePresenter2 with an API tag. Video counts per template id are
 * kept through DataManager.
 */
package app.grow.videos.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.valmera.app.data.model.grow.videos.MyVideoTemplateModel
import co.valmera.app.data.model.grow.videos.VideoTemplate
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoTemplateViewModel @Inject constructor(
        private val dataManager: DataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {


    var videoTemplate: VideoTemplate? = null
    var myVideoTemplate: MyVideoTemplateModel? = null

    /**
     * Attaches this view model to the base presenter that the delegated BaseViewContract methods
     * run on.
     */
    init {
        base.attachView(this)
    }

    /**
     * Carries the reply to updateVideoTemplate, not a form fetch.
     */
    private val templateFormLiveData = MutableLiveData<Resource<GrowVideoTemplateFormModel>>()
    val templateFormResult: LiveData<Resource<GrowVideoTemplateFormModel>> get() = templateFormLiveData

    private val deleteResultLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    val deleteResult: LiveData<Resource<BaseResponseModel>>
        get() = deleteResultLiveData


    fun deleteVideoTemplate(videoId: String) {
        deleteResultLiveData.value = Resource.loading()
        compositeDisposable.add(
                dataManager.deleteVideoTemplate(dataManager.getAccessToken(), videoId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                ::onDeleteResponse,
                                ::onDeleteError
                        )
        )
    }

    private fun onDeleteResponse(response: BaseResponseModel) {
        // Only an exact "success" status counts. Anything else posts an error with no message.
        if (response.status == "success") {
            deleteResultLiveData.value = Resource.success(response)
        } else {
            deleteResultLiveData.value = Resource.error(java.lang.Exception())
        }
    }

    private fun onDeleteError(throwable: Throwable) {
        val exception = throwable as? RetrofitException
        handleError(exception, null, API_DELETE_VIDEO_TEMPLATE)
        deleteResultLiveData.value = Resource.error(ApiError(exception))
    }

    /**
     * Title and thumbnail may be null and are passed to DataManager as they are.
     */
    fun updateVideoTemplate(
            templateId: String,
            videoTitle: String?,
            videoThumbnail: String?
    ) {
        templateFormLiveData.value = Resource.loading()
        compositeDisposable.add(
                dataManager.updateVideoTemplate(
                        dataManager.getAccessToken(),
                        templateId,
                        videoTitle,
                        videoThumbnail
                ).subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                ::onTemplateFormResponse, ::onTemplateFormError
                        )
        )
    }

    private fun onTemplateFormResponse(response: GrowVideoTemplateFormModel?) {
        // A null response fails this safe-call check and posts the generic "Error Occurred" error.
        if (response?.status == "success") {
            templateFormLiveData.value = Resource.success(response)
        } else {
            templateFormLiveData.value = Resource.error(Exception("Error Occurred"))
        }
    }

    private fun onTemplateFormError(throwable: Throwable) {
        // An empty Bundle is passed as the extra params to handleError, where the delete path
        // passes null.
        val includeParams = Bundle()
        val exception = throwable as? RetrofitException
        templateFormLiveData.value = Resource.error(ApiError(exception))
        handleError(exception, includeParams, API_GET_EDIT_TEMPLATE_FORM)
    }

    /**
     * Adds one to the count DataManager holds for this template id, starting from whatever
     * getVideoCount returns for it.
     */
    fun incrementVideoCount(videoTemplateId: String) {
        val count = dataManager.getVideoCount(videoTemplateId)
        dataManager.updateVideoCount(videoTemplateId, count + 1)
    }

    fun getVideoCount(videoId: String): Int {
        return dataManager.getVideoCount(videoId)
    }

    companion object {
        const val API_DELETE_VIDEO_TEMPLATE = "API_DELETE_VIDEO_TEMPLATE"
        const val API_GET_EDIT_TEMPLATE_FORM = "API_GET_EDIT_TEMPLATE_FORM"
    }
}
