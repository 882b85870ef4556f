package app.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    @JvmStatic
    fun logException(e: Exception) {
        Log.e("TimeUtils", e.message, e)
    }

    /**
     * "hh:mm:ss" or "mm:ss" in milliseconds; throws when the text is null or not of that form.
     */
    @JvmStatic
    fun parseDuration(duration: String?): Long =
        duration!!.split(":").fold(0L) { total, part -> total * 60 + part.toLong() } * 1000

    /** Today's date in the given pattern, such as "dd/MM/yyyy". */
    @JvmStatic
    fun getCurrentDate(format: String): String = SimpleDateFormat(format, Locale.US).format(Date())
}
