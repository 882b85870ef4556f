/*
 * Declares the contract for per-session key-value state: user and organisation identity, tokens,
 * feature switches, UTM attribution, notification settings, and UI bookkeeping such as tooltips,
 * shown dialogs and list positions. Values mostly come as setter and getter pairs, but a few
 * members only read, such as getOffsetFor, or only write, such as setScreenSize. setLoggedInMode
 * takes an AppConstants.LoggedInMode, but getLoggedInMode returns an Int, so callers read back an
 * Int rather than the enum.
 */
package app.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants

/**
 * Defaults are not part of this contract: the implementing class decides what a getter returns
 * before its setter has ever run.
 */
interface SessionPrefs {
    fun setUserCreatedDate(arg1: String?)
    fun getEmailAddress(): String?
    fun setContactUsDeeplink(arg1: String?)
    fun setGuestTotalOrgStudents(arg1: String?)
    fun getCurrentUserImageUrl(): String?
    fun setRestrictScreenCast(arg1: Int)
    fun getLastUsedMobileNumber(): String?
    fun getBackupUserLastUsedNumber(): String?
    fun getSessionToken(): String?
    fun clearSession()
    /**
     * The backup-user getters for mobile, email, name and last used number relate to
     * saveBackupUserDetails, which takes four Strings in one call. The contract does not say which
     * argument feeds which getter.
     */
    fun getBackupUserMobile(): String?
    fun getRefreshToken(): String?
    fun saveCredentials(
        arg1: String?,
        arg2: String?
    )
    /**
     * This getter and the other setting switches (SMS, notification, content store, web socket,
     * watermark) use Int rather than Boolean, so the type does not limit them to two values.
     */
    fun getEmailSetting(): Int
    fun setUtmDataSynced(arg1: Boolean)
    fun getContentStoreSetting(): Int
    fun setCurrentUserId(arg1: Int)
    fun getCurrentUserId(): Int
    /**
     * The matching setter is setLastSyncTimeValue. Both sides use Long?, so a null can be stored
     * and a null can come back.
     */
    fun getLastSyncTime(): Long?
    fun getWebSocketEnabled(): Int
    fun setEnquiryCaretakerTutorId(arg1: Int)
    fun getUtmReferrerUrl(): String?
    fun setAnalyticsEnabled(arg1: Boolean)
    fun setCurrentParentId(arg1: Int)
    fun getVideoTitle(): String?
    fun isSubscribed(): Boolean
    fun setNewNotificationCount(arg1: Int)
    fun getBackupUserEmail(): String?
    fun setCurrentUserBio(arg1: String?)
    fun setBatchId(arg1: Int)
    fun setCurrentUserName(arg1: String?)
    /**
     * getSurveyHash takes only the Int, so a stored hash is read back by passing the same Int
     * given here.
     */
    fun setSurveyHash(
        arg1: String?,
        arg2: Int
    )
    fun setNotificationFlag(arg1: Int)
    fun setCaretakerTutorId(arg1: Int)
    fun setWatermarkActive(arg1: Int)
    fun setHelpVideos(arg1: ArrayList<HelpVideoData>?)
    fun setSmsSetting(arg1: Int)
    fun setEmailSetting(arg1: Int)
    fun setGuestId(arg1: Int)
    fun setSignedUpCount(arg1: Int)
    fun hasPurchased(arg1: String?): Boolean
    fun setNotificationSetting(arg1: Int)
    fun setNotificationSoundEnabled(arg1: Boolean)
    fun setNotificationVibrateEnabled(arg1: Boolean)
    fun setCurrentStudentId(arg1: Int)
    fun setVoiceNoteFlag(arg1: Int)
    fun setFacebookAppId(arg1: String?)
    fun getHelpVideos(): ArrayList<HelpVideoData>?
    fun saveSelectedState(
        arg1: String?,
        arg2: String?
    )
    /**
     * Map from permission name to on/off; a name absent from the map has no value defined by this
     * contract.
     */
    fun setAppPermissionsStatus(arg1: Map<String, Boolean>?)
    fun getTutorTaxAmount(): Float
    fun isSubscriberDataFlag(): Boolean
    fun saveUtmData(
        arg1: UtmModel?,
        arg2: String?
    )
    fun setLanguageCode(arg1: String?)
    fun setCurrentUserDob(arg1: String?)
    fun setFcmDeviceId(arg1: String?)
    fun isUpdateSubscriberLoading(): Boolean
    fun setWebSocketEnabled(arg1: Int)
    /**
     * Accepts a nullable String, yet getSubscriberData returns a non-null String, so the
     * implementation must supply a value whenever null was stored.
     */
    fun setSubscriberData(
        arg1: String?,
        arg2: Boolean
    )
    fun getAppPermissionsStatus(): Map<String, Boolean>?
    fun setShownDialogIds(arg1: HashSet<String>?)
    /**
     * Keyed by a non-null String and read back with getPositionFor using the same key. A key that
     * was never set still returns an Int chosen by the implementation.
     */
    fun setPositionFor(
        arg1: String,
        arg2: Int
    )
    fun isTrial(): Boolean
    fun setCourseMaxCoupon(arg1: String?)
    fun getShownDialogIds(): HashSet<String>?
    fun hasSeen(arg1: String?): Boolean
    fun setCity(arg1: String?)
    fun setGroupStudyEnabled(arg1: Int)
    fun setOrgCreatedDate(arg1: String?)
    fun getNewNotificationCount(): Int
    fun setScreenSize(
        arg1: Int,
        arg2: Int
    )
    fun setGoogleApiKey(arg1: String?)
    fun setCurrentUserType(arg1: Int)
    fun setOrgDrawerData(arg1: String?)
    fun shouldShowInfoHint(): Boolean
    fun setTutorialShown(arg1: Boolean)
    fun saveBackupUserDetails(
        arg1: String?,
        arg2: String?,
        arg3: String?,
        arg4: String?
    )
    fun setShowInfoHint(arg1: Boolean)
    fun getCurrentUserBio(): String?
    fun getPositionFor(arg1: String): Int
    fun setUxcamEnabled(arg1: Int)
    fun getTooltipCount(): Int
    fun getCurrentUserDob(): String?
    fun setTutorTaxAmount(arg1: Float)
    fun setRemovedGuestToken(arg1: String?)
    fun getRestrictScreenCast(): Int
    fun getUtmModel(): UtmModel?
    fun setLoggedInMode(arg1: AppConstants.LoggedInMode)
    fun getSmsSetting(): Int
    fun getCurrentTutorId(): Int
    fun getSelectedState(): GetOverviewModel.States
    fun getRemovedGuestToken(): String?
    fun getUxcamEnabled(): Int
    fun getEnquiryCaretakerTutorId(): Int
    fun getBackupUserName(): String?
    fun getWatermarkActive(): Int
    fun setContentStoreSetting(arg1: Int)
    /**
     * No setter for this exists in the interface. Its key is an Int, unlike the String key used by
     * getPositionFor.
     */
    fun getOffsetFor(arg1: Int): Int
    fun getThumbnailUrl(): String?
    fun getCourseMaxCoupon(): String?
    fun getCaretakerTutorId(): Int
    fun getCurrentStudentId(): Int
    fun setPurchaseId(arg1: String?)
    fun getSubscriberData(): String
    fun setAccessToken(arg1: String?)
    fun getAccessToken(): String?
    fun getVoiceNoteFlag(): Int
    fun setLastSyncTimeValue(arg1: Long?)
    fun setTooltipCount(arg1: Int)
    fun setTooltipDate(arg1: String?)
    fun getTooltipDate(): String?
    fun isBookmarked(arg1: String?): Boolean
    fun isNotificationSoundEnabled(): Boolean
    fun setUpdateSubscriberLoading(arg1: Boolean)
    fun isNotificationVibrateEnabled(): Boolean
    fun isPremium(): Boolean
    fun setSubscriberDataFlag(arg1: Boolean)
    /**
     * This sent flag is separate from the stored id: setFcmDeviceId does not take it, so storing a
     * new id and marking it as sent take two calls.
     */
    fun isFcmDeviceIdSent(): Boolean
    fun getContactUsDeeplink(): String?
    fun getOrgDrawerData(): String?
    fun getCurrentUserMobile(): String?
    fun setCurrentUserMobile(arg1: String?)
    fun setCurrentUserImageUrl(arg1: String?)
    fun setPlan(arg1: String?)
    fun setAppUsageStartDate(arg1: String?)
    fun setCameraEnabled(arg1: Boolean)
    fun setFcmDeviceIdSent(arg1: Boolean)
    fun setEmailAddress(arg1: String?)
    fun setViewingStudentId(arg1: Int)
    fun isUtmDataSynced(): Boolean
    fun setLastUsedMobileNumber(arg1: String?)
    fun setFreeStudyMaterialCount(arg1: Int)
    fun setCurrentStudentParents(arg1: String?)
    fun getCurrentStudentParents(): String?
    fun getGuestTotalOrgStudents(): String?
    fun getCurrentUserName(): String?
    fun getGuestId(): Int
    fun getStoreEnabled(): Int
    fun getCurrentUserType(): Int
    fun getFcmDeviceId(): String?
    fun getLoggedInMode(): Int
    fun getCurrentParentId(): Int
    fun getNotificationFlag(): Int
    fun getGroupStudyEnabled(): Int
    fun setCurrentTutorId(arg1: Int)
    fun getYoutubeHtmlScript(): String?
    fun setYoutubeHtmlScript(arg1: String?)
    fun setCurrentParentChildren(arg1: String?)
    fun getCurrentParentChildren(): String?
    fun setCachedOrgDetails(arg1: String?)
    fun getCachedOrgDetails(): String?
    fun setRefreshToken(arg1: String?)
    fun getGuestNotificationEnabled(): Int
    fun setStoreEnabled(arg1: Int)
    fun getBatchId(): Int
    fun getPremiumType(): String?
    fun setPremiumType(arg1: String?)
    fun getViewingStudentId(): Int
    /**
     * Returns String?, so an Int that was never passed to setSurveyHash may give null.
     */
    fun getSurveyHash(arg1: Int): String?
}
