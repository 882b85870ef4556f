package app.prefs

import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants

/**
 * Storage contract for per-user session state; implementations are not shown, so defaults on a
 * missing key are not fixed here.
 */
interface SessionPrefs {
    fun setEmail(arg1: String?)
    fun getEmailAddress(): String?
    fun setNickname(arg1: String?)
    fun setMobile(arg1: String?)
    fun getCurrentUserImageUrl(): String?
    fun setUserType(arg1: Int)
    fun getOrgName(): String?
    fun getBaseUrl(): String?
    fun getSessionToken(): String?
    /**
     * Callers should treat every getter as possibly returning its empty default after this runs.
     */
    fun clearSession()
    fun getStudentName(): String?
    fun getPreviousUrl(): String?
    fun saveCredentials(
        arg1: String?,
        arg2: String?
    )
    fun getUserId(): Int
    fun setUtmDataSynced(arg1: Boolean)
    fun getCourseId(): Int
    fun setCurrentUserId(arg1: Int)
    fun getCurrentUserId(): Int
    /**
     * Nullable so that "never synced" can be stored distinctly from a zero timestamp.
     */
    fun getLastSyncTime(): Long?
    fun getTotalCount(): Int
    fun setEnquiryCaretakerTutorId(arg1: Int)
    fun getSource(): String?
    fun setAnalyticsEnabled(arg1: Boolean)
    fun setCurrentParentId(arg1: Int)
    fun getVideoTitle(): String?
    fun isSubscribed(): Boolean
    fun setNewNotificationCount(arg1: Int)
    fun getAvatarUrl(): String?
    fun setCurrentUserBio(arg1: String?)
    fun setBatchId(arg1: Int)
    fun setCurrentUserName(arg1: String?)
    fun setSurveyHash(
        arg1: String?,
        arg2: Int
    )
    fun setNotificationFlag(arg1: Int)
    fun setMaxBitrate(arg1: Int)
    fun setSelectedPosition(arg1: Int)
    /**
     * Takes a mutable ArrayList; whether the list is copied on save is left to the implementation.
     */
    fun setHelpVideos(arg1: ArrayList<HelpVideoData>?)
    fun setDensity(arg1: Int)
    fun setBatchSize(arg1: Int)
    fun setGuestId(arg1: Int)
    fun setPageLimit(arg1: Int)
    fun hasPurchased(arg1: String?): Boolean
    fun setSyncInterval(arg1: Int)
    fun setCompleted(arg1: Boolean)
    fun setDarkMode(arg1: Boolean)
    fun setCurrentStudentId(arg1: Int)
    fun setVoiceNoteFlag(arg1: Int)
    fun setCurrency(arg1: String?)
    fun getHelpVideos(): ArrayList<HelpVideoData>?
    fun saveSelectedState(
        arg1: String?,
        arg2: String?
    )
    /**
     * Map from flag name to on/off; a name absent from the map has no value defined by this
     * contract.
     */
    fun setFeatureFlags(arg1: Map<String, Boolean>?)
    fun getPlaybackSpeed(): Float
    fun isDebug(): Boolean
    fun saveUtmData(
        arg1: UtmModel?,
        arg2: String?
    )
    fun setLanguageCode(arg1: String?)
    fun setCurrentUserDob(arg1: String?)
    fun setSubdomain(arg1: String?)
    fun isUpdateSubscriberLoading(): Boolean
    fun setPageIndex(arg1: Int)
    fun setSubscriberData(
        arg1: String?,
        arg2: Boolean
    )
    fun getFeatureFlags(): Map<String, Boolean>?
    /**
     * Takes a HashSet, so duplicate ids collapse to one entry before storage.
     */
    fun setShownDialogIds(arg1: HashSet<String>?)
    fun setLastViewedItem(
        arg1: String,
        arg2: Int
    )
    fun isTrial(): Boolean
    fun setReferrer(arg1: String?)
    fun getShownDialogIds(): HashSet<String>?
    fun hasSeen(arg1: String?): Boolean
    fun setCity(arg1: String?)
    fun setOffset(arg1: Int)
    fun setCoupon(arg1: String?)
    fun getVersionCode(): Int
    fun setScreenSize(
        arg1: Int,
        arg2: Int
    )
    fun setGoogleApiKey(arg1: String?)
    fun setCurrentUserType(arg1: Int)
    fun setComment(arg1: String?)
    fun isLoggedIn(): Boolean
    fun setTutorialShown(arg1: Boolean)
    /**
     * Four string parts are saved in one call, so they can be written together rather than one
     * field at a time.
     */
    fun saveAuthDetails(
        arg1: String?,
        arg2: String?,
        arg3: String?,
        arg4: String?
    )
    fun setLoggedIn(arg1: Boolean)
    fun getCurrentUserBio(): String?
    fun getPositionFor(arg1: String): Int
    fun setRank(arg1: Int)
    fun getTooltipCount(): Int
    fun getCurrentUserDob(): String?
    fun setPlaybackSpeed(arg1: Float)
    fun setAvatarUrl(arg1: String?)
    fun getMaxStreams(): Int
    fun getUtmModel(): UtmModel?
    /**
     * Takes the mode as an AppConstants enum value rather than a raw int.
     */
    fun setLoggedInMode(arg1: AppConstants.LoggedInMode)
    fun getTimeOffset(): Int
    fun getCurrentTutorId(): Int
    fun getOverviewState(): GetOverviewModel.States
    fun getCountryCode(): String?
    fun getSortOrder(): Int
    fun getBufferSize(): Int
    fun getSessionName(): String?
    fun getWidth(): Int
    fun setSelectedTab(arg1: Int)
    fun getOffsetFor(arg1: Int): Int
    fun getThumbnailUrl(): String?
    fun getVideoUrl(): String?
    fun getMaxBitrate(): Int
    fun getCurrentStudentId(): Int
    fun setPurchaseId(arg1: String?)
    fun getSubscriberData(): String
    fun setAccessToken(arg1: String?)
    fun getAccessToken(): String?
    fun getCount(): Int
    fun setLastSyncTimeValue(arg1: Long?)
    fun setWatchedSeconds(arg1: Int)
    fun setDeviceToken(arg1: String?)
    fun getDeviceToken(): String?
    fun isBookmarked(arg1: String?): Boolean
    fun isCompleted(): Boolean
    fun setUpdateSubscriberLoading(arg1: Boolean)
    fun isFirstLaunch(): Boolean
    fun isPremium(): Boolean
    fun setDebug(arg1: Boolean)
    fun isTokenValid(): Boolean
    fun getNickname(): String?
    fun getComment(): String?
    fun getCurrentUserMobile(): String?
    fun setCurrentUserMobile(arg1: String?)
    fun setCurrentUserImageUrl(arg1: String?)
    fun setPlan(arg1: String?)
    fun setLanguage(arg1: String?)
    fun setCameraEnabled(arg1: Boolean)
    fun setAutoSync(arg1: Boolean)
    fun setEmailAddress(arg1: String?)
    fun setViewingStudentId(arg1: Int)
    fun isPushEnabled(): Boolean
    fun setOrgName(arg1: String?)
    fun setPageSize(arg1: Int)
    fun setCurrentStudentParents(arg1: String?)
    fun getCurrentStudentParents(): String?
    fun getSourceUrl(): String?
    fun getCurrentUserName(): String?
    fun getGuestId(): Int
    fun getAppState(): Int
    fun getCurrentUserType(): Int
    fun getSubdomain(): String?
    fun getLoggedInMode(): Int
    fun getCurrentParentId(): Int
    fun getOrientation(): Int
    fun getLastSeenVersion(): Int
    fun setCurrentTutorId(arg1: Int)
    fun getVideoId(): String?
    fun setVideoId(arg1: String?)
    fun setCurrentParentChildren(arg1: String?)
    fun getCurrentParentChildren(): String?
    fun setBatchName(arg1: String?)
    fun getBatchName(): String?
    fun setPreviousUrl(arg1: String?)
    fun getAttempts(): Int
    fun setNotificationCount(arg1: Int)
    fun getBatchId(): Int
    fun getPremiumType(): String?
    fun setPremiumType(arg1: String?)
    fun getViewingStudentId(): Int
    fun getSurveyHash(arg1: Int): String?
}
