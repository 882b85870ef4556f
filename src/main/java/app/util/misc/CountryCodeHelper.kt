package app.util.misc

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

/**
 * Network country wins over SIM country; if activity is null or both are empty, default is
 * returned.
 */
fun getCountryCode(activity: Activity?, default: String = "IN"): String {
    val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    if (activity == null)
        return default
    else
    // Network operator country code
        return if (tm?.networkCountryIso == null || tm.networkCountryIso.isNullOrEmpty()) {
            if (tm?.simCountryIso == null || tm?.simCountryIso.isNullOrEmpty()) {
                default
            } else {
                tm!!.simCountryIso
            }
            // SIM country code
        } else
            tm.networkCountryIso
}
