package app.utils

import android.util.Log

object TimeUtils {
    @JvmStatic
    fun logException(e: Exception) {
        Log.e("TimeUtils", e.message, e)
    }
}
