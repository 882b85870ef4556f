/*
 * Keeps the app's session data, settings and cached values in two private SharedPreferences files.
 * The user file is emptied by clearSession. The app file outlives a logout. Each getter reads a
 * fixed key and falls back to a default that stands for "unset", and each setter writes that key,
 * mostly with apply. Structured values such as UTM data, help videos, shown dialog ids and
 * permission status are stored as Gson JSON strings and parsed back through the nested TypeToken
 * classes. Three survey-gating methods share one pattern of last-offered hash, timestamp and count
 * keys, and saveCredentials marks a hash as completed for them.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils

import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * One instance per injector scope, so every class that injects it reads and writes through the
 * same two preference handles. The two file names come from the "user_pref" and "app_pref" named
 * bindings.
 */
@Singleton
class SharedPrefsManager @Inject constructor(
    context: Context,
    @Named("user_pref") userPrefFileName: String?,
    @Named("app_pref") appPrefFileName: String?
) : SessionPrefs {

    /**
     * The per-user file. It also holds the free-form keys that setPositionFor and setScreenSize
     * create, so clearSession removes those as well.
     */
    private val userPrefs =
        context.getSharedPreferences(userPrefFileName, Context.MODE_PRIVATE)
    /**
     * The app-wide file. A getter and its setter must name the same field, because the two files
     * never see each other's keys.
     */
    private val appPrefs =
        context.getSharedPreferences(appPrefFileName, Context.MODE_PRIVATE)

    /**
     * This reads the key that setRestrictScreenCast writes, in appPrefs.
     */
    override fun getRestrictScreenCast(): Int {
        // Returns 0 both when nothing is stored and when 0 was stored, so callers cannot tell the
        // two apart.
        return appPrefs.getInt("PREF_KEY_RESTRICT_SCREEN_CAST", 0)
    }

    override fun setRestrictScreenCast(restrict: Int) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getRestrictScreenCast right after this already sees the new value.
        appPrefs.edit().putInt("PREF_KEY_RESTRICT_SCREEN_CAST", restrict).apply()
    }

    override fun setGoogleApiKey(api: String?) {
        // TextUtils.isEmpty treats null and "" alike, so neither of them replaces a key that is
        // already stored, and this method can never clear the key.
        if (!TextUtils.isEmpty(api)) userPrefs.edit().putString("PREF_KEY_GOOGLE_API", api).apply()
    }

    override fun setLoggedInMode(mode: AppConstants.LoggedInMode) {
        // Stores the enum's type number, not the enum. getLoggedInMode returns that raw Int.
        userPrefs.edit().putInt("PREF_KEY_USER_LOGGED_IN_MODE", mode.type).apply()
    }

    /**
     * This reads the key that setCourseMaxCoupon writes, in appPrefs.
     */
    override fun getCourseMaxCoupon(): String? {
        // Returns null until setCourseMaxCoupon stores a value.
        return appPrefs.getString("PREF_KEY_COURSE_MAX_COUPON", null)
    }

    override fun getUtmModel(): UtmModel? {
        // With nothing stored, the default "" goes to Gson, which returns null for empty input.
        // The result is therefore null until saveUtmData runs, and malformed stored JSON makes
        // Gson throw.
        return Gson().fromJson(userPrefs.getString("PREF_KEY_UTM_DATA", ""), UtmModel::class.java)
    }

    override fun getUtmReferrerUrl(): String? {
        // Returns "" rather than null when the key is unset.
        return userPrefs.getString("PREF_KEY_UTM_STR", "")
    }

    override fun saveUtmData(model: UtmModel?, str: String?) {
        // Both strings go through one editor, so they are written in the same apply. A null model
        // serializes to the text null, which getUtmModel reads back as null. A null str removes
        // the referrer key, as putString with null does.
        userPrefs.edit().putString("PREF_KEY_UTM_DATA", Gson().toJson(model))
            .putString("PREF_KEY_UTM_STR", str).apply()
    }

    /**
     * setContentStoreSetting writes this key. The value is 0 when unset.
     */
    override fun getContentStoreSetting(): Int {
        return userPrefs.getInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", 0)
    }

    override fun setEmailSetting(setting: Int) {
        userPrefs.edit().putInt("PREF_KEY_USER_SETTINGS_EMAIL", setting).apply()
    }

    override fun setOrgCreatedDate(date: String?) {
        userPrefs.edit().putString("PREF_KEY_ORG_CREATED_DATE", date).apply()
    }

    override fun setPurchaseId(id: String?) {
        // Written under the key that getVideoTitle reads, so that getter returns the id set here.
        appPrefs.edit().putString("PREF_KEY_AMS_SESSION_ID", id).apply()
    }

    override fun getVideoTitle(): String? {
        // Returns null when unset or after the key is removed.
        return appPrefs.getString("PREF_KEY_AMS_SESSION_ID", null)
    }

    /**
     * A null value throws, because of !!. An empty value removes both keys. After that,
     * isSubscriberDataFlag reads its default of true, since it shares PREF_KEY_IS_SUBSCRIBER_DATA.
     */
    override fun setSubscriberData(value: String?, enabled: Boolean) {

        if (value!!.isNotEmpty()) {
            userPrefs.apply {
                // The string and the flag go through two separate edits, each applied on its own,
                // so they are not written as one unit.
                edit().putString("PREF_KEY_SUBSCRIBER_DATA", value).apply()
                edit().putBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", enabled).apply()
            }
        } else {
            userPrefs.apply {
                // Both keys are removed. This leaves getSubscriberData returning its default of
                // "".
                edit().remove("PREF_KEY_SUBSCRIBER_DATA").apply()
                edit().remove("PREF_KEY_IS_SUBSCRIBER_DATA").apply()
            }
        }


    }

    override fun getSubscriberData(): String {
        // When the key is absent, the non-null default "" comes back, so the !! does not throw in
        // that case.
        return userPrefs.getString("PREF_KEY_SUBSCRIBER_DATA", "")!!
    }

    /**
     * -1 means never set. setSmsSetting writes this key.
     */
    override fun getSmsSetting(): Int {
        return userPrefs.getInt("PREF_KEY_USER_SETTINGS_SMS", -1)
    }

    override fun setAccessToken(token: String?) {
        userPrefs.edit().putString("PREF_KEY_ACCESS_TOKEN", token).apply()
    }

    override fun getAccessToken(): String? {
        // Returns null when unset, after clearSession, or after setAccessToken(null), because
        // putString with null removes the key.
        return userPrefs.getString("PREF_KEY_ACCESS_TOKEN", null)
    }

    /**
     * setVoiceNoteFlag writes this key.
     */
    override fun getVoiceNoteFlag(): Int {
        // Unset reads as STATUS.NO's value.
        return userPrefs.getInt("PREF_KEY_VOICE_NOTE_FLAG", AppConstants.STATUS.NO.value)
    }

    override fun setVoiceNoteFlag(flag: Int) {
        userPrefs.edit().putInt("PREF_KEY_VOICE_NOTE_FLAG", flag).apply()
    }

    override fun setCurrentUserType(type: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_USER_TYPE", type).apply()
    }

    override fun saveSelectedState(key: String?, name: String?) {
        // Each value is written in its own edit. A null argument removes that key, and
        // getSelectedState then reads it as "".
        userPrefs.edit().putString("PREF_KEY_STATE_KEY", key).apply()
        userPrefs.edit().putString("PREF_KEY_STATE_NAME", name).apply()
    }

    /**
     * A missing key or name becomes "". The two values are written by saveSelectedState as separate
     * edits.
     */
    override fun getSelectedState(): GetOverviewModel.States {
        // Builds a fresh States object on every call. The !! cannot fire for an absent key,
        // because the default "" is returned then.
        return GetOverviewModel.States().apply {
            key = userPrefs.getString("PREF_KEY_STATE_KEY", "")!!
            name = userPrefs.getString("PREF_KEY_STATE_NAME", "")!!
        }
    }

    override fun setLastSyncTimeValue(value: Long?) {
        // The removal is applied before value!! runs, so a null argument throws only after the old
        // value is already gone.
        userPrefs.edit().remove("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY").apply()
        userPrefs.edit().putLong("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", value!!).apply()
    }

    override fun getLastSyncTime(): Long {
        // A value stored under this key as a String is discarded and read as 0
        if (userPrefs.all["PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY"] is String) {
            // getLong on a key that holds a String would throw ClassCastException. Removing the
            // String lets later calls take the getLong path.
            userPrefs.edit().remove("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY").apply()
            return 0L
        } else {
            // Returns 0 when unset.
            return userPrefs.getLong("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", 0L)
        }
    }

    /**
     * This clears only userPrefs. Values in appPrefs survive, for example the ones set by
     * setRestrictScreenCast, setPurchaseId, setContactUsDeeplink, setCourseMaxCoupon and
     * setAppPermissionsStatus.
     */
    override fun clearSession() {
        // clear() drops every key in the user file. That includes per-video positions, the numeric
        // keys from setScreenSize, the survey gating state and the tokens.
        userPrefs.edit().clear().apply()
    }


    override fun getPositionFor(videoId: String): Int {
        // The video id itself is the key, with no prefix. It therefore shares the key space with
        // the fixed PREF_KEY names and with setScreenSize's numeric keys: a video id of "1080"
        // reads the same slot as getOffsetFor(1080). Returns 0 when unset.
        return userPrefs.getInt(videoId, 0)
    }

    override fun setPositionFor(videoId: String, position: Int) {
        // If videoId names a key that already holds a non-Int value, the next getPositionFor for
        // it throws ClassCastException.
        userPrefs.edit().putInt(videoId, position).apply()
    }

    override fun setUserCreatedDate(date: String?) {
        userPrefs.edit().putString("PREF_KEY_USER_CREATED_DATE", date).apply()
    }

    override fun setNotificationFlag(flag: Int) {
        userPrefs.edit().putInt("PREF_KEY_NOTIFICATION_FLAG", flag).apply()
    }

    override fun getTooltipCount(): Int {
        return userPrefs.getInt("PREF_KEY_TOOLTIP_COUNT", 0)
    }

    override fun setTooltipCount(count: Int) {
        userPrefs.edit().putInt("PREF_KEY_TOOLTIP_COUNT", count).apply()
    }

    override fun setScreenSize(width: Int, height: Int) {
        // The width's decimal text becomes the key and the height becomes the value. For example,
        // setScreenSize(1080, 2340) stores "1080" -> 2340, which getOffsetFor(1080) then returns.
        userPrefs.edit().putInt(width.toString(), height).apply()
    }

    override fun getBackupUserEmail(): String? {
        // Written by saveBackupUserDetails, and returns null when unset.
        return userPrefs.getString("PREF_KEY_BACKUP_CURRENT_USER_EMAIL", null)
    }

    override fun setTooltipDate(date: String?) {
        userPrefs.edit().putString("PREF_KEY_TOOLTIP_DATE", date).apply()
    }

    override fun getTooltipDate(): String? {
        // Returns null until setTooltipDate stores a date.
        return userPrefs.getString("PREF_KEY_TOOLTIP_DATE", null)
    }

    override fun isTrial(): Boolean {
        // Reads the key that setTutorialShown writes. The default is true, so the result stays
        // true until false is stored.
        return userPrefs.getBoolean("PREF_KEY_PIP", true)
    }

    /**
     * Only types 1 to 3 are stored. Any other type writes nothing. getSurveyHash reads the same three
     * keys by index.
     */
    override fun setSurveyHash(value: String?, type: Int) {
        when (type) {
            1 -> userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_HOME_CP", value).apply()
            2 -> userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_BATCH_CP", value).apply()
            3 -> userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_STORE_CP", value).apply()
        }
    }

    // A survey hash is offered unless completed; a repeated hash at most once a day and only while its count is at most 3
    override fun hasPurchased(hash: String?): Boolean {
        // There are three cases. If hash equals the completed hash saved by
        // saveCredentials("BATCH"), the result is false. If it equals the last offered hash, the
        // result is true only when at least 86400000 ms (24 hours) have passed and the count is
        // not above 3. Otherwise it is a new hash, the count is reset, and the result is true.
        val value =
            if (userPrefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_BATCH", "") != hash) {
                // A null hash never equals the stored strings, whose default is "", so it always
                // takes the new-hash path and returns true.
                if (userPrefs.getString("PREF_KEY_SM_SURVEY_HASH_BATCH", "") == hash) {
                    // Worked example: a hash offered at time T has count 1. At T+10h the
                    // difference is below 86400000, so the result is false. At T+25h it returns
                    // true and the count becomes 2. Counts 1, 2 and 3 all pass, so a repeated hash
                    // is offered on four days in all, and the next call sees count 4 and returns
                    // false. A missing timestamp defaults to 0, which makes the difference huge.
                    !(System.currentTimeMillis() - userPrefs.getLong(
                        "PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_BATCH",
                        0L
                    ) < 86400000L || userPrefs.getInt(
                        "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH",
                        0
                    ) > 3)
                } else {
                    // This reset must come before the increment below, which reads the count back.
                    // Because apply updates memory at once, a newly seen hash ends with count 1.
                    userPrefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", 0).apply()
                    true
                }
            } else {
                false
            }
        // Only a true result records state: the current time, the hash as last offered, and the
        // count plus one. A false result changes nothing, so the 24-hour wait runs from the last
        // true result.
        if (value) {
            userPrefs.edit()
                .putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_BATCH", System.currentTimeMillis())
                .apply()
            userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_BATCH", hash).apply()
            userPrefs.edit().putInt(
                "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH",
                userPrefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_BATCH", 0) + 1
            ).apply()
        }
        return value
    }

    /**
     * Applies the same gating as hasPurchased, but on the COURSE keys. saveCredentials("COURSE")
     * sets the completed hash that makes it return false.
     */
    override fun hasSeen(hash: String?): Boolean {
        val value =
            if (userPrefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COURSE", "") != hash) {
                if (userPrefs.getString("PREF_KEY_SM_SURVEY_HASH_COURSE", "") == hash) {
                    !(System.currentTimeMillis() - userPrefs.getLong(
                        "PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_COURSE",
                        0L
                    ) < 86400000L || userPrefs.getInt(
                        "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE",
                        0
                    ) > 3)
                } else {
                    // Resets the count for a hash not seen before, so the increment below leaves
                    // it at 1.
                    userPrefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", 0).apply()
                    true
                }
            } else {
                false
            }
        if (value) {
            userPrefs.edit()
                .putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP_COURSE", System.currentTimeMillis())
                .apply()
            userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH_COURSE", hash).apply()
            userPrefs.edit().putInt(
                "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE",
                userPrefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT_COURSE", 0) + 1
            )
                .apply()
        }
        return value
    }

    /**
     * Applies the same gating as hasPurchased, but on the unsuffixed survey keys.
     * saveCredentials("HOME") sets the completed hash that makes it return false.
     */
    override fun isBookmarked(hash: String?): Boolean {
        val value =
            if (userPrefs.getString("PREF_KEY_SM_COMPLETED_SURVEY_HASH", "") != hash) {
                if (userPrefs.getString("PREF_KEY_SM_SURVEY_HASH", "") == hash) {
                    !(System.currentTimeMillis() - userPrefs.getLong(
                        "PREF_KEY_SM_SURVEY_HASH_TIMESTAMP",
                        0L
                    ) < 86400000L || userPrefs.getInt(
                        "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT",
                        0
                    ) > 3)
                } else {
                    // Resets the count for a hash not seen before, so the increment below leaves
                    // it at 1.
                    userPrefs.edit().putInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", 0).apply()
                    true
                }
            } else {
                false
            }

        // Records the offer only when the result is true, in the same order as the other two
        // gates.
        if (value) {
            userPrefs.edit().putLong("PREF_KEY_SM_SURVEY_HASH_TIMESTAMP", System.currentTimeMillis())
                .apply()
            userPrefs.edit().putString("PREF_KEY_SM_SURVEY_HASH", hash).apply()
            userPrefs.edit()
                .putInt(
                    "PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT",
                    userPrefs.getInt("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COUNT", 0) + 1
                ).apply()
        }
        return value
    }

    override fun isNotificationSoundEnabled(): Boolean {
        // Unset reads as true, so sound is on until it is turned off.
        return userPrefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", true)
    }

    override fun setNotificationSoundEnabled(enabled: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", enabled).apply()
    }

    override fun isUpdateSubscriberLoading(): Boolean {
        // Unset reads as false.
        return userPrefs.getBoolean("PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING", false)
    }

    override fun setUpdateSubscriberLoading(enabled: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING", enabled).apply()
    }

    /**
     * setNotificationVibrateEnabled writes this key. The value is true when unset.
     */
    override fun isNotificationVibrateEnabled(): Boolean {
        return userPrefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", true)
    }

    override fun isPremium(): Boolean {
        // Reads the key that setCameraEnabled writes, and is false until that key is set.
        return userPrefs.getBoolean("PREF_KEY_USER_PERMISSION_ACCEPTED", false)
    }

    /**
     * This reads the same key that setSubscriberData and setSubscriberDataFlag write.
     */
    override fun isSubscriberDataFlag(): Boolean {
        return userPrefs.getBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", true)
    }

    override fun setSubscriberDataFlag(enabled: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_IS_SUBSCRIBER_DATA", enabled).apply()
    }

    /**
     * setShowInfoHint writes this key. The value is true when unset.
     */
    override fun shouldShowInfoHint(): Boolean {
        return userPrefs.getBoolean("PREF_KEY_TO_SHOW_INFO_HINT", true)
    }

    /**
     * setFcmDeviceIdSent writes this key.
     */
    override fun isFcmDeviceIdSent(): Boolean {
        return userPrefs.getBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", false)
    }

    override fun isSubscribed(): Boolean {
        // Reads the key that setAnalyticsEnabled writes, and is false until that key is set.
        return userPrefs.getBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", false)
    }

    override fun getContactUsDeeplink(): String? {
        // Returns null when unset. This key is in appPrefs, so clearSession leaves it in place.
        return appPrefs.getString("PREF_KEY_CONTACT_US_DEEPLINK", null)
    }

    override fun setContactUsDeeplink(deeplink: String?) {
        // commit writes synchronously on the calling thread, unlike apply used elsewhere, so the
        // value is on disk when this returns. Its boolean result is not checked.
        appPrefs.edit().putString("PREF_KEY_CONTACT_US_DEEPLINK", deeplink).commit()
    }

    override fun setOrgDrawerData(data: String?) {
        userPrefs.edit().putString("PREF_KEY_ORG_DRAWER_DATA", data).apply()
    }

    override fun getOrgDrawerData(): String? {
        return userPrefs.getString("PREF_KEY_ORG_DRAWER_DATA", null)
    }

    override fun saveCredentials(value: String?, type: String?) {
        // Maps the type word to the completed-hash key that a gate compares against: "HOME" feeds
        // isBookmarked, "BATCH" feeds hasPurchased and "COURSE" feeds hasSeen. Matching is exact
        // and case-sensitive, and any other type, including null, writes nothing.
        when (type) {
            "HOME" -> userPrefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH", value).apply()
            "BATCH" -> userPrefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_BATCH", value)
                .apply()
            "COURSE" -> userPrefs.edit().putString("PREF_KEY_SM_COMPLETED_SURVEY_HASH_COURSE", value)
                .apply()
        }
    }

    override fun setHelpVideos(list: ArrayList<HelpVideoData>?) {
        // A null or empty list is skipped, so the previously stored list stays, and this method
        // cannot clear it.
        if (list != null && list.isNotEmpty())
            // Gson serializes the whole list to one JSON string, and getHelpVideos parses it back
            // with HelpVideosTypeToken.
            userPrefs.edit().putString("PREF_KEY_HELP_VIDEOS", Gson().toJson(list)).apply()
    }

    override fun setBatchId(id: Int) {
        // Written under the key that getBatchId reads. getBatchId returns -1 when unset.
        userPrefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", id).apply()
    }

    override fun getCurrentUserMobile(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_MOBILE", null)
    }

    override fun setCurrentUserMobile(mobile: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_MOBILE", mobile).apply()
    }

    override fun setFcmDeviceId(deviceId: String?) {
        userPrefs.edit().putString("PREF_KEY_FCM_DEVICE_ID", deviceId).apply()
    }

    override fun setCurrentUserId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_USER_ID", id).apply()
    }

    override fun setCurrentUserImageUrl(url: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_IMG_URL", url).apply()
    }

    override fun setPlan(title: String?) {
        // getSessionToken reads this same key back.
        userPrefs.edit().putString("PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO", title).apply()
    }

    override fun setCurrentUserBio(bio: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_BIO", bio).apply()
    }

    override fun setAppUsageStartDate(date: String?) {
        userPrefs.edit().putString("PREF_KEY_APP_USAGE_START_DATE", date).apply()
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        // isSubscribed reads this same key back.
        userPrefs.edit().putBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", enabled).apply()
    }

    override fun setCameraEnabled(enabled: Boolean) {
        // isPremium reads this same key back.
        userPrefs.edit().putBoolean("PREF_KEY_USER_PERMISSION_ACCEPTED", enabled).apply()
    }

    override fun setNotificationVibrateEnabled(enabled: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", enabled).apply()
    }

    override fun setFcmDeviceIdSent(sent: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", sent).apply()
    }

    override fun setShowInfoHint(show: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_TO_SHOW_INFO_HINT", show).apply()
    }

    override fun setEmailAddress(email: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_EMAIL", email).apply()
    }

    override fun getEmailAddress(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_EMAIL", null)
    }

    override fun setGuestTotalOrgStudents(count: String?) {
        userPrefs.edit().putString("PREF_KEY_GUEST_TOTAL_ORG_STUDENTS", count).apply()
    }

    override fun setCurrentUserDob(dob: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_DOB", dob).apply()
    }

    override fun setViewingStudentId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", id).apply()
    }

    override fun setCurrentUserName(name: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_USER_NAME", name).apply()
    }

    override fun setUxcamEnabled(enabled: Int) {
        userPrefs.edit().putInt("PREF_KEY_UXCAM_ENABLE", enabled).apply()
    }

    /**
     * The four arguments are stored in this order under the backup name, mobile, email and
     * last-used-number keys. They are read back by getBackupUserName, getBackupUserMobile,
     * getBackupUserEmail and getBackupUserLastUsedNumber.
     */
    override fun saveBackupUserDetails(
        name: String?,
        mobile: String?,
        email: String?,
        lastUsedNumber: String?
    ) {
        // The four values go through four separate edits. A null argument removes its key, so the
        // matching backup getter returns null.
        userPrefs.edit().putString("PREF_KEY_BACKUP_CURRENT_USER_NAME", name).apply()
        userPrefs.edit().putString("PREF_KEY_BACKUP_CURRENT_USER_MOBILE", mobile).apply()
        userPrefs.edit().putString("PREF_KEY_BACKUP_CURRENT_USER_EMAIL", email).apply()
        userPrefs.edit().putString("PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER", lastUsedNumber).apply()
    }

    override fun setUtmDataSynced(enabled: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_UTM_DATA_SYNC", enabled).apply()
    }

    override fun isUtmDataSynced(): Boolean {
        return userPrefs.getBoolean("PREF_KEY_UTM_DATA_SYNC", false)
    }

    override fun setLastUsedMobileNumber(number: String?) {
        userPrefs.edit().putString("PREF_KEY_LAST_USED_MOBILE_NUMBER", number).apply()
    }

    override fun setCity(expiry: String?) {
        // The argument is stored under the token-expiry key. No method in this class reads that
        // key.
        userPrefs.edit().putString("PREF_KEY_TOKEN_EXPIRY_TIME", expiry).apply()
    }

    override fun setFacebookAppId(id: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_FACEBOOK_APP_ID", id).apply()
    }

    override fun setTutorTaxAmount(amount: Float) {
        // getTutorTaxAmount returns -1 until this has run.
        userPrefs.edit().putFloat("PREF_KEY_TUTOR_TAX_AMOUNT", amount).apply()
    }

    override fun setWatermarkActive(active: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE", active).apply()
    }

    override fun setWebSocketEnabled(enabled: Int) {
        userPrefs.edit().putInt("PREF_KEY_WEB_SOCKET_ENABLE", enabled).apply()
    }

    override fun setFreeStudyMaterialCount(count: Int) {
        userPrefs.edit().putInt("PREF_KEY_FREE_STUDY_MATERIAL_COUNT", count).apply()
    }

    override fun setSignedUpCount(count: Int) {
        userPrefs.edit().putInt("PREF_KEY_SIGNED_UP_COUNT", count).apply()
    }

    override fun setCurrentStudentParents(parents: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_STUDENT_PARENTS", parents).apply()
    }

    override fun getCurrentStudentParents(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_STUDENT_PARENTS", null)
    }

    override fun setRemovedGuestToken(token: String?) {
        userPrefs.edit().putString("PREF_KEY_REMOVED_GUEST_TOKEN", token).apply()
    }

    override fun getCurrentUserBio(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_BIO", null)
    }

    override fun getCurrentUserImageUrl(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_IMG_URL", null)
    }

    override fun getBackupUserName(): String? {
        return userPrefs.getString("PREF_KEY_BACKUP_CURRENT_USER_NAME", null)
    }

    override fun getSessionToken(): String? {
        // Reads the key that setPlan writes, and returns null when unset.
        return userPrefs.getString("PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO", null)
    }

    /**
     * setGuestTotalOrgStudents writes this key.
     */
    override fun getGuestTotalOrgStudents(): String? {
        return userPrefs.getString("PREF_KEY_GUEST_TOTAL_ORG_STUDENTS", null)
    }

    override fun getBackupUserMobile(): String? {
        return userPrefs.getString("PREF_KEY_BACKUP_CURRENT_USER_MOBILE", null)
    }

    override fun getBackupUserLastUsedNumber(): String? {
        return userPrefs.getString("PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER", null)
    }

    /**
     * setRemovedGuestToken writes this key.
     */
    override fun getRemovedGuestToken(): String? {
        return userPrefs.getString("PREF_KEY_REMOVED_GUEST_TOKEN", null)
    }

    override fun getThumbnailUrl(): String? {
        // Reads the key that setLanguageCode writes, and returns null when unset.
        return userPrefs.getString("ATTESTATION_DATA", null)
    }

    override fun getCurrentUserDob(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_DOB", null)
    }

    override fun getCurrentUserName(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_USER_NAME", null)
    }

    override fun getGuestId(): Int {
        // Returns -1 when unset. setGuestId writes this key.
        return userPrefs.getInt("PREF_KEY_GUEST_ID", -1)
    }

    /**
     * setStoreEnabled writes this key.
     */
    override fun getStoreEnabled(): Int {
        return userPrefs.getInt("PREF_KEY_IS_STORE_ENABLED", AppConstants.STATUS.NO.value)
    }

    /**
     * setUxcamEnabled writes this key.
     */
    override fun getUxcamEnabled(): Int {
        return userPrefs.getInt("PREF_KEY_UXCAM_ENABLE", AppConstants.STATUS.NO.value)
    }

    /**
     * setNewNotificationCount writes this key.
     */
    override fun getNewNotificationCount(): Int {
        return userPrefs.getInt("PREF_KEY_NEW_NOTI_COUNT", 0)
    }

    override fun getAppPermissionsStatus(): Map<String, Boolean>? {
        // An unset key gives Gson "", so the result is null. MapTypeToken supplies the generic
        // Map<String, Boolean> type, which a plain class literal cannot carry.
        return Gson().fromJson(
            appPrefs.getString("PREF_KEY_APP_PERMISSIONS_STATUS", ""),
            MapTypeToken().type
        )
    }

    override fun setAppPermissionsStatus(map: Map<String, Boolean>?) {
        // A null map is skipped, and an empty map is stored as the JSON text {}.
        if (map != null)
            appPrefs.edit().putString("PREF_KEY_APP_PERMISSIONS_STATUS", Gson().toJson(map)).apply()
    }

    /**
     * setWatermarkActive writes this key.
     */
    override fun getWatermarkActive(): Int {
        return userPrefs.getInt("PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE", -1)
    }

    override fun getCurrentUserType(): Int {
        // Returns -1 when unset. setCurrentUserType writes this key.
        return userPrefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
    }

    override fun setNotificationSetting(setting: Int) {
        userPrefs.edit().putInt("PREF_KEY_USER_SETTINGS_NOTIFICATIONS", setting).apply()
    }

    /**
     * setFcmDeviceId writes this key.
     */
    override fun getFcmDeviceId(): String? {
        return userPrefs.getString("PREF_KEY_FCM_DEVICE_ID", null)
    }

    override fun getCaretakerTutorId(): Int {
        // Returns -1 when unset. setCaretakerTutorId writes this key.
        return userPrefs.getInt("CARETAKER_TUTOR_ID", -1)
    }

    override fun getCurrentUserId(): Int {
        return userPrefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
    }

    override fun getLoggedInMode(): Int {
        // Returns the raw type number that setLoggedInMode stored, or MODE_LOGGED_OUT's type when
        // nothing is stored.
        return userPrefs.getInt(
            "PREF_KEY_USER_LOGGED_IN_MODE",
            AppConstants.LoggedInMode.MODE_LOGGED_OUT.type
        )
    }

    override fun getCurrentParentId(): Int {
        return userPrefs.getInt("PREF_KEY_CURRENT_PARENT_ID", -1)
    }

    override fun getNotificationFlag(): Int {
        // setNotificationFlag writes this key, and unset reads as STATUS.NO's value.
        return userPrefs.getInt("PREF_KEY_NOTIFICATION_FLAG", AppConstants.STATUS.NO.value)
    }

    override fun setGroupStudyEnabled(enabled: Int) {
        userPrefs.edit().putInt("PREF_KEY_IS_GROUP_STUDY_ENABLED", enabled).apply()
    }

    override fun getGroupStudyEnabled(): Int {
        // setGroupStudyEnabled writes this key.
        return userPrefs.getInt("PREF_KEY_IS_GROUP_STUDY_ENABLED", AppConstants.STATUS.NO.value)
    }

    override fun getOffsetFor(key: Int): Int {
        // The Int's decimal text is the key. For example, getOffsetFor(1080) reads "1080", the
        // slot that setScreenSize(1080, h) writes. Returns 0 when unset.
        return userPrefs.getInt(key.toString(), 0)
    }

    override fun setSmsSetting(sms: Int) {
        userPrefs.edit().putInt("PREF_KEY_USER_SETTINGS_SMS", sms).apply()
    }

    override fun setCaretakerTutorId(id: Int) {
        userPrefs.edit().putInt("CARETAKER_TUTOR_ID", id).apply()
    }

    override fun setContentStoreSetting(setting: Int) {
        userPrefs.edit().putInt("PREF_KEY_USER_SETTINGS_CONTENT_STORE", setting).apply()
    }

    override fun setCurrentTutorId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_ID", id).apply()
    }

    /**
     * -1 means unset. setTutorTaxAmount writes this key.
     */
    override fun getTutorTaxAmount(): Float {
        return userPrefs.getFloat("PREF_KEY_TUTOR_TAX_AMOUNT", -1F)
    }

    override fun getShownDialogIds(): HashSet<String>? {
        // Returns null when nothing is stored. setShownDialogIds writes this key.
        return Gson().fromJson(
            userPrefs.getString("PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST", ""),
            DialogsTypeToken().type
        )
    }

    override fun setShownDialogIds(ids: HashSet<String>?) {
        // A null or empty set is ignored, so the stored set can only be replaced by a non-empty
        // one.
        if (ids != null && ids.isNotEmpty())
            userPrefs.edit().putString("PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST", Gson().toJson(ids)).apply()
    }

    override fun getYoutubeHtmlScript(): String? {
        // Returns "" rather than null when unset.
        return userPrefs.getString("PREF_KEY_YOUTUBE_HTML_SCRIPT", "")
    }

    override fun setYoutubeHtmlScript(script: String?) {
        userPrefs.edit().putString("PREF_KEY_YOUTUBE_HTML_SCRIPT", script).apply()
    }

    override fun getHelpVideos(): ArrayList<HelpVideoData>? {
        // Returns null when nothing is stored, because Gson yields null for "".
        return Gson().fromJson(
            userPrefs.getString("PREF_KEY_HELP_VIDEOS", ""),
            HelpVideosTypeToken().type
        )
    }

    override fun getCurrentTutorId(): Int {
        return userPrefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    override fun getCurrentStudentId(): Int {
        // Returns -1 when unset. setCurrentStudentId writes this key.
        return userPrefs.getInt("PREF_KEY_CURRENT_STUDENT_ID", -1)
    }

    override fun setCurrentStudentId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_STUDENT_ID", id).apply()
    }

    override fun setCurrentParentChildren(children: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_PARENT_CHILDREN", children).apply()
    }

    override fun getCurrentParentChildren(): String? {
        return userPrefs.getString("PREF_KEY_CURRENT_PARENT_CHILDREN", null)
    }

    override fun setCachedOrgDetails(details: String?) {
        userPrefs.edit().putString("CACHED_ORG_DETAILS", details).apply()
    }

    override fun getCachedOrgDetails(): String? {
        // Returns "" when unset, unlike most string getters here, which return null.
        return userPrefs.getString("CACHED_ORG_DETAILS", "")
    }

    /**
     * setEnquiryCaretakerTutorId writes this key.
     */
    override fun getEnquiryCaretakerTutorId(): Int {
        return userPrefs.getInt("ENQUIRY_CARETAKER_TUTOR_ID", -1)
    }

    override fun setCurrentParentId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_CURRENT_PARENT_ID", id).apply()
    }

    override fun getRefreshToken(): String? {
        // Returns null when unset or after clearSession.
        return userPrefs.getString("PREF_KEY_REFRESH_TOKEN", null)
    }

    override fun setRefreshToken(token: String?) {
        userPrefs.edit().putString("PREF_KEY_REFRESH_TOKEN", token).apply()
    }

    override fun setEnquiryCaretakerTutorId(id: Int) {
        userPrefs.edit().putInt("ENQUIRY_CARETAKER_TUTOR_ID", id).apply()
    }

    override fun getGuestNotificationEnabled(): Int {
        // Returns -1 when unset.
        return userPrefs.getInt("PREF_KEY_GUEST_NOTIF_ENABLED", -1)
    }

    override fun setStoreEnabled(enabled: Int) {
        userPrefs.edit().putInt("PREF_KEY_IS_STORE_ENABLED", enabled).apply()
    }

    override fun setCourseMaxCoupon(coupon: String?) {
        appPrefs.edit().putString("PREF_KEY_COURSE_MAX_COUPON", coupon).apply()
    }

    override fun setGuestId(id: Int) {
        userPrefs.edit().putInt("PREF_KEY_GUEST_ID", id).apply()
    }

    override fun setTutorialShown(shown: Boolean) {
        userPrefs.edit().putBoolean("PREF_KEY_PIP", shown).apply()
    }

    override fun getBatchId(): Int {
        return userPrefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", -1)
    }

    override fun getPremiumType(): String? {
        // Returns "" when unset. setPremiumType writes this key.
        return userPrefs.getString("PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE", "")
    }

    override fun setPremiumType(type: String?) {
        userPrefs.edit().putString("PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE", type).apply()
    }

    /**
     * setWebSocketEnabled writes this key. The value defaults to YES when unset, unlike the NO
     * defaults elsewhere.
     */
    override fun getWebSocketEnabled(): Int {
        return userPrefs.getInt("PREF_KEY_WEB_SOCKET_ENABLE", AppConstants.STATUS.YES.value)
    }

    override fun setNewNotificationCount(count: Int) {
        userPrefs.edit().putInt("PREF_KEY_NEW_NOTI_COUNT", count).apply()
    }

    /**
     * setLastUsedMobileNumber writes this key. The value is "" when unset.
     */
    override fun getLastUsedMobileNumber(): String? {
        return userPrefs.getString("PREF_KEY_LAST_USED_MOBILE_NUMBER", "")
    }

    /**
     * setEmailSetting writes this key. The value is -1 when unset.
     */
    override fun getEmailSetting(): Int {
        return userPrefs.getInt("PREF_KEY_USER_SETTINGS_EMAIL", -1)
    }

    override fun getViewingStudentId(): Int {
        // Returns -1 when unset. setViewingStudentId writes this key.
        return userPrefs.getInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", -1)
    }

    override fun setLanguageCode(data: String?) {
        // Stored under the key that getThumbnailUrl reads.
        userPrefs.edit().putString("ATTESTATION_DATA", data).apply()
    }

    override fun getSurveyHash(index: Int): String? {
        // Indexes 1 to 3 map to the keys that setSurveyHash writes for types 1 to 3. Any other
        // index, or an unset key, yields "".
        return when (index) {
            1 -> {
                userPrefs.getString("PREF_KEY_SM_SURVEY_HASH_HOME_CP", "")
            }
            2 -> {
                userPrefs.getString("PREF_KEY_SM_SURVEY_HASH_BATCH_CP", "")
            }
            3 -> {
                userPrefs.getString("PREF_KEY_SM_SURVEY_HASH_STORE_CP", "")
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Each TypeToken subclass captures the full generic type, so Gson builds a HashSet<String>, an
     * ArrayList<HelpVideoData> or a Map<String, Boolean>. Each read creates a new token and a new
     * Gson instance.
     */
    class DialogsTypeToken : TypeToken<HashSet<String>>()
    class HelpVideosTypeToken : TypeToken<ArrayList<HelpVideoData>>()
    class MapTypeToken : TypeToken<Map<String, Boolean>>()

    companion object
}
