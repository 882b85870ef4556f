/*
 * Screens follow state through three LiveData fields: loading and message are posted, so any
 * thread may set them, while error is set directly. Session reads and saves all go through the
 * field-injected DataManager, so dataManager must be injected before any of them is called. The
 * save methods ignore null details. A failure is wrapped with its bundle and tag in an ApiError,
 * and retry hands those two back to the attached view contract. checkPermissions records the
 * denied set that isPermissionGranted later reads.
 */
package app.base.presenter

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.data.DataManager
import app.network.credentials.CredentialProvider
import app.util.misc.isYesStatus
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import platform.android.PermissionHelper
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/**
 * The view models' base: each view model attaches itself with attachView. The screen observes
 * loading, message and error (BaseActivity.observe); a failed request's retry calls the view
 * model's retryFailedCall with the bundle and tag that request was reported with. It keeps the session: the
 * signed-in user by role and their organisation, through the DataManager.
 */
open class BasePresenter2 @Inject constructor() : BaseViewContract {
    /**
     * Filled by field injection after the constructor runs; as a lateinit property it throws if
     * read before that, so every session method needs injection done first.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Null until attachView; retry does nothing while it is null.
     */
    private var viewContract: BaseViewContract? = null
    /**
     * Denied permissions from the latest checkPermissions call; empty at first, so
     * isPermissionGranted is true before any check.
     */
    private var deniedPermissions = emptyArray<PermissionEnum>()

    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    val error = MutableLiveData<ApiError>()

    fun attachView(viewContract: BaseViewContract) {
        this.viewContract = viewContract
    }

    /**
     * Passes the bundle and tag that handleError stored in the ApiError back to the attached view
     * contract, so it can re-send that call.
     */
    fun retry(error: ApiError) {
        viewContract?.retryFailedCall(error.data, error.tag)
    }

    /** Each failure is shown on its own (the calls arrive on the main thread) and its retry re-sends that call. */
    override fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) {
        // loading is posted but error is set at once, so observers get the error first and loading
        // false on a later pass of the main loop; setting error directly needs the main thread.
        loading.postValue(false)
        error.value = ApiError(e, data, tag)
    }

    /**
     * postValue lets any thread call this; several posts before the main thread runs keep only the
     * last value.
     */
    override fun showLoading(show: Boolean) = loading.postValue(show)

    override fun showMessage(message: String?) = this.message.postValue(message)

    /**
     * Toasts share the message LiveData, so the screen gets them the same way as messages.
     */
    override fun showToast(message: String?) = showMessage(message)

    /**
     * Compares the stored role number with the tutor role's value; isLimitedAccess does the same
     * for the guest role.
     */
    override fun isTutor() = dataManager.userType == AppConstants.ROLE_TYPE.TUTOR.value

    override fun isLimitedAccess() = dataManager.userType == AppConstants.ROLE_TYPE.GUEST.value

    /**
     * Only the nested user is saved; null details or a null user leave the session unchanged, and
     * each save below skips null input the same way.
     */
    fun saveUserLoginDetails(userLoginDetails: UserLoginDetails?) {
        userLoginDetails?.user?.let { dataManager.saveUser(it) }
    }

    fun saveTutorLoginDetails(tutorLoginDetails: TutorLoginDetails?) {
        tutorLoginDetails?.let { dataManager.saveTutor(it) }
    }

    fun saveStudentLoginDetails(studentLoginDetails: StudentLoginDetails?) {
        studentLoginDetails?.let { dataManager.saveStudent(it) }
    }

    fun saveParentLoginDetails(parentLoginDetails: ParentLoginDetails?) {
        parentLoginDetails?.let { dataManager.saveParent(it) }
    }

    fun saveGuestLoginDetails(guestLoginDetails: GuestLoginDetails?) {
        guestLoginDetails?.let { dataManager.saveGuest(it) }
    }

    fun saveOrgDetails(organizationDetails: OrganizationDetails?) {
        organizationDetails?.let { dataManager.saveOrganizationDetails(it) }
    }

    /**
     * This and getOrgDetailsCache both decode the organisation JSON from the store on each call,
     * so they return equal but separate objects.
     */
    override fun getOrganizationDetails() = dataManager.getOrganizationDetails()

    override fun getOrgDetailsCache() = dataManager.getOrganizationDetails()

    override fun getUserBase() = dataManager.getUser()

    /**
     * A null batch is stored as -1, the same value getSelectedBatchId reports when nothing is
     * stored, so clearing and never setting read back alike.
     */
    override fun setSelectedBatch(batchSelected: Int?) = dataManager.setSelectedBatchId(batchSelected ?: -1)

    override fun isPaidUser() = dataManager.getPremiumStatus().isYesStatus()

    /**
     * These three read flags from the saved user, which is decoded again on each call.
     */
    override fun isUserVerified() = getUserBase()?.isVerified.isYesStatus()

    override fun isEmailVerified() = getUserBase()?.isEmailVerified.isYesStatus()

    override fun isAccountLocked() = getUserBase()?.isAccountLocked.isYesStatus()

    /**
     * True once saveOrgDetails has stored details that decode to an object.
     */
    override fun isOrgSelected() = getOrganizationDetails() != null

    /**
     * Null or empty codes fail even when the configured code is empty too; otherwise the match is
     * exact and case-sensitive, so "ABC" does not match "abc".
     */
    fun isValidOrgCode(orgCode: String?) = !orgCode.isNullOrEmpty() && orgCode == CredentialProvider.orgCode

    /**
     * Keeps the permissions not yet granted, mapped to PermissionEnum; one with no enum mapping is
     * dropped, so it counts neither in the result nor against isPermissionGranted. Asking for two
     * permissions with only the first granted returns the second's entry alone.
     */
    override fun checkPermissions(vararg permissions: String): Array<PermissionEnum> {
        deniedPermissions = permissions.filterNot { PermissionHelper.hasPermission(it) }
            .mapNotNull { PermissionEnum.fromManifestPermission(it) }.toTypedArray()
        return deniedPermissions
    }

    /**
     * Reflects only the latest checkPermissions call, not the current system state.
     */
    override fun isPermissionGranted() = deniedPermissions.isEmpty()

    /**
     * Clears the session preferences only; the user and organisation JSON in the store stay until
     * clearCachedData.
     */
    fun clearSessionData() = dataManager.clearSession()

    fun clearCachedData() = dataManager.clearCachedData()
}
