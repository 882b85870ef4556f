/*
 * Wraps the UXCam SDK: start begins a session with the app key, setUserProperties attaches
 * identity and profile fields read from the private preferences file and the credential provider,
 * and logEvent forwards events unchanged.
 */
package app.analytics.uxcam

import android.content.Context
import app.network.credentials.CredentialProvider
import com.uxcam.UXCam
import javax.inject.Inject

class UxCamAnalytics @Inject constructor() {
    val appKey: String  = "YOUR_UXCAM_APP_KEY"

    fun setUserProperties(ctx: Context) {
        val prefs = ctx.getSharedPreferences(
            "valmera_pref",
            Context.MODE_PRIVATE
        )

        // An unset user id reads as -1, so the identity sent becomes the string "-1"; the other
        // integer preferences below also default to -1.
        val userId = prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        UXCam.setUserIdentity(userId.toString())
        UXCam.setUserProperty("User_ID", userId)
        UXCam.setUserProperty("ORG_CODE", CredentialProvider.orgCode)
        UXCam.setUserProperty("SIGNED_UP_COUNT", prefs.getInt("PREF_KEY_SIGNED_UP_COUNT", -1))
        UXCam.setUserProperty("USER_TYPE", prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1))
        UXCam.setUserProperty("PREMIUM_STATUS", prefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", -1))
        UXCam.setUserProperty("ORG_ID", CredentialProvider.orgId)
    }

    fun start() {
       UXCam.startWithKey(appKey)
    }

    fun logEvent( eventName: String, map: HashMap<String,Any>?) {
        UXCam.logEvent(eventName, map)
    }
}
