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
    fun setEmail(arg1: String)
    fun getEmailAddress(): String
    fun setNickname(arg1: String)
    fun setMobile(arg1: String)
    fun getFcmToken(): String
    fun setUserType(arg1: Int)
    fun getDeviceId(): String
    fun getUuid(): String
    fun getOrgId(): Int
    fun getOrgName(): String
    fun getBaseUrl(): String
    fun getSessionToken(): String
    /**
     * Callers should treat every getter as possibly returning its empty default after this runs.
     */
    fun clearSession()
    fun setInstituteName(arg1: String)
    fun getCourseSlug(): String
    fun getStudentName(): String
    fun getPreviousUrl(): String
    fun saveCredentials(
        arg1: String,
        arg2: String
    )
    fun getName(): String
    fun getUserName(): String
    fun getUserId(): Int
    fun setPushEnabled(arg1: Boolean)
    fun getCourseId(): Int
    fun setVersionCode(arg1: Int)
    fun getCurrentIndex(): Int
    /**
     * Nullable so that "never synced" can be stored distinctly from a zero timestamp.
     */
    fun getLastSyncTime(): Long?
    fun getTotalCount(): Int
    fun setTimeout(arg1: Int)
    fun getRefreshToken(): String
    fun getSource(): String
    fun setAnalyticsEnabled(arg1: Boolean)
    fun setRetryCount(arg1: Int)
    fun getVideoTitle(): String
    fun isSubscribed(): Boolean
    fun getSecret(): String
    fun setIndex(arg1: Int)
    fun getAvatarUrl(): String
    fun setImageUrl(arg1: String)
    fun setBatchId(arg1: Int)
    fun isNotificationsEnabled(): Boolean
    fun setSourceUrl(arg1: String)
    fun setTag(arg1: String)
    fun setTitle(arg1: String)
    fun setSlot(
        arg1: String,
        arg2: Int
    )
    fun setOrientation(arg1: Int)
    fun setMaxBitrate(arg1: Int)
    fun setSelectedPosition(arg1: Int)
    fun getAppVersion(): String
    /**
     * Takes a mutable ArrayList; whether the list is copied on save is left to the implementation.
     */
    fun setHelpVideos(arg1: ArrayList<HelpVideoData>)
    fun setDensity(arg1: Int)
    fun setBatchSize(arg1: Int)
    fun isOfflineMode(): Boolean
    fun setSessionId(arg1: String)
    fun setVolume(arg1: Int)
    fun setPageLimit(arg1: Int)
    fun hasPurchased(arg1: String): Boolean
    fun setSyncInterval(arg1: Int)
    fun setCompleted(arg1: Boolean)
    fun setDarkMode(arg1: Boolean)
    fun setScrollPosition(arg1: Int)
    fun setSortMode(arg1: Int)
    fun setCurrency(arg1: String)
    fun getHelpVideos(): ArrayList<HelpVideoData>
    fun saveLocalePair(
        arg1: String,
        arg2: String
    )
    fun setRetryLimit(arg1: Int)
    fun setBitrate(arg1: Int)
    fun setStreamKey(arg1: String)
    fun getIpAddress(): String
    /**
     * Map from flag name to on/off; a name absent from the map has no value defined by this
     * contract.
     */
    fun setFeatureFlags(arg1: Map<String, Boolean>)
    fun getPlaybackSpeed(): Float
    fun setCamera(arg1: Boolean)
    fun isDebug(): Boolean
    fun saveUtmData(
        arg1: UtmModel,
        arg2: String
    )
    fun setLanguageCode(arg1: String)
    fun setDeviceName(arg1: String)
    fun setSubdomain(arg1: String)
    fun isMuted(): Boolean
    fun setCountry(arg1: String)
    fun setPageIndex(arg1: Int)
    fun isEnabled(): Boolean
    fun setFlag(
        arg1: String,
        arg2: Boolean
    )
    fun setAppState(arg1: Int)
    fun getFeatureFlags(): Map<String, Boolean>
    /**
     * Takes a HashSet, so duplicate ids collapse to one entry before storage.
     */
    fun setSelectedIds(arg1: HashSet<String>)
    fun setLastViewedItem(
        arg1: String,
        arg2: Int
    )
    fun isTrial(): Boolean
    fun setReferrer(arg1: String)
    fun getSelectedIds(): HashSet<String>
    fun hasSeen(arg1: String): Boolean
    fun setCity(arg1: String)
    fun getNotificationCount(): Int
    fun setOffset(arg1: Int)
    fun setCoupon(arg1: String)
    fun isCameraEnabled(): Boolean
    fun setOnboardingDone(arg1: Boolean)
    fun getVersionCode(): Int
    fun setDebugMode(arg1: Boolean)
    fun setScreenSize(
        arg1: Int,
        arg2: Int
    )
    fun setDeepLink(arg1: String)
    fun setHeight(arg1: Int)
    fun setComment(arg1: String)
    fun getPosition(): Int
    fun setAppClosed(arg1: Boolean)
    fun isLoggedIn(): Boolean
    fun setTutorialShown(arg1: Boolean)
    fun getMaxAttempts(): Int
    /**
     * Four string parts are saved in one call, so they can be written together rather than one
     * field at a time.
     */
    fun saveAuthDetails(
        arg1: String,
        arg2: String,
        arg3: String,
        arg4: String
    )
    fun getDuration(): Int
    fun setLoggedIn(arg1: Boolean)
    fun getPageSize(): Int
    fun setBufferSize(arg1: Int)
    fun hasConsented(arg1: String): Boolean
    fun setPreviewUrl(arg1: String)
    fun setThumbnailUrl(arg1: String)
    fun setLocale(arg1: String)
    fun isConnected(): Boolean
    fun getLastPosition(): Int
    fun getBannerText(): String
    fun getPositionFor(arg1: String): Int
    fun setRank(arg1: String)
    fun getLimit(): Int
    fun getLocale(): String
    fun setPlaybackSpeed(arg1: Float)
    fun setAvatarUrl(arg1: String)
    fun setTagLine(arg1: String)
    fun setReceipt(arg1: String)
    /**
     * Passing null is allowed and pairs with the nullable getter above.
     */
    fun setLastSyncTime(arg1: Long?)
    fun getValueFor(arg1: Int): String
    fun getPlatform(): String
    fun getThemeName(): String
    fun getProgress(): Int
    fun getStreamKey(): String
    fun getMaxStreams(): Int
    fun getUtmModel(): UtmModel
    fun setBaseUrl(arg1: String)
    fun setCourseSlug(arg1: String)
    /**
     * Takes the mode as an AppConstants enum value rather than a raw int.
     */
    fun setLoggedInMode(arg1: AppConstants.LoggedInMode)
    fun getTimeOffset(): Int
    fun getCurrentTab(): Int
    fun getOverviewState(): GetOverviewModel.States
    fun setMaxDownloads(arg1: Int)
    fun getCountryCode(): String
    fun getSortOrder(): Int
    fun getBufferSize(): Int
    fun getSessionName(): String
    fun getCourseName(): String
    fun getWidth(): Int
    fun setSelectedTab(arg1: Int)
    fun getOffsetFor(arg1: Int): Int
    fun setProgress(arg1: Int)
    fun getThumbnailUrl(): String
    fun getVideoUrl(): String
    fun getRetryLimit(): Int
    fun getMaxBitrate(): Int
    fun setFcmToken(arg1: String)
    fun getSearchQuery(): String
    fun getPageIndex(): Int
    fun getScrollPosition(): Int
    fun getMaxDownloads(): Int
}
