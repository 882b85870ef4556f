package app.base.presenter

import android.os.Bundle
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import rebus.permissionutils.PermissionEnum

/**
 * What a view model shares with its BasePresenter2 (usually `BaseViewContract by base`): the
 * error sink handleError, and the retry hook retryFailedCall that the presenter calls back with
 * the bundle and tag of the request that failed; and the session that BasePresenter2 keeps.
 */
interface BaseViewContract {
    /**
     * This default does nothing, so retry is a no-op for a view model that doesn't override it.
     */
    fun retryFailedCall(data: Bundle?, tag: String?) {}

    /**
     * This default drops the error; BasePresenter2 overrides it to publish the error for the
     * screen.
     */
    fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) {}

    fun showLoading(show: Boolean) {}

    fun showMessage(message: String?) {}

    fun showToast(message: String?) {}

    /**
     * The defaults answer as if no one were signed in; BasePresenter2 overrides them with the
     * stored session.
     */
    fun isTutor(): Boolean = false

    fun getOrganizationDetails(): OrganizationDetails? = null

    /** The permissions among these that the app does not hold yet. */
    fun checkPermissions(vararg permissions: String): Array<PermissionEnum> = emptyArray()

    fun getHelpVideos(): ArrayList<HelpVideoData> = ArrayList()

    /** A user with limited access (a guest) sends no student id with the requests that take one. */
    fun isLimitedAccess(): Boolean = false

    /**
     * BasePresenter2 keeps this default, so it always answers false there.
     */
    fun isOffline(): Boolean = false

    fun getOrgDetailsCache(): OrganizationDetails? = null

    fun getUserBase(): UserBaseModel? = null

    fun refreshOrganization() {}

    fun setSelectedBatch(batchSelected: Int?) {}

    fun isPaidUser(): Boolean = false

    fun isUserVerified(): Boolean = false

    fun isEmailVerified(): Boolean = false

    fun isOrgSelected(): Boolean = false

    fun isAccountLocked(): Boolean = false

    /** Whether the permissions last checked are all held. */
    fun isPermissionGranted(): Boolean = false
}
