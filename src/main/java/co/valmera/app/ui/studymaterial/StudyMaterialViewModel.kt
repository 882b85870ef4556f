/*
 * Runs the study-material screen's network calls (folder paging, tags, attachment and document
 * add, delete and rename, folder delete and posting a study-material URL) and posts each outcome
 * to the LiveData for that call. The setters fill in resourceType, batchId and folderId, and the
 * request builders read those fields, so the setters must be called before the requests they
 * affect. Each public call builds a Gson JsonObject through a companion builder and calls
 * DataManager with the current access token. A companion success or error handler then updates
 * this ViewModel's fields. The error handlers hand a Bundle and an API tag to handleError, and
 * retryFailedCall reads that same Bundle back to repeat the call. Folder paging keeps shared state
 * in offset, hasNextPage and loading across fetchFolders and its two callbacks.
 */
package co.valmera.app.ui.studymaterial

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse.MultilevelFolder
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.freeresources.TagsListModel.TagsList
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.resources.ResourceRenameModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants

import app.data.DataManager
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.util.misc.hasText
import app.util.misc.isYesStatus
import app.utils.rx.SchedulerProvider

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * ViewModel for a study-material screen: each API call posts loading, then success or error to its
 * own LiveData. On failure the call's arguments are packed into a Bundle under an API tag, so
 * retryFailedCall can repeat the same request. Requests run on the io scheduler and results are
 * delivered on the ui scheduler.
 */
class StudyMaterialViewModel @Inject constructor(private val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, val base: BasePresenter2) : ViewModel(), BaseViewContract by base {

    /**
     * Set true when fetchFolders starts and false again in both folder callbacks, so getLoading
     * tells a caller whether a folder page request is still in flight.
     */
    private var loading: Boolean = false
    /**
     * Stays true until a folder page comes back with fewer than 20 folders and attachments
     * combined, and is set true again by resetPagination.
     */
    private var hasNextPage: Boolean = true
    /**
     * Offset sent with the next folder page request. It grows by 20 after each full page and drops
     * back to 0 in resetPagination.
     */
    private var offset = 0
    /**
     * Sent as batchFreeResource in folder requests. A value of 1 sends add and delete to the
     * document endpoints with document keys, while renameAttachment tests it with isYesStatus
     * instead.
     */
    private var resourceType: Int = 0
    /**
     * Stays 0 until setBatchId is called. buildDeleteFolderRequest leaves batchId out of the body
     * entirely when it is 0.
     */
    private var batchId: Int = 0
    /**
     * Folder the screen is showing. fetchFolders passes it as a separate argument to
     * getMultilevelFolders, and the add and delete attachment bodies carry it as folderId, but
     * deleteFolder does not use it.
     */
    private var folderId: Int = 0

    private val studyMaterialUrlResult = MutableLiveData<Resource<Pair<String, Boolean>>>()
    /**
     * The Boolean paired with the folder is the toClear flag of the request, so an observer can
     * tell whether pagination was reset for this page.
     */
    private val folders = MutableLiveData<Resource<Pair<MultilevelFolder, Boolean>>>()
    /**
     * On success this holds a Resource with null data; the server response is not passed on. The
     * delete results below behave the same way.
     */
    private val addAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteAttachmentResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val tags = MutableLiveData<Resource<TagsList>>()
    /**
     * On success this carries the new name, the server's message and the list position of the
     * renamed item.
     */
    private val renameResult = MutableLiveData<Resource<ResourceRenameModel>>()


    init {
        base.attachView(this)
        hasNextPage = true
    }

    /**
     * On failure the videoId, the new name and the item position are stored so retryFailedCall can
     * repeat the same rename.
     */
    fun renameAttachment(videoId: Int, updatedName: String, itemPosition: Int) {
        renameResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.renameStudyMaterialAttachment(dataManager.getAccessToken(), videoId, buildRenameRequest(updatedName), ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onRenameSuccess(this, updatedName, itemPosition, model, ) }) { error -> onRenameError(videoId, itemPosition, updatedName, this, error, ) })
    }

    /**
     * The body always contains name. The batch fields are added only when resourceType passes
     * isYesStatus; for example, renaming to "Notes" with batchId 3 then gives
     * {"name":"Notes","batchFreeResource":1,"batchId":3}.
     */
    fun buildRenameRequest(updatedName: String): JsonObject {
        val json = JsonObject()
        json.addProperty("name", updatedName)
        if (resourceType.isYesStatus()) {
            json.addProperty("batchFreeResource", 1)
            json.addProperty("batchId", batchId)
        }
        return json
    }

    fun setResourceType(resourceType: Int) {
        this.resourceType = resourceType
    }

    fun setBatchId(batchId: Int) {
        this.batchId = batchId
    }

    /**
     * resourceType 1 goes to addDocuments and any other value to addAttachments. Both receive a
     * body from the same builder, which also switches its array key on resourceType.
     */
    fun addAttachments(attachment: ArrayList<Attachment>) {
        addAttachmentResult.postValue(Resource.loading())
        compositeDisposable.add((if (resourceType == 1) dataManager.addDocuments(dataManager.getAccessToken(), buildAddAttachmentRequest(folderId, attachment, batchId, resourceType), ) else dataManager.addAttachments(dataManager.getAccessToken(), buildAddAttachmentRequest(folderId, attachment, batchId, resourceType), )).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onAddAttachmentSuccess(this, model) }) { error -> onAddAttachmentError(this, attachment, error, ) })
    }

    /**
     * Deletes one item per request. With resourceType 1 the call is deleteDocuments with a
     * documentsIdColl body that also carries the batch fields; otherwise it is deleteAttachments
     * with an attachmentsIdColl body.
     */
    fun deleteAttachment(attachment: Attachment) {
        deleteAttachmentResult.postValue(Resource.loading())
        compositeDisposable.add((if (resourceType == 1) dataManager.deleteDocuments(dataManager.getAccessToken(), buildDeleteAttachmentRequest(folderId, attachment, resourceType, batchId), ) else dataManager.deleteAttachments(dataManager.getAccessToken(), buildAttachmentIdsRequest(folderId, attachment), )).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onDeleteAttachmentSuccess(this, model) }) { error -> onDeleteAttachmentError(this, attachment, error, ) })
    }

    fun getAddAttachmentResult(): LiveData<Resource<BaseResponseModel>> {
        return addAttachmentResult
    }

    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    fun getDeleteAttachmentResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteAttachmentResult
    }

    fun getDeleteFolderResult(): LiveData<Resource<BaseResponseModel>> {
        return deleteFolderResult
    }

    /**
     * Null tags, search or sortBy are sent as empty strings, and the page size is fixed at 20,
     * which must match the threshold in onFoldersSuccess. resetPagination runs before the body is
     * built because offset is read at build time, so a cleared fetch always asks for offset 0.
     */
    fun fetchFolders(toClear: Boolean, tags: String?, search: String?, sortBy: String?) {
        folders.postValue(Resource.loading())
        if (toClear) resetPagination()
        setLoading(true)
        compositeDisposable.add(dataManager.getMultilevelFolders(dataManager.getAccessToken(), folderId, buildFoldersRequest(resourceType, batchId, tags ?: "", search ?: "", sortBy ?: "", 20, offset), ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ getFoldersModel -> onFoldersSuccess(this, toClear, getFoldersModel, ) }) { error -> onFoldersError(this, toClear, tags, search, sortBy, error, ) })
    }

    fun getLoading(): Boolean {
        return loading
    }

    fun getHasNextPage(): Boolean {
        return hasNextPage
    }

    fun getTags(): LiveData<Resource<TagsList>> {
        return tags
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun getStudyMaterialUrlResult(): LiveData<Resource<Pair<String, Boolean>>> {
        return studyMaterialUrlResult
    }

    /**
     * loading is left as it is here; only the folder callbacks clear it.
     */
    fun resetPagination() {
        offset = 0
        hasNextPage = true
    }

    fun getFolders(): LiveData<Resource<Pair<MultilevelFolder, Boolean>>> {
        return folders
    }

    /**
     * Ownership means only that the given id equals the current user's id from DataManager.
     */
    fun isBatchOwner(ownerId: Int): Boolean {
        return ownerId == dataManager.getCurrentUserId()
    }

    /**
     * The first argument is always the YES status value. When batchCode has text it is sent along
     * with the flag 1; otherwise null and 0 are sent.
     */
    fun getTagsList(batchCode: String?) {
        tags.postValue(Resource.loading())
        compositeDisposable.add(dataManager.fetchTags(dataManager.getAccessToken(), AppConstants.STATUS.YES.value, if (batchCode.hasText()) batchCode else null, if (batchCode.hasText()) 1 else 0, ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ tagsListModel -> onTagsSuccess(this, tagsListModel, ) }) { error -> onTagsError(this, batchCode, error, ) })
    }

    fun getDataManager(): DataManager {
        return dataManager
    }

    fun getRenameResult(): LiveData<Resource<ResourceRenameModel>> {
        return renameResult
    }

    /**
     * Owners always pass. Anyone else must be a tutor whose co-owner settings grant study-material
     * permission as YES. A null batch turns into owner id -1, and null settings fail the tutor
     * branch.
     */
    fun hasStudyMaterialPermission(batch: BatchList?, batchCoownerSettings: BatchCoownerSettings?): Boolean {
        return isBatchOwner(batch?.ownerId ?: -1) || (isTutor() && batchCoownerSettings != null && batchCoownerSettings.studyMaterialPermission == AppConstants.STATUS.YES.value)
    }

    /**
     * The folderId parameter shadows the field of the same name, so the body uses the folder
     * passed in, not the one from setFolderId.
     */
    fun deleteFolder(folderId: Int) {
        deleteFolderResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.deleteFolders(dataManager.getAccessToken(), buildDeleteFolderRequest(folderId, batchId, resourceType), ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onDeleteFolderSuccess(this, model) }) { error -> onDeleteFolderError(this, folderId, error, ) })
    }

    fun postStudyMaterial(batchCode: String?, studyMaterialUrl: String, isEdit: Boolean) {
        studyMaterialUrlResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.postStudyMaterialUrl(dataManager.getAccessToken(), batchCode, buildStudyMaterialUrlRequest(studyMaterialUrl), ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ model -> onPostStudyMaterialSuccess(this, studyMaterialUrl, isEdit, model, ) }) { error -> onPostStudyMaterialError(this, batchCode, studyMaterialUrl, isEdit, error, ) })
    }

    // Repeats the failed call named by apiTag with the arguments stored in the bundle
    override fun retryFailedCall(data: Bundle?, apiTag: String?) {
        // An apiTag that none of the branches match is ignored.
        when (apiTag) {
            "Post_Study_Material_API" -> {
                data?.let {
                    // Bundle.getString with a default also returns the default when a null was
                    // stored, so a null batch code from the failed call comes back as "".
                    val batchCode = it.getString("PARAM_BATCH_CODE", "")
                    val studyMaterialUrl = it.getString("PARAM_STUDY_MATERIAL_URL", "")
                    val isEdit = it.getBoolean("PARAM_IS_EDIT", false)
                    this.postStudyMaterial(batchCode, studyMaterialUrl, isEdit)
                }
            }
            "Get_Tags_API" -> {
                // Unlike the other branches, this one retries even with a null bundle, using "" as
                // the batch code.
                var batchCode = ""
                data?.let {
                    val code = it.getString("PARAM_BATCH_CODE")
                    if (code != null) {
                        batchCode = code
                    }
                }
                getTagsList(batchCode)
            }
            "API_DELETE_ATTACHMENT" -> {
                if (data != null && data.containsKey("PARAM_ATTACHMENT")) {
                    // If the stored parcelable is null, the retry is dropped by returning from
                    // retryFailedCall.
                    val attachment = data.getParcelable<Parcelable>("PARAM_ATTACHMENT") ?: return
                    this.deleteAttachment(attachment as Attachment)
                }
            }
            "API_ADD_ATTACHMENT" -> {
                // A missing bundle or list still sends an add request, with an empty array.
                val attachment = data?.getParcelableArrayList<Attachment>("PARAM_ATTACHMENT") ?: ArrayList<Attachment>()
                this.addAttachments(attachment)
            }
            "API_GET_FOLDERS" -> {
                data?.let {
                    // If the stored flags are absent, toClear defaults to true, so the retry
                    // starts again from offset 0.
                    this.fetchFolders(
                            data.getBoolean("PARAM_TO_CLEAR", true),
                            data.getString("PARAM_TAGS", ""),
                            data.getString("PARAM_SEARCH", ""),
                            data.getString("PARAM_SORT_BY", "")
                    )
                }
            }
            "API_DELETE_FOLDER" -> {
                data?.let {
                    // Bundle.getInt returns 0 if the key is absent.
                    this.deleteFolder(data.getInt("PARAM_FOLDER_ID"))
                }
            }
            "API_RENAME_STUDY_MATERIAL_ATTACHMENT" -> {
                data?.let {
                    val videoId = it.getInt("PARAM_VIDEO_ID")
                    // The non-null assertion throws if the bundle has no updated name.
                    val updatedName = it.getString("PARAM_UPDATED_NAME")!!
                    this.renameAttachment(videoId, updatedName, it.getInt("PARAM_ITEM_POSITION"))
                }
            }
        }
    }

    companion object {

        fun buildStudyMaterialUrlRequest(studyMaterialUrl: String): JsonObject {
            val json = JsonObject()
            json.addProperty("batchStudyMaterialUrl", if (TextUtils.isEmpty(studyMaterialUrl)) "" else studyMaterialUrl)
            return json
        }

        /**
         * Every key is always present, and resourceType is passed through unchanged. For example,
         * the third page with type 1 and batchId 3 gives batchFreeResource 1, batchId 3, limit 20
         * and offset 40.
         */
        fun buildFoldersRequest(resourceType: Int, batchId: Int, tags: String, search: String, sortBy: String, limit: Int, offset: Int): JsonObject {
            val json = JsonObject()
            json.addProperty("batchFreeResource", resourceType)
            json.addProperty("batchId", batchId)
            json.addProperty("tags", tags)
            json.addProperty("search", search)
            json.addProperty("sortBy", sortBy)
            json.addProperty("limit", limit)
            json.addProperty("offset", offset)
            return json
        }

        /**
         * Sends a one-element array, because deleteAttachment removes a single attachment at a
         * time.
         */
        fun buildAttachmentIdsRequest(folderId: Int, attachment: Attachment): JsonObject {
            val json = JsonObject()
            json.addProperty("folderId", folderId)
            val attachmentsIdColl = JsonArray()
            attachmentsIdColl.add(attachment.id)
            json.add("attachmentsIdColl", attachmentsIdColl)
            return json
        }

        /**
         * For example, folderId 5 with batchId 0 and resourceType 0 gives only
         * {"folderIdColl":[5]}, while batchId 3 with type 1 adds batchId 3 and batchFreeResource
         * 1.
         */
        fun buildDeleteFolderRequest(folderId: Int, batchId: Int, resourceType: Int): JsonObject {
            val json = JsonObject()
            if (batchId != 0) {
                json.addProperty("batchId", batchId)
            }
            if (resourceType == 1) {
                json.addProperty("batchFreeResource", 1)
            }
            val folderIds = JsonArray()
            folderIds.add(folderId)
            json.add("folderIdColl", folderIds)
            return json
        }

        /**
         * Same shape as buildAttachmentIdsRequest, except that the id goes under documentsIdColl
         * and the batch fields are added for resourceType 1.
         */
        fun buildDeleteAttachmentRequest(folderId: Int, attachment: Attachment, resourceType: Int, batchId: Int): JsonObject {
            val json = JsonObject()
            json.addProperty("folderId", folderId)

            if (resourceType == 1) {
                json.addProperty("batchId", batchId)
                json.addProperty("batchFreeResource", 1)
            }
            val documentIds = JsonArray()
            documentIds.add(attachment.id)
            json.add("documentsIdColl", documentIds)
            return json
        }

        /**
         * Each attachment becomes an object with fileName, format, public_id and url. For example,
         * folderId 7, batchId 3 and type 1 give
         * {"folderId":7,"batchId":3,"batchFreeResource":1,"documents":[...]}, while type 0 gives
         * {"folderId":7,"attachments":[...]}.
         */
        fun buildAddAttachmentRequest(folderId: Int, attachmentArray: ArrayList<Attachment>, batchId: Int, resourceType: Int): JsonObject {
            val json = JsonObject()
            json.addProperty("folderId", folderId)
            if (resourceType == 1) {
                json.addProperty("batchId", batchId)
                json.addProperty("batchFreeResource", 1)
            }
            val attachArr = JsonArray()
            for (attachment in attachmentArray) {
                val attachJson = JsonObject()
                attachJson.addProperty("fileName", attachment.fileName)
                attachJson.addProperty("format", attachment.format)
                attachJson.addProperty("public_id", attachment.public_id)
                attachJson.addProperty("url", attachment.url)
                attachArr.add(attachJson)
            }
            if (resourceType == 1) {
                json.add("documents", attachArr)
            } else {
                json.add("attachments", attachArr)
            }
            return json
        }

        private fun onPostStudyMaterialError(viewModel: StudyMaterialViewModel, batchCode: String?, studyMaterialUrl: String, isEdit: Boolean, e: Throwable) {
            // Non-Retrofit errors become a null error, which is passed on as is to ApiError and
            // handleError.
            val error = e as? RetrofitException
            // The error Resource is posted before handleError, so observers see the failure
            // whatever handleError then does with the bundle.
            viewModel.studyMaterialUrlResult.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            bundle.putString("PARAM_STUDY_MATERIAL_URL", studyMaterialUrl)
            bundle.putBoolean("PARAM_IS_EDIT", isEdit)
            viewModel.handleError(error, bundle, "Post_Study_Material_API")
        }

        private fun onPostStudyMaterialSuccess(viewModel: StudyMaterialViewModel, studyMaterialUrl: String, isEdit: Boolean, model: BaseResponseModel, ) {
            viewModel.studyMaterialUrlResult.postValue(Resource.success(Pair(studyMaterialUrl, isEdit)))
        }

        /**
         * Stores the batch code exactly as given, null included; the Get_Tags_API retry branch
         * maps a null back to "".
         */
        private fun onTagsError(viewModel: StudyMaterialViewModel, batchCode: String?, e: Throwable) {
            val error = e as? RetrofitException
            viewModel.tags.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            viewModel.handleError(error, bundle, "Get_Tags_API")
        }

        private fun onTagsSuccess(viewModel: StudyMaterialViewModel, tagsListModel: TagsListModel) {
            viewModel.tags.postValue(Resource.success(tagsListModel.tagsList))
        }

        /**
         * loading is cleared first and offset is left alone, so a retry without toClear asks for
         * the same page again.
         */
        private fun onFoldersError(viewModel: StudyMaterialViewModel, toClear: Boolean, tags: String?, search: String?, sortBy: String?, e: Throwable) {
            viewModel.setLoading(false)
            val error = e as? RetrofitException
            viewModel.folders.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putBoolean("PARAM_TO_CLEAR", toClear)
            bundle.putString("PARAM_TAGS", tags)
            bundle.putString("PARAM_SEARCH", search)
            bundle.putString("PARAM_SORT_BY", sortBy)
            viewModel.handleError(error, bundle, "API_GET_FOLDERS")
        }

        /**
         * Missing folder or attachment lists count as 0. For example, 12 folders plus 8
         * attachments make 20, which sets hasNextPage and moves offset from 20 to 40; 15 items set
         * hasNextPage false and leave offset unchanged.
         */
        private fun onFoldersSuccess(viewModel: StudyMaterialViewModel, toClear: Boolean, getFoldersModel: MultilevelFolderResponse) {
            viewModel.setLoading(false)
            val multilevelFolder = getFoldersModel.multilevelFolder
            val foldersCount = multilevelFolder?.folders?.size ?: 0
            val documentsCount = multilevelFolder?.attachments?.size ?: 0
            // A full page means there may be more items to load
            if ((foldersCount + documentsCount) >= 20) {
                viewModel.hasNextPage = true
                viewModel.offset += 20
            } else {
                viewModel.hasNextPage = false
            }
            // The pagination fields are already updated when observers receive this value, so a
            // follow-up fetch reads the new offset.
            viewModel.folders.postValue(Resource.success(Pair(getFoldersModel.multilevelFolder, toClear)))
        }

        private fun onDeleteFolderError(viewModel: StudyMaterialViewModel, folderId: Int, e: Throwable) {
            val error = e as? RetrofitException
            viewModel.deleteFolderResult.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putInt("PARAM_FOLDER_ID", folderId)
            viewModel.handleError(error, bundle, "API_DELETE_FOLDER")
        }

        private fun onDeleteFolderSuccess(viewModel: StudyMaterialViewModel, model: BaseResponseModel) {
            // The response model is ignored and the success carries null data.
            viewModel.deleteFolderResult.postValue(Resource.success(null))
        }

        private fun onDeleteAttachmentError(viewModel: StudyMaterialViewModel, attachment: Attachment, e: Throwable) {
            val error = e as? RetrofitException
            viewModel.deleteAttachmentResult.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putParcelable("PARAM_ATTACHMENT", attachment)
            viewModel.handleError(error, bundle, "API_DELETE_ATTACHMENT")
        }

        private fun onDeleteAttachmentSuccess(viewModel: StudyMaterialViewModel, model: BaseResponseModel) {
            viewModel.deleteAttachmentResult.postValue(Resource.success(null))
        }

        private fun onAddAttachmentError(viewModel: StudyMaterialViewModel, attachment: ArrayList<Attachment>, e: Throwable) {
            val error = e as? RetrofitException
            viewModel.addAttachmentResult.postValue(Resource.error(ApiError(error)))
            val bundle = Bundle()
            bundle.putParcelableArrayList("PARAM_ATTACHMENT", attachment)
            viewModel.handleError(error, bundle, "API_ADD_ATTACHMENT")
        }

        private fun onAddAttachmentSuccess(viewModel: StudyMaterialViewModel, model: BaseResponseModel?) {
            viewModel.addAttachmentResult.postValue(Resource.success(null))
        }

        /**
         * The parameter order differs from the other handlers: the ids and name come first and the
         * ViewModel follows them.
         */
        private fun onRenameError(videoId: Int, itemPos: Int, updatedName: String,
                                  viewModel: StudyMaterialViewModel, e: Throwable) {
            val data = Bundle()
            data.putInt("PARAM_VIDEO_ID", videoId)
            data.putInt("PARAM_ITEM_POSITION", itemPos)
            data.putString("PARAM_UPDATED_NAME", updatedName)
            val error = e as? RetrofitException
            viewModel.renameResult.postValue(Resource.error(ApiError(error)))
            viewModel.handleError(error, data, "API_RENAME_STUDY_MATERIAL_ATTACHMENT")
        }

        private fun onRenameSuccess(viewModel: StudyMaterialViewModel, updatedName: String, itemPos: Int, model: BaseResponseModel, ) {
            // Only the message from the response is used, together with the name and position that
            // were passed to the request.
            viewModel.renameResult.postValue(Resource.success(ResourceRenameModel(updatedName, model.message, itemPos)))
        }
    }
}
