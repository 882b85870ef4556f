/*
 * Sends Facebook app events only while the application-wide flag allows it, with user fields added
 * by the shared helper before the event is logged.
 */
package app.analytics.facebook

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.valmera.app.ValmeraApplication
import com.facebook.appevents.AppEventsLogger
import timber.log.Timber

object FacebookAnalyticsEvents {

    /**
     * Read once, when the object is first used, by casting the application context; that context
     * must be the application class or the cast throws.
     */
    private var fbEventLogHelper: FbEventLogHelper = (ValmeraApplication.context.applicationContext as ValmeraApplication).fbEventLogHelper

    fun logEvent( context: Context, eventName: String, bundle: Bundle?) {
        try {
            if (ValmeraApplication.isFacebookEventLoggingEnabled)    {
                var logger: AppEventsLogger = fbEventLogHelper.createLogger(context)
                if(bundle != null) {
                    val finalBundle = fbEventLogHelper.addUserParams(context, bundle)
                    logger.logEvent(eventName, finalBundle)
                    Timber.e("FacebookAnalyticEvent Logged $eventName --> $finalBundle")
                } else {
                    // A null bundle is replaced by an empty one, so user fields are still sent;
                    // any exception is only logged and never reaches the caller.
                    val finalBundle = fbEventLogHelper.addUserParams(context, Bundle())
                    logger.logEvent(eventName, finalBundle)
                    Timber.e("FacebookAnalyticEvent Logged $eventName --> $finalBundle")
                }
            }
        } catch (e: Exception) {
            Log.d("FacebookAnalyticsEvents", e.message.toString())
        }
    }
}
