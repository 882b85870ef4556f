/*
 * Sends exceptions to Logcat at error level under the tag ErrorLogger, with their stack traces.
 */
package app.helpers

import android.util.Log

/**
 * Writes caught exceptions to the log.
 */
object ErrorLogger {
    @JvmStatic
    fun logException(e: Exception) {
        Log.e("ErrorLogger", e.toString(), e)
    }

    @JvmStatic
    fun logError(message: String, e: Exception) {
        Log.e("ErrorLogger", message, e)
    }
}
