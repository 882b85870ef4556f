/*
 * Sends a create-video-template request and publishes its outcome through LiveData as a Resource
 * that the screen observes. Callers fill templateVariables, build the body with buildRequest, then
 * pass it to createVideoTemplate, which emits loading and later success or error on the UI
 * scheduler. Failures also go to handleError on the BasePresenter2 delegate, which is attached to
 * this view model at construction. The request subscription is held in compositeDisposable and
 * disposed in onCleared.
 */
package app.grow.videos.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.data.DataManager
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.valmera.app.data.model.grow.videos.TemplateForm
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreateVideoTemplateViewModel @Inject constructor(
        val dataManager: DataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        val base: BasePresenter2
) : ViewModel(), BaseViewContract by base {

    init {
        base.attachView(this)
    }

    var templateForm: TemplateForm? = null
    var uriMap: HashMap<String, Uri>? = null
    var templateVariables: HashMap<String, String> = hashMapOf()

    val formFields = hashMapOf<String, String>()
    val extraFields = hashMapOf<String, String>()

    private val createResultLiveData = MutableLiveData<Resource<CreateVideoTemplateResponseModel>>()
    val createResult: LiveData<Resource<CreateVideoTemplateResponseModel>> get() = createResultLiveData

    /**
     * Copies each entry as a string property. Property order follows HashMap iteration, so it is
     * not fixed, and an empty map gives {}.
     */
    fun toJsonObject(map: HashMap<String, String>): JsonObject =
            JsonObject().apply {
                map.forEach { (key, value) -> addProperty(key, value) }
            }

    /**
     * Loading is set synchronously before subscribing, so observers see it before any result
     * arrives.
     */
    fun createVideoTemplate(jsonRequest: JsonObject) {
        createResultLiveData.value = Resource.loading()
        compositeDisposable.add(
                dataManager.createVideoTemplate(dataManager.getAccessToken(), jsonRequest)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                ::onCreateResponse,
                                ::onCreateError
                        )
        )
    }

    private fun onCreateResponse(response: CreateVideoTemplateResponseModel) {
        // Counts as success only when data is non-null and status is exactly "success". A reply
        // with status "success" but null data still becomes the generic error.
        if (response.data != null && response.status == "success") {
            createResultLiveData.value = Resource.success(response)
        } else {
            createResultLiveData.value = Resource.error(Exception("Error Occurred"))
        }
    }

    private fun onCreateError(throwable: Throwable) {
        // A failure that is not a RetrofitException casts to null, so ApiError and handleError
        // then receive null.
        val exception = throwable as? RetrofitException
        createResultLiveData.value = Resource.error(ApiError(exception))
        handleError(exception, null, API_CREATE_VIDEO_TEMPLATE)
    }

    fun buildRequest(templateForm: TemplateForm): JsonObject {
        return JsonObject().apply {
            addProperty("themeId", templateForm.themeId)
            addProperty("teamId", templateForm.teamId)
            addProperty("templateId", templateForm.templateId)
            addProperty("title", templateForm.title)
            addProperty("thumbnailUrl", templateForm.thumbnailUrl)
            // templateVariables comes from this view model's field, not from templateForm, so it
            // must be filled before buildRequest is called.
            add("templateVariables", toJsonObject(templateVariables))
        }
    }

    /**
     * Disposing cancels an in-flight request, so its callbacks never post to LiveData after the
     * view model is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        const val API_CREATE_VIDEO_TEMPLATE = "API_CREATE_VIDEO_TEMPLATE"
    }

}
