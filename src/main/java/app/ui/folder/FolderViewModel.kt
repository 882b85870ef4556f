/*
 * Holds the inputs of a folder form (ids, name, batch, tags) in mutable fields, turns them into
 * JSON request bodies, and sends add, edit or tag-list requests through DataManager. Each request
 * subscribes on the io scheduler and observes on the ui scheduler. Each request posts loading
 * first, then success or error, to its own MutableLiveData; the three edit requests share one
 * stream. On failure, the handler copies the current fields into a Bundle and, for a
 * RetrofitException, hands it with a request code to BasePresenter2.handleError. retryFailedCall
 * later restores the fields from that bundle and sends the matching request again. Callers must
 * set the fields before calling a request method, because the bodies are built from them at call
 * time.
 */
package app.ui.folder

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataManager
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.utils.rx.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Sends the folder add and edit requests and publishes each result as a Resource through LiveData.
 * Retry handling is delegated to BasePresenter2, which calls back into retryFailedCall.
 */
class FolderViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BasePresenter2
) : ViewModel() , BaseViewContract by base {

    /**
     * Carries the inner list from TagsListModel.tagsList.list. Loading this list does not fill
     * allTags or selectedTags.
     */
    private val tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()
    private val addFreeStudyFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val addFreeVideosResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val batchFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    /**
     * Shared by editBatchVideosFolder, editFolder and editFreeVideosFolder, so an observer sees
     * the latest edit result without knowing which of the three produced it.
     */
    private val editFolderResult = MutableLiveData<Resource<BaseResponseModel>>()

    /**
     * Every id field uses -1 for unset. The body builders omit parentFolderId and batchId at -1,
     * and addFreeStudyFolder sends an empty batch argument at -1.
     */
    var folderId = -1
    var parentFolderId = -1
    var folderName: String? = null
    var position = -1
    var batchId = -1
    var batchCode: String? = null
    /**
     * Only entries whose isSelected is true become tag ids. The edit requests read allTags when
     * hasTags is false and selectedTags otherwise, while the add requests always read
     * selectedTags.
     */
    var allTags = ArrayList<NameId>()
    var selectedTags = ArrayList<NameId>()


    /**
     * Exposed as read-only LiveData so that only this view model can post results.
     */
    val tagsLiveData: LiveData<Resource<ArrayList<NameId>>>
        get() = tagsResult

    val addFreeStudyFolderLiveData: LiveData<Resource<BaseResponseModel>>
        get() = addFreeStudyFolderResult

    val batchFolderLiveData: LiveData<Resource<BaseResponseModel>>
        get() = batchFolderResult

    val editFolderLiveData: LiveData<Resource<BaseResponseModel>>
        get() = editFolderResult

    val addFreeVideosLiveData: LiveData<Resource<BaseResponseModel>>
        get() = addFreeVideosResult

    init {
        // Registers this view model so the base presenter can call retryFailedCall when the user
        // retries a failed request.
        base.attachView(this)
    }


    /**
     * postValue is used here and in every other handler, so a result can be posted from any
     * thread.
     */
    private fun onAddFreeStudyFolderSuccess(response: BaseResponseModel){
        addFreeStudyFolderResult.postValue(Resource.success(response))

    }

    /**
     * Saves the request inputs in a bundle so that a retry through retryFailedCall can rebuild the
     * same request. Only a RetrofitException goes to base.handleError. Any other throwable still
     * posts an error, with a null message.
     */
    private fun onAddFreeStudyFolderError(throwable: Throwable) {
        val error = throwable as? RetrofitException
        // The bundle captures the field values at the moment of failure. If the fields changed
        // while the request ran, a retry sends the new values, not the ones that failed.
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_PARENT_FOLDER_ID", parentFolderId)
            putInt("PARAM_BATCH_ID", batchId)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
        }
        if (throwable is RetrofitException) {
            base.handleError(
                throwable,
                dataBundle,
                "API_ADD_FREE_STUDY_FOLDER"
            )
        }
        addFreeStudyFolderResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onAddBatchVideosSuccess(response: BaseResponseModel){
        batchFolderResult.postValue(Resource.success(response))
    }

    /**
     * The bundle stores batchCode but no batchId or folderId. After a retry, batchId and folderId
     * are -1, because retryFailedCall restores absent ints as -1.
     */
    private fun onAddBatchVideosError(throwable: Throwable){
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_PARENT_FOLDER_ID", parentFolderId)
            putString("PARAM_BATCH_CODE", batchCode)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
        }
        if(throwable is RetrofitException){
            base.handleError(throwable, dataBundle, "API_ADD_BATCH_VIDEOS_FOLDER")
        }
        val error = throwable as? RetrofitException
        batchFolderResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onAddFreeVideosSuccess(response: BaseResponseModel) {
        addFreeVideosResult.postValue(Resource.success(response))
    }

    /**
     * The bundle holds only parent id, name and tags. A retry therefore resets folderId and
     * batchId to -1 and batchCode to null before the free-videos add is sent again.
     */
    private fun onAddFreeVideosError(throwable: Throwable) {
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_PARENT_FOLDER_ID", parentFolderId)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
        }
        if(throwable is RetrofitException){
            base.handleError(
                throwable,
                dataBundle,
                "API_ADD_FREE_VIDEOS_FOLDER"
            )
        }
        val error = throwable as? RetrofitException
        addFreeVideosResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onEditBatchVideosSuccess(response: BaseResponseModel){
        editFolderResult.postValue(Resource.success(response))
    }

    /**
     * hasTags is saved so that the retried edit rebuilds its tag ids from the same list
     * (selectedTags or allTags) as the failed one.
     */
    private fun onEditBatchVideosError(throwable: Throwable, hasTags: Boolean){
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_FOLDER_ID", folderId)
            putString("PARAM_BATCH_CODE", batchCode)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
            putBoolean("PARAM_HAS_TAGS", hasTags)
        }
        if(throwable is RetrofitException){
            base.handleError(
                throwable,
                dataBundle,
                "API_EDIT_BATCH_VIDEOS_FOLDER"
            )
        }
        val error = throwable as? RetrofitException
        editFolderResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onEditFolderSuccess(response: BaseResponseModel){
        editFolderResult.postValue(Resource.success(response))
    }

    /**
     * Unlike the batch-videos edit, this handler saves batchId and no batchCode. On retry,
     * buildEditFolderParams can still add batchId and batchFreeResource, while batchCode becomes
     * null.
     */
    private fun onEditFolderError(throwable: Throwable, hasTags: Boolean){
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_FOLDER_ID", folderId)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
            putBoolean("PARAM_HAS_TAGS", hasTags)
            putInt("PARAM_BATCH_ID", batchId)
        }
        if(throwable is RetrofitException){
            base.handleError(
                throwable,
                dataBundle,
                "API_EDIT_FOLDER"
            )
        }
        val error = throwable as? RetrofitException
        editFolderResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onEditFreeVideosSuccess(response: BaseResponseModel) {
        editFolderResult.postValue(Resource.success(response))
    }

    /**
     * No batch keys are saved, so a retry clears batchId and batchCode. editFreeVideosFolder does
     * not read them.
     */
    private fun onEditFreeVideosError(throwable: Throwable, hasTags: Boolean) {
        val dataBundle = Bundle()
        dataBundle.apply {
            putInt("PARAM_FOLDER_ID", folderId)
            putString("PARAM_FOLDER_NAME", folderName)
            putParcelableArrayList("PARAM_FOLDER_TAGS", selectedTags)
            putBoolean("PARAM_HAS_TAGS", hasTags)
        }
        if(throwable is RetrofitException){
            base.handleError(
                throwable,
                dataBundle,
                "API_EDIT_FREE_VIDEOS_FOLDER"
            )
        }
        val error = throwable as? RetrofitException
        editFolderResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    private fun onTagsLoaded(tagsList: TagsListModel) {
        tagsResult.postValue(Resource.success(tagsList.tagsList.list))
    }

    private fun onTagsError(throwable: Throwable) {
        if (throwable is RetrofitException) {
            // Tag loading needs no saved state, so a retry passes a null bundle and retryFailedCall
            // leaves the folder state as it is.
            base.handleError(throwable,
                null, "Get_Tags_API"
            )
        }
        val error = throwable as? RetrofitException
        tagsResult.postValue(Resource.error(Error(error?.getErrorMessage())))
    }

    /**
     * The access token is read from DataManager each time, so a retry uses whatever token is
     * current then.
     */
    fun getTags(){
        tagsResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.getTags(dataManager.accessToken, AppConstants.STATUS.NO.value, null, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ onTagsLoaded(it)}, { onTagsError(it)}))
    }

    fun addFreeStudyFolder(){
        addFreeStudyFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addFreeStudyFolder(dataManager.accessToken, if (batchId != -1) batchId.toString() else "", buildAddFreeFolderParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onAddFreeStudyFolderSuccess(it)}, {onAddFreeStudyFolderError(it)})
        )
    }

    /**
     * batchCode goes to DataManager as is, even when null. The body comes from
     * buildAddFolderParams, so it has no batch fields.
     */
    fun addBatchVideosFolder(){
        batchFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addBatchVideosStudyFolder(dataManager.accessToken, batchCode, buildAddFolderParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onAddBatchVideosSuccess(it) }, { onAddBatchVideosError(it) })
        )
    }

    fun addFreeVideosFolder() {
        addFreeVideosResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.addFreeVideosFolder(dataManager.accessToken, buildAddFolderParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onAddFreeVideosSuccess(it) }, { onAddFreeVideosError(it) })
        )
    }

    /**
     * Uses the same body as editFreeVideosFolder; the batch is identified only by the batchCode
     * argument.
     */
    fun editBatchVideosFolder(hasTags : Boolean){
        editFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.editBatchVideosFolder(
                dataManager.accessToken, batchCode, folderId,
                buildEditFreeParams(hasTags)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onEditBatchVideosSuccess(it)}, {onEditBatchVideosError(it, hasTags) })
        )
    }

    /**
     * Unlike the other two edits, this edit's body can carry batchId and batchFreeResource (see
     * buildEditFolderParams).
     */
    fun editFolder(hasTags : Boolean){
        editFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.editFolder(
                dataManager.accessToken, folderId,
                buildEditFolderParams(hasTags)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onEditFolderSuccess(it)}, {onEditFolderError(it, hasTags)})
        )
    }

    fun editFreeVideosFolder(hasTags: Boolean) {
        editFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.editFreeVideosFolder(
                dataManager.accessToken, folderId,
                buildEditFreeParams(hasTags)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onEditFreeVideosSuccess(it)}, {onEditFreeVideosError(it, hasTags)})
        )
    }

    /**
     * Joins the names of the selected entries in selectedTags with commas and no spaces. For
     * example, A and B selected and C not selected gives "A,B"; with no selected entries the
     * result is an empty string.
     */
    fun getTagsText(): String {
        val builder = StringBuilder()
        for (nameId in selectedTags) {
            if (nameId.isSelected) {
                builder.apply {
                    // The comma goes only before the second and later names, so the text never
                    // starts or ends with a comma.
                    if(isEmpty()){
                        append(nameId.name)
                    }else{
                        append(",")
                        append(nameId.name)
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Omits name when null and parentFolderId when -1, but always adds tagsIdColl, even when
     * empty. For example, name "X", parent -1 and tags 1 (selected) and 2 (not selected) give
     * {"name":"X","tagsIdColl":[1]}.
     */
    fun buildAddFolderParams(): JsonObject {
        val params = JsonObject()
        if (folderName != null)
            params.addProperty("name", folderName)
        if (parentFolderId != -1)
            params.addProperty("parentFolderId", parentFolderId)
        val ids = JsonArray()
        for (nameId in selectedTags) {
            if (nameId.isSelected) {
                ids.add(nameId.id)
            }
        }
        params.add("tagsIdColl", ids)
        return params
    }

    /**
     * Same body as buildAddFolderParams, plus batchFreeResource 1 when batchId is set. The batch
     * id itself travels as the separate call argument, not in the body.
     */
    fun buildAddFreeFolderParams(): JsonObject{
        val params = JsonObject()
        if(folderName != null)
            params.addProperty("name", folderName)
        if(parentFolderId != -1)
            params.addProperty("parentFolderId", parentFolderId)
        if(batchId != -1)
            params.addProperty("batchFreeResource", 1)
        val ids = JsonArray()
        for (nameId in selectedTags){
            if(nameId.isSelected)
                ids.add(nameId.id)
        }
        params.add("tagsIdColl", ids)
        return params
    }

    fun buildEditFreeParams(hasTags: Boolean) : JsonObject{
        val params = JsonObject()
        // Always written: with Gson, a null folderName becomes JSON null here, unlike the add
        // builders, which leave name out.
        params.addProperty("name", folderName)
        val ids = JsonArray()
        // Edit bodies use the key "tags", while add bodies use "tagsIdColl". For example, hasTags
        // false with allTags [5 selected, 6 not selected] gives [5].
        for(nameId in if(hasTags) selectedTags else allTags ){
            if(nameId.isSelected)
                ids.add(nameId.id)
        }
        params.add("tags", ids)
        return params
    }

    /**
     * With batchId 5, hasTags true and selectedTags [3 selected], the result is
     * {"name":…,"batchId":5,"batchFreeResource":1,"tags":[3]}; with batchId -1, only name and tags
     * remain.
     */
    fun buildEditFolderParams(hasTags: Boolean): JsonObject{
        val params = JsonObject()
        params.apply {
            addProperty("name", folderName)
            if(batchId != -1)
            addProperty("batchId", batchId)
            if(batchId != -1)
            addProperty("batchFreeResource", 1)
        }


        val ids = JsonArray()
        for (nameId in if (hasTags) selectedTags else allTags) {
            if (nameId.isSelected) {
                ids.add(nameId.id)
            }
        }
        params.add("tags", ids)
        return params
    }

    // Restores the folder state saved with a failed request and repeats the request named by requestCode.
    override fun retryFailedCall(dataBundle: Bundle?, requestCode: String?) {
        // An id missing from the bundle restores -1 (unset); a null bundle (a tag load) leaves the
        // folder state as it is.
        if (dataBundle != null) {
            folderId = dataBundle.getInt("PARAM_FOLDER_ID", -1)
            parentFolderId = dataBundle.getInt("PARAM_PARENT_FOLDER_ID", -1)
            // A bundle without a name restores null, so a retried add omits name and a retried
            // edit sends it as JSON null.
            folderName = dataBundle.getString("PARAM_FOLDER_NAME")
            // A missing tag list becomes an empty list, so the retried request sends no tag ids
            // from selectedTags.
            selectedTags = dataBundle.getParcelableArrayList<NameId>("PARAM_FOLDER_TAGS") ?: arrayListOf()
            batchId = dataBundle.getInt("PARAM_BATCH_ID", -1)
            batchCode = dataBundle.getString("PARAM_BATCH_CODE")
        }
        // Defaults to true when the key is absent or the bundle is null. Edits then read
        // selectedTags, while add and tag requests ignore it.
        val hasTags = dataBundle?.getBoolean("PARAM_HAS_TAGS", true) ?: true
        // The codes here must match the strings passed to base.handleError in the error handlers,
        // or a retry does nothing. Edits are retried with the hasTags of the failed request, so
        // they rebuild tags from the same list.
        when(requestCode){
            "Get_Tags_API" -> getTags()
            "API_ADD_FREE_STUDY_FOLDER" -> addFreeStudyFolder()
            "API_ADD_BATCH_VIDEOS_FOLDER" -> addBatchVideosFolder()
            "API_EDIT_BATCH_VIDEOS_FOLDER" -> editBatchVideosFolder(hasTags)
            "API_EDIT_FOLDER" -> editFolder(hasTags)
            "API_ADD_FREE_VIDEOS_FOLDER" -> addFreeVideosFolder()
            "API_EDIT_FREE_VIDEOS_FOLDER" -> editFreeVideosFolder(hasTags)
        }
    }
}
