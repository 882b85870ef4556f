/*
 * Builds the user and organisation property map merged into every analytics event, and passes
 * event names on to p_2.e. Values come from CredentialProvider and the "valmera_pref" shared
 * preferences.
 */
package app.analytics

import android.content.Context

import app.network.credentials.CredentialProvider
import app.util.misc.isGuestOrInvalid

import java.util.HashMap

import f.v.a.p_2

object UserPropertiesProvider {

    /**
     * Reads a fresh map from the "valmera_pref" store on each call.
     */
    fun getUserProperties(ctx: Context): HashMap<String, Any> {
        val preferences = ctx.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        val properties = HashMap<String, Any>()
        properties["ORG ID"] = CredentialProvider.orgId
        properties["ORG CODE"] = CredentialProvider.orgCode
        // Missing integer preferences come back as -1 and missing strings as "", so every key
        // except USER ID is always present.
        properties["USER TYPE"] = preferences.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
        properties["PREMIUM STATUS"] = preferences.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", -1)
        properties["ORG CREATED DATE"] = preferences.getString("PREF_KEY_ORG_CREATED_DATE", null) ?: ""
        properties["USER CREATED DATE"] = preferences.getString("PREF_KEY_USER_CREATED_DATE", null) ?: ""
        properties["APP USAGE START DATE"] = preferences.getString("PREF_KEY_APP_USAGE_START_DATE", null) ?: ""
        properties["SIGNED UP COUNT"] = preferences.getInt("PREF_KEY_SIGNED_UP_COUNT", -1)
        properties["USER NAME"] = preferences.getString("PREF_KEY_CURRENT_USER_NAME", null) ?: ""
        // USER ID is added only when the stored user type is not guest or invalid; otherwise the
        // key is left out, so a putAll into a map that already holds USER ID keeps the old value.
        if (!preferences.getInt("PREF_KEY_CURRENT_USER_TYPE", -1).isGuestOrInvalid())properties["USER ID"] = preferences.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        return properties
    }

    fun logEvent(eventName: String) {
        // Only the name is passed; the property map is not.
        p_2.e(eventName)
    }

}
