/*
 * Drives the home screen as an Android ViewModel: each request goes through DataManager on the io
 * scheduler, its result arrives on the ui scheduler, and it lands in a LiveData field that the
 * screen observes. All subscriptions go into the one injected CompositeDisposable. The main chain
 * starts at fetchUserDetails, which parses the user and then calls fetchOrgDetails; that method
 * stores role-specific login details and organization settings before it fills several LiveData
 * fields. A failed call is reported to handleError with a purpose tag and a Bundle, and
 * retryFailedCall maps the same tag back to a new call. Most contract methods and the save helpers
 * forward to the shared BasePresenter2, which this object attaches itself to on creation.
 */
package app.ui.main.home

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataManager
import app.base.presenter.ApiError
import app.base.presenter.BasePresenter2
import app.base.presenter.BaseViewContract
import app.base.presenter.Resource
import app.util.misc.hasText
import app.util.misc.isYesStatus
import app.utils.event.DataEvent
import app.utils.rx.SchedulerProvider
import app.utils.user.UserDataHelper
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.appSharability.data.AppSharingData
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import rebus.permissionutils.PermissionEnum

/**
 * The Home ViewModel.
 */

class HomeViewModel @Inject constructor(val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, val base: BasePresenter2, private val application: Application) : ViewModel(), BaseViewContract {
    /**
     * Goes from loading to success or error in fetchOrgDetails; success is posted only after every
     * value from the response has been stored.
     */
    private var orgDetailsResult = MutableLiveData<Resource<OrgDetailsResponse>>()
    private var showCategorySelection = MutableLiveData<Boolean>()
    /**
     * Wrapped in DataEvent with a true flag; it is set only by fetchOrgDetails, from the
     * organization's toolbar items.
     */
    private var toolbarItems = MutableLiveData<DataEvent<ArrayList<ToolbarItem>>>()
    private var orgDetailsLoaded = MutableLiveData<Boolean>()
    /**
     * Posted only after the organization details for this user have been fetched and saved, never
     * straight from fetchUserDetails.
     */
    private var userDetailsLiveData = MutableLiveData<DataEvent<UserLoginDetails>>()
    private var appSharingLiveData = MutableLiveData<DataEvent<AppSharingData>>()
    private var forceUpdateLiveData = MutableLiveData<DataEvent<ForceUpdateModel.ForceUpdate>>()
    private var batchCodeResult = MutableLiveData<Resource<String>>()
    private var batchDetailResult = MutableLiveData<Resource<String>>()
    private var bottomTabsResult = MutableLiveData<Resource<BottomTabsResponse>>()
    /**
     * Filled only when the survey response has type 0.
     */
    private var surveyHashLiveData = MutableLiveData<String>()
    /**
     * Filled only from a survey response with a positive type whose deeplink has a screen with
     * text.
     */
    private var deeplinkLiveData = MutableLiveData<DeeplinkModel>()
    private var customerFeedbackResult = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()

    // Details whose organization request failed, kept so the request can be retried
    var mUserLoginDetails: UserLoginDetails? = null
    /**
     * Lets only the first positive-type survey response seen by this instance reach the deeplink
     * path; type 0 responses do not check or clear it.
     */
    private var isFirstSurveyCheck = true

    /**
     * Attaches this object as the view of the shared presenter before any of the methods below
     * run.
     */
    init {
        base.attachView(this)
    }

    /**
     * Each getter below returns its private mutable field typed as LiveData, so observers can read
     * values but cannot post them.
     */
    fun getOrgDetailsResponse(): LiveData<Resource<OrgDetailsResponse>> {
        return orgDetailsResult
    }

    fun getCategorySelection(): LiveData<Boolean> {
        return showCategorySelection
    }

    fun getToolbarItemsData(): LiveData<DataEvent<ArrayList<ToolbarItem>>> {
        return toolbarItems
    }

    fun isOrgDetailsLoaded(): LiveData<Boolean> {
        return orgDetailsLoaded
    }

    fun getUserDetails(): LiveData<DataEvent<UserLoginDetails>> {
        return userDetailsLiveData
    }

    fun getAppSharingData(): LiveData<DataEvent<AppSharingData>> {
        return appSharingLiveData
    }

    fun getForceUpdate(): LiveData<DataEvent<ForceUpdateModel.ForceUpdate>> {
        return forceUpdateLiveData
    }

    fun getBatchCodeResponse(): LiveData<Resource<String>> {
        return batchCodeResult
    }

    fun getBatchDetailResponse(): LiveData<Resource<String>> {
        return batchDetailResult
    }

    fun getBottomTabsResponse(): LiveData<Resource<BottomTabsResponse>> {
        return bottomTabsResult
    }

    fun getSurveyHash(): LiveData<String> {
        return surveyHashLiveData
    }

    fun getDeeplink(): LiveData<DeeplinkModel> {
        return deeplinkLiveData
    }

    fun getCustomerFeedbackResponse(): LiveData<Resource<CustomerFeedbackResponseModel>> {
        return customerFeedbackResult
    }

    /**
     * Each property below reads DataManager again on every access and keeps no copy.
     */
    val batchId: Int
        get() = dataManager.getBatchId()

    val imageUrl: String
        get() = dataManager.getImageUrl()

    val savedUserId: Int
        get() = dataManager.getSavedUserId()

    val savedTutorId: Int
        get() = dataManager.getSavedTutorId()

    val userType: Int
        get() = dataManager.getUserType()

    val userToken: String?
        get() = dataManager.getAccessToken()

    /**
     * True only when the stored mode equals the type of MODE_LOGGED_IN.
     */
    val isLoggedInMode: Boolean
        get() = dataManager.getLoggedInMode() == AppConstants.LoggedInMode.MODE_LOGGED_IN.type

    /**
     * Reads the stored auth status and tests it with isYesStatus.
     */
    val hasStoredToken: Boolean
        get() = dataManager.getStoredAuthStatus().isYesStatus()

    val isSessionValid: Boolean
        get() = dataManager.isSessionValid()

    val isOnboardingDone: Boolean
        get() = dataManager.isOnboardingDone()


    /**
     * Builds the request body for updateSubscriber from the stored subscriber data. Course,
     * content, content type, activity type and source type are always added.
     */
    fun buildSubscriberParams(subscriberData: SubscriberData): JsonObject {
        val params = JsonObject()
        params.addProperty("courseId", subscriberData.courseId)
        params.addProperty("contentId", subscriberData.contentId)
        params.addProperty("contentType", subscriberData.contentType)
        params.addProperty("activityType", subscriberData.activityType)
        params.addProperty("sourceType", subscriberData.sourceType)

        // The comparison is case-sensitive. With activityType "count" the body has five
        // properties; with any other value, including null, duration and lastSeek are added as
        // well, for seven.
        if (subscriberData.activityType != "count") {
            params.addProperty("duration", subscriberData.duration)
            params.addProperty("lastSeek", subscriberData.lastSeek)
        }
        return params
    }


    /**
     * Only ever sets the value to true and never resets it, so once it is shown it stays true for
     * this ViewModel.
     */
    fun showCategorySelection(organizationDetails: OrganizationDetails) {
        if (organizationDetails.toShowCategorySelection == AppConstants.STATUS.YES.value) {
            showCategorySelection.value = true
        }
    }


    /**
     * On success posts DataEvent(true, forceUpdate). On failure it posts DataEvent(false, null)
     * first and then reports the error, so observers see the failure before any retry.
     */
    fun checkForceUpdate(orgCode: String?, versionName: String?) {
        compositeDisposable.add(dataManager.checkForceUpdate(dataManager.getAccessToken(), orgCode, versionName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ forceUpdateModel ->
                    try {
                        // An exception thrown while reading the model or posting the value is
                        // printed and not passed on.
                        forceUpdateLiveData.value = DataEvent(true, forceUpdateModel.forceUpdate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                        { t ->
                            val bundle = Bundle()
                            // These keys must match the ones read in the API_FORCE_UPDATE case of
                            // retryFailedCall, because a retry rebuilds the call from them.
                            bundle.putString("PARAM_ORG_CODE", orgCode)
                            bundle.putString("PARAM_VERSION_NAME", versionName)
                            forceUpdateLiveData.setValue(DataEvent(false, null))
                            // The safe cast gives null for any throwable that is not a
                            // RetrofitException, and handleError then receives null.
                            handleError(t as? RetrofitException, bundle, "API_FORCE_UPDATE")
                        }))
    }


    /**
     * Posts loading first and then success with the response code as a string. Only
     * RetrofitException failures post an error; any other throwable leaves the value at loading.
     */
    fun fetchBatchCode(batchCode: String?) {
        batchCodeResult.value = Resource.loading()
        compositeDisposable.add(dataManager.fetchBatchCode(dataManager.getAccessToken(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchDetailResponseModel -> batchCodeResult.value = Resource.success(batchDetailResponseModel.code.toString()) },
                        { t ->
                            val rExc = t as? RetrofitException
                            if (rExc != null) {
                                // A 404 error also carries the requested batch code, so an
                                // observer can tell which code was not found; other status codes
                                // post the error without it.
                                if (rExc.statusCode == 404) {
                                    batchCodeResult.value = Resource.error(ApiError(rExc), batchCode)
                                } else batchCodeResult.value = Resource.error(ApiError(rExc))
                            }

                        }))

    }


    /**
     * Sets the saved flag before storing the UTM model and referrer.
     */
    fun saveUtmData(utmModel: UtmModel?, referrerUrl: String?) {
        dataManager.setUtmSaved(true)
        dataManager.saveUtm(utmModel, referrerUrl)
    }

    /**
     * Sets the stored counter to 0; fetchOrgDetails later sets it again from the parsed
     * notification count.
     */
    fun resetUserCounter() {
        dataManager.setUserCounter(0)
    }

    fun setBatchId(batchId: Int) {
        dataManager.setBatchId(batchId)
    }

    fun setNotificationEnabled(enabled: Boolean) {
        dataManager.setNotificationEnabled(enabled)
    }

    fun syncUserData() {
        UserDataHelper.sync(dataManager)
    }


    /**
     * Asks for the survey of the HOME screen with an empty last argument. A positive type goes
     * down the deeplink path, type 0 posts the survey hash, and a negative type does nothing.
     */
    fun fetchSurveyHash(orgCode: String) {
        compositeDisposable.add(dataManager.fetchSurveyHash(dataManager.getAccessToken(), orgCode, "HOME", "")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ surveyMonkeyHash ->
                    if (surveyMonkeyHash.data != null) {
                        try {
                            // The type and hash are read from data on every access through the
                            // non-null assertion, after the null check above.
                            if (surveyMonkeyHash.data!!.type > 0) {
                                // return@subscribe leaves only this lambda. Any later
                                // positive-type response seen by the same instance stops here.
                                if (!isFirstSurveyCheck) return@subscribe
                                isFirstSurveyCheck = false

                                // For type 1, a deeplink hash equal to the one already stored in
                                // slot 1 means this deeplink was handled before, so nothing is
                                // posted.
                                if (surveyMonkeyHash.data!!.type == 1
                                        && dataManager.getDeeplinkHash(1) == surveyMonkeyHash.data!!.deeplinkHash) {
                                    return@subscribe
                                }

                                if (surveyMonkeyHash.data!!.deeplink != null && surveyMonkeyHash.data!!.deeplink!!.screen.hasText()) {
                                    // The hash is saved before the deeplink is posted, so a later
                                    // type 1 response with the same hash is skipped by the check
                                    // above.
                                    dataManager.saveDeeplinkHash(surveyMonkeyHash.data!!.deeplinkHash, 1)
                                    deeplinkLiveData.value = surveyMonkeyHash.data!!.deeplink
                                }
                            } else if (surveyMonkeyHash.data!!.type == 0) {
                                // Type 0 skips the first-check gate entirely, so every type 0
                                // response posts its hash.
                                surveyHashLiveData.value = surveyMonkeyHash.data!!.surveyHash
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                        { t ->
                            val bundle = Bundle()
                            bundle.putString("PARAM_ORG_CODE", orgCode)
                            handleError(t as? RetrofitException, bundle, "API_SURVEY_MONKEY")
                        }))
    }


    /**
     * Same flow as fetchBatchCode, but it also sends the stored batch id.
     */
    fun fetchBatchDetail(batchCode: String?) {
        batchDetailResult.value = Resource.loading()
        // -1 is the stored value for no batch and is sent as null. A stored 12 is sent as 12, a
        // stored -1 as null.
        val batchId: Int? = if (dataManager.getBatchId() != -1) dataManager.getBatchId() else null
        compositeDisposable.add(dataManager.fetchBatchDetail(dataManager.getAccessToken(), batchCode, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> batchDetailResult.value = Resource.success(model.code.toString()) },
                        { t ->
                            val rExc = t as? RetrofitException
                            if (rExc != null) {
                                if (rExc.statusCode == 404) {
                                    batchDetailResult.value = Resource.error(ApiError(rExc), batchCode)
                                } else batchDetailResult.value = Resource.error(ApiError(rExc))
                            }
                        }))
    }

    /**
     * Turns loading on. Success hides it and shows the server message; failure only hides it.
     */
    fun updateStatus(status: String?) {
        base.showLoading(true)
        // Maps the stored -1 to null, as fetchBatchDetail does.
        val batchId: Int? = if (dataManager.getBatchId() == -1) null else dataManager.getBatchId()
        compositeDisposable.add(dataManager.updateStatus(dataManager.getAccessToken(), status, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onSubmitSuccess(model) },
                        { throwable -> onSubmitError(throwable) }))
    }

    /**
     * The four request helpers below follow the same pattern: on success they hide the loading
     * that handleDeeplink turned on and show the response message, and on failure they only hide
     * it.
     */
    private fun onSubmitSuccess(response: BaseResponseModel) {
        base.showLoading(false)
        base.showMessage(response.message)
    }

    private fun onSubmitError(throwable: Throwable) {
        base.showLoading(false)

    }


    /**
     * Called only from handleDeeplink with the link taken from the deeplink's paramTwo.
     */
    private fun postRequest(link: String?) {
        compositeDisposable.add(dataManager.postRequest(link)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onPostSuccess(model) },
                        { throwable -> onPostError(throwable) }))
    }

    private fun onPostSuccess(response: BaseResponseModel?) {
        base.showLoading(false)
        base.showMessage(response!!.message)
    }

    private fun onPostError(throwable: Throwable) {
        base.showLoading(false)

    }

    private fun onGetSuccess(response: BaseResponseModel) {
        base.showLoading(false)
        base.showMessage(response.message)

    }

    private fun onGetError(throwable: Throwable) {
        base.showLoading(false)

    }

    private fun getRequest(link: String?) {
        compositeDisposable.add(dataManager.getRequest(link)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onGetSuccess(response) },
                        { throwable -> onGetError(throwable) }))
    }

    private fun onPutSuccess(response: BaseResponseModel) {
        base.showLoading(false)
        base.showMessage(response.message)

    }

    private fun onPutError(throwable: Throwable) {
        base.showLoading(false)

    }

    private fun putRequest(link: String?) {
        compositeDisposable.add(dataManager.putRequest(link)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onPutSuccess(response) },
                        { throwable -> onPutError(throwable) }))
    }

    private fun onDeleteSuccess(response: BaseResponseModel) {
        base.showLoading(false)
        base.showMessage(response.message)

    }

    private fun onDeleteError(throwable: Throwable) {
        base.showLoading(false)

    }

    private fun deleteRequest(link: String?) {
        compositeDisposable.add(dataManager.deleteRequest(link)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onDeleteSuccess(response) },
                        { throwable -> onDeleteError(throwable) }))
    }


    /**
     * Rebuilds a student's login details from stored values alone, with no network call.
     */
    fun createStudentLoginDetails(): StudentLoginDetails {
        val studentLoginDetails = StudentLoginDetails()
        studentLoginDetails.user = createUserBaseModel()
        studentLoginDetails.studentId = dataManager.getStudentId()
        // The parents are stored as a JSON array. The TypeToken subclass keeps the generic element
        // type so Gson builds UserBaseModel items and not maps.
        studentLoginDetails.parents = Gson().fromJson(dataManager.getStudentParents(), StudentParentsTypeToken().type)
        return studentLoginDetails
    }

    fun createTutorLoginDetails(): TutorLoginDetails {
        val tutorLoginDetails = TutorLoginDetails()
        tutorLoginDetails.user = createUserBaseModel()
        tutorLoginDetails.tutorId = dataManager.getTutorId()
        tutorLoginDetails.premiumType = dataManager.getPremiumType()
        tutorLoginDetails.premiumExpiry = dataManager.getPremiumExpiry()
        tutorLoginDetails.premiumStatus = dataManager.getPremiumStatus()
        return tutorLoginDetails
    }

    /**
     * Shared by every role builder here, so each role gets the same stored profile fields.
     */
    fun createUserBaseModel(): UserBaseModel {
        val userBaseModel = UserBaseModel()
        userBaseModel.bio = dataManager.getBio()
        userBaseModel.dob = dataManager.getDob()
        userBaseModel.email = dataManager.getEmail()
        userBaseModel.id = dataManager.getUserId()
        userBaseModel.imageUrl = dataManager.getImageUrl()
        userBaseModel.mobile = dataManager.getMobile()
        userBaseModel.name = dataManager.getName()
        userBaseModel.type = dataManager.getUserType()
        return userBaseModel
    }

    /**
     * The guest id is passed to the constructor; the other roles set their id after construction.
     */
    fun createGuestLoginDetails(): GuestLoginDetails {
        val guestLoginDetails = GuestLoginDetails(dataManager.getGuestId())
        guestLoginDetails.user = createUserBaseModel()
        return guestLoginDetails
    }

    fun createParentLoginDetails(): ParentLoginDetails {
        val parentLoginDetails = ParentLoginDetails()
        parentLoginDetails.user = createUserBaseModel()
        parentLoginDetails.parentId = dataManager.getParentId()
        // The children are parsed from stored JSON through ParentChildrenTypeToken into
        // StudentBaseModel items.
        parentLoginDetails.children = Gson().fromJson(dataManager.getParentChildren(), ParentChildrenTypeToken().type)
        return parentLoginDetails
    }

    fun clearCachedData() {
        base.clearCachedData()
    }


    /**
     * Posts loading, then either the full response or an error.
     */
    fun fetchBottomTabs() {
        bottomTabsResult.value = Resource.loading()
        compositeDisposable.add(dataManager.fetchBottomTabs(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> bottomTabsResult.value = Resource.success(response) },
                        { throwable ->
                            val rExc = throwable as? RetrofitException
                            // The error is posted before it is reported, and FETCH_BOTTOM_TABS
                            // makes retryFailedCall call this method again.
                            bottomTabsResult.value = Resource.error(ApiError(rExc))
                            handleError(rExc, null, "FETCH_BOTTOM_TABS")
                        }))

    }

    /**
     * The organisation code defaults to an empty string.
     */
    fun fetchCustomerFeedback(organisationCode: String? = "") {
        customerFeedbackResult.value = Resource.loading()
        compositeDisposable.add(dataManager.fetchCustomerFeedback(dataManager.getAccessToken(), organisationCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    if (model.customerFeedbackModel?.options == null) {
                        // A response that parses but has no feedback model or no options still
                        // counts as an error, posted with a null ApiError.
                        customerFeedbackResult.value = Resource.error(null as ApiError?)
                    } else {
                        customerFeedbackResult.value = Resource.success(model)
                    }
                },
                        { t ->
                            customerFeedbackResult.value = Resource.error(ApiError(t as? RetrofitException))
                        }))
    }


    /**
     * Turns loading on and hides it on both success and failure.
     */
    fun fetchUserDetails() {
        base.showLoading(true)
        compositeDisposable.add(dataManager.fetchUserDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ jsonObject ->
                    base.showLoading(false)
                    // If parsing gives null, the chain stops here and the organization details are
                    // not fetched.
                    val userLoginDetails = UserLoginDetails.parseUserDetails(jsonObject) ?: return@subscribe
                    fetchOrgDetails(userLoginDetails)
                },
                        { t ->
                            if (t is RetrofitException) {
                                // Only a RetrofitException is reported, so only network failures
                                // can be retried through API_USER_DETAILS.
                                handleError(t, null, "API_USER_DETAILS")
                            }
                            base.showLoading(false)
                        }))
    }


    /**
     * Does nothing unless the application is the app's own application class and it returns a
     * context provider; in that case the provider is reset before the new state is sent with the
     * current token.
     */
    fun updatePlayerState(state: Int) {
        val app = application as? ValmeraApplication
        if (app != null) {
            val contextProvider = app.getContextProvider()
            if (contextProvider != null) {
                contextProvider.reset()
                contextProvider.updatePlayerState(dataManager.getAccessToken(), state)
            }
        }
    }

    /**
     * Chooses at most one app-sharing item to show and records its id among the stored shown ids.
     */
    fun checkAppSharingData(organizationDetails: OrganizationDetails) {
        if (organizationDetails.appSharingDataList != null) {
            var appSharingData: AppSharingData? = null
            val shownIds = dataManager.getShownAppSharingIds()
            val list = ArrayList<AppSharingData>()
            // Null entries are dropped, and the filtered list replaces the original on the
            // organization details.
            for (item in organizationDetails.appSharingDataList) {
                if (item != null) {
                    list.add(item)
                }
            }
            organizationDetails.appSharingDataList = list
            // With a stored set, the first item whose id is not in it is chosen. For example,
            // items [A, B] with shown {A} choose B and store {A, B}; if every id is already
            // stored, nothing is posted.
            if (shownIds != null) {
                // Picks the first item not shown before and remembers its id
                for (item in organizationDetails.appSharingDataList) {
                    if (item != null && !shownIds.contains(item.id)) {
                        val id = item.id
                        if (id != null) {
                            shownIds.add(id)
                        }
                        // The set is stored again even when the chosen item has a null id, in
                        // which case it is unchanged.
                        dataManager.setShownAppSharingIds(shownIds)
                        appSharingData = item
                        break
                    }
                }
            } else if (organizationDetails.appSharingDataList.size > 0) {
                // With no stored set yet, the first item is chosen and a new set holding only its
                // id is stored.
                appSharingData = organizationDetails.appSharingDataList[0]
                if (appSharingData != null) {
                    val newIds = HashSet<String>()
                    val id = appSharingData.id
                    if (id != null) {
                        newIds.add(id)
                    }
                    dataManager.setShownAppSharingIds(newIds)
                }
            }
            // Nothing is posted when no item was chosen.
            if (appSharingData != null) {
                appSharingLiveData.value = DataEvent(true, appSharingData)
            }
        }
    }

    /**
     * Maps the purpose tags passed to handleError back to the matching call; any other tag, or
     * null, does nothing.
     */
    override fun retryFailedCall(args: Bundle?, purpose: String?) {
        when (purpose) {
            "API_USER_DETAILS" -> {
                fetchUserDetails()
            }
            "API_ORG_DETAILS" ->
                mUserLoginDetails?.let { fetchOrgDetails(it) }
            "API_FORCE_UPDATE" ->
                if (args != null)
                    // Runs only when the Bundle saved at failure time is present.
                    checkForceUpdate(args.getString("PARAM_ORG_CODE"), args.getString("PARAM_VERSION_NAME"))
            "FETCH_BOTTOM_TABS" -> {
                fetchBottomTabs()
            }
        }
    }

    /**
     * The contract methods from here down forward to the shared presenter.
     */
    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun getUserBase(): UserBaseModel? {
        return base.getUserBase()
    }

    override fun getOrgDetailsCache(): OrganizationDetails? {
        return base.getOrgDetailsCache()
    }

    override fun isPaidUser(): Boolean {
        return base.isPaidUser()
    }

    override fun refreshOrganization() {
        base.refreshOrganization()
    }

    fun saveOrgDetails(organizationDetails: OrganizationDetails?) {
        base.saveOrgDetails(organizationDetails)

    }

    fun saveUserLoginDetails(userLoginDetails: UserLoginDetails?) {
        base.saveUserLoginDetails(userLoginDetails)
    }

    fun saveTutorLoginDetails(tutorLoginDetails: TutorLoginDetails?) {
        base.saveTutorLoginDetails(tutorLoginDetails)
    }

    fun saveStudentLoginDetails(studentLoginDetails: StudentLoginDetails?) {
        base.saveStudentLoginDetails(studentLoginDetails)
    }

    fun saveGuestLoginDetails(guestLoginDetails: GuestLoginDetails?) {
        base.saveGuestLoginDetails(guestLoginDetails)
    }

    fun saveParentLoginDetails(parentLoginDetails: ParentLoginDetails?) {
        base.saveParentLoginDetails(parentLoginDetails)
    }

    override fun setSelectedBatch(batchSelected: Int?) {
        base.setSelectedBatch(batchSelected)
    }


    override fun isUserVerified(): Boolean {
        return base.isUserVerified()
    }

    override fun isEmailVerified(): Boolean {
        return base.isEmailVerified()
    }

    override fun isOrgSelected(): Boolean {
        return base.isOrgSelected()
    }


    /**
     * Every failure reported in this class passes through here with its purpose tag and any retry
     * arguments.
     */
    override fun handleError(e: RetrofitException?, data: Bundle?, purpose: String?) {
        base.handleError(e, data, purpose)
    }

    override fun checkPermissions(vararg permissions: String): Array<PermissionEnum> {
        return base.checkPermissions(*permissions)
    }

    override fun isPermissionGranted(): Boolean {
        return base.isPermissionGranted()
    }

    override fun showToast(message: String?) {
        base.showToast(message)
    }

    fun isValidOrgCode(orgCode: String?): Boolean {
        return base.isValidOrgCode(orgCode)
    }

    fun clearSessionData() {
        base.clearSessionData()
    }

    override fun isAccountLocked(): Boolean {
        return base.isAccountLocked()
    }


    /**
     * paramOne names the verb and paramTwo holds the link or query. Loading is turned on first.
     */
    fun handleDeeplink(deeplink: DeeplinkModel?) {

        base.showLoading(true)

        // Verb matching is case-sensitive; any unmatched verb or a null deeplink falls through to
        // hide the loading again.
        val requestType = deeplink?.paramOne
        if (deeplink != null && requestType != null) {
            when (requestType) {
                "GET" -> {
                    getRequest(deeplink.paramTwo)
                    return
                }
                "PUT" -> {
                    putRequest(deeplink.paramTwo)
                    return
                }
                "POST" -> {
                    postRequest(deeplink.paramTwo)
                    return
                }
                "GRAPH" -> {
                    // Each matched branch returns and leaves its request helper to hide the
                    // loading. GRAPH builds a body of the form {query: paramTwo, variables:
                    // {...}}.
                    val params = JsonObject()
                    params.addProperty("query", deeplink.paramTwo)
                    // The deeplink's own variables are used when present, otherwise an empty
                    // object; the current token is added under "token" in either case.
                    val variables = deeplink.variables ?: JsonObject()
                    variables.addProperty("token", dataManager.getAccessToken())
                    params.add("variables", variables)

                    graphRequest(params)
                    return
                }
                "DELETE" -> {
                    deleteRequest(deeplink.paramTwo)
                    return
                }
            }
        }

        base.showLoading(false)
    }


    /**
     * Hides the loading on both outcomes and does nothing with the response.
     */
    private fun graphRequest(params: JsonObject) {

        compositeDisposable.add(dataManager.graphRequest(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    base.showLoading(false)
                },
                        { throwable ->
                            base.showLoading(false)
                        }))
    }


    /**
     * Has three cases. With no stored subscriber data, or with data marked pending, it only saves
     * an empty token with the flag true; otherwise it parses the stored JSON and sends it.
     */
    fun syncSubscriberData(){
        try {
            if (!dataManager.hasSubscriberData()) {
               dataManager.saveSubscriberToken("", true)
            } else if (dataManager.hasPendingSubscriberData()) {
                // The pending flag is cleared before the token is saved, so the next call reaches
                // the send branch if data is still stored.
                dataManager.setPendingSubscriberData(false)
                dataManager.saveSubscriberToken("", true)
            }else {
                // Any exception from parsing or building the request lands in the empty catch
                // below, and nothing is sent.
                val subscriberData = Gson().fromJson(dataManager.getSubscriberData(), SubscriberData::class.java)
                compositeDisposable.add(dataManager.updateSubscriber(dataManager.getAccessToken(), buildSubscriberParams(subscriberData))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response -> run {
                            onSubscriberUpdated(response)
                        }
                        },
                                { throwable -> onSubscriberError(throwable) }))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Saves the same empty token with the flag true as the no-data branches, so a successful send
     * ends in the same stored state.
     */
    private fun onSubscriberUpdated(response: SubscriberUpdateResponse){
        dataManager.saveSubscriberToken("", true)
    }

    private fun onSubscriberError(throwable: Throwable) {
        //nothing to handle
    }


    /**
     * Posts loading, then fetches the organization for the given user details and, on success,
     * stores everything before it posts any result.
     */
    fun fetchOrgDetails(userLoginDetails: UserLoginDetails) {
        orgDetailsResult.value = Resource.loading()
        compositeDisposable.add(dataManager.fetchOrgDetails(dataManager.getAccessToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val organizationDetails = response?.orgDetailsData?.organizationDetails
                    // A response that succeeds but has no organization details becomes an error
                    // with a generic Exception.
                    if (organizationDetails != null) {
                        // The organization is attached before saving, so the saved login details
                        // include it.
                        userLoginDetails.organizationDetails = organizationDetails
                        saveUserLoginDetails(userLoginDetails)
                        val userType = userLoginDetails.user.type
                        if (userType == AppConstants.ROLE_TYPE.TUTOR.value) {
                            // The cast relies on userLoginDetails having been created as the
                            // subtype that matches its user type. A type matching none of the four
                            // roles gets only the generic save above.
                            saveTutorLoginDetails(userLoginDetails as TutorLoginDetails)
                        } else if (userType == AppConstants.ROLE_TYPE.STUDENT.value) {
                            saveStudentLoginDetails(userLoginDetails as StudentLoginDetails)
                        } else if (userType == AppConstants.ROLE_TYPE.PARENT.value) {
                            saveParentLoginDetails(userLoginDetails as ParentLoginDetails)
                        } else if (userType == AppConstants.ROLE_TYPE.GUEST.value) {
                            saveGuestLoginDetails(userLoginDetails as GuestLoginDetails)
                        }

                        // Organization flags are applied in this order: category selection, voice
                        // notes, notifications, toolbar items, then the notification count.
                        showCategorySelection(organizationDetails)
                        dataManager.setVoiceNotesEnabled(UserLoginDetails.parseIsVoiceNotesEnabled(organizationDetails))
                        dataManager.setIsNotificationEnabled(UserLoginDetails.parseIsNotificationEnabled(organizationDetails))
                        toolbarItems.value = DataEvent(true, organizationDetails.toolbarItems)
                        dataManager.setUserCounter(UserLoginDetails.parseNotificationCount(userLoginDetails))
                        // The organization is saved before the loaded flag and user details are
                        // posted, so observers that read the cache find it filled.
                        saveOrgDetails(organizationDetails)
                        orgDetailsLoaded.value = true
                        // The success result is posted last, after the loaded flag and user
                        // details.
                        userDetailsLiveData.value = DataEvent(true, userLoginDetails)
                        orgDetailsResult.value = Resource.success(response)
                    } else {
                        orgDetailsResult.value = Resource.error(Exception("Error Occurred"))
                    }
                },
                        { t ->
                            mUserLoginDetails = userLoginDetails
                            // The details were kept just above, so the API_ORG_DETAILS retry can
                            // run again with the same user.
                            orgDetailsResult.value = Resource.error(ApiError(t as? RetrofitException))
                            if (t is RetrofitException)
                                handleError(t, null, "API_ORG_DETAILS")
                        }))

    }
}
