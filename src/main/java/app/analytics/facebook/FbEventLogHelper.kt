/*
 * Creates Facebook loggers and stamps each event bundle with the current user's id and type from
 * the private preferences file and the organisation id from the credential provider.
 */
package app.analytics.facebook

import android.content.Context
import android.os.Bundle
import app.network.credentials.CredentialProvider
import com.facebook.appevents.AppEventsLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FbEventLogHelper @Inject constructor() {
    fun createLogger(context: Context) : AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    /**
     * Writes into the bundle passed in and returns that same instance; a missing id or type
     * becomes -1, and keys of the same names are overwritten.
     */
    fun addUserParams(context: Context, param: Bundle) : Bundle {
        val prefs = context.getSharedPreferences(
            "valmera_pref",
            Context.MODE_PRIVATE
        )

        param.putInt(
            "userId",
            prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        )
        param.putInt(
            "userType",
            prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
        )
        param.putString(
            "orgId",
            CredentialProvider.orgId
        )
        return param
    }
}
