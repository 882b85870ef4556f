/*
 * Shared stateless helpers: null-tolerant checks on strings, numbers and status or role codes,
 * Base64 text conversion, shortcuts for view visibility and toasts, and mapping of Retrofit
 * failures to RetrofitException. Most of them accept null and return a fixed fallback such as
 * false, 0, "0:00" or "null" instead of throwing.
 */
@file:Suppress("DEPRECATION_ERROR") // the raw request is read as OkHttp 3 named it

package app.util.misc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.util.media.player.format.DurationFormatter
import co.alicia.jiiut.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.view.LoadingButton
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.Utility
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

/**
 * The digit test covers all Unicode digits, so ten Arabic-Indic digits also pass.
 */
fun isTenDigitNumber(mobileNumber: String?): Boolean {
    return mobileNumber.hasText() && mobileNumber?.length == 10 && mobileNumber.isDigitsOnly()
}

fun CharSequence.isValidEmail(): Boolean
        = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Steps by code point, so a surrogate pair is tested once; null gives false, but an empty sequence
 * gives true.
 */
fun CharSequence?.isDigitsOnly(): Boolean {
    if (this == null) return false
    var i = 0
    val length = this.length

    while (i < length) {
        val cp = Character.codePointAt(this, i)

        if (!Character.isDigit(cp)) {
            return false
        }

        i += Character.charCount(cp)
    }
    return true
}

fun isNotEqual(int: Int, int1: Int): Boolean {
    return int != int1
}

fun String?.hasText(): Boolean {
    return !isNullOrEmpty()
}

/**
 * DEFAULT wraps the output every 76 characters and adds a final newline; trim removes only the
 * outer whitespace.
 */
fun base64Encode(text: String?): String? {
    return text?.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT).trim() }
}

/**
 * Decodes, re-encodes and compares: "aGk=" gives "hi" and encodes back to "aGk=", so the result is
 * true; malformed input makes the decode throw IllegalArgumentException, giving false.
 */
fun String?.isBase64Encoded(): Boolean
        = if (this == null) false else try { base64Encode(base64Decode(this)) == this } catch (e: IllegalArgumentException) { false }

fun base64Decode(text: String?): String? {
    return text?.let { String(Base64.decode(it, Base64.DEFAULT)) }
}

/**
 * A null iterable yields the text "null", while an empty one yields an empty string.
 */
fun joinOrNull(iterable: Iterable<Any>?, delimiter: CharSequence): String {
    return iterable?.joinToString(delimiter) ?: "null"
}

/**
 * Method used to convert dp to px
 *
 */
fun Int?.dpToPx(context: Context?): Int {
    // The result is truncated: 10 dp at density 2.625 is 26.25, giving 26; a null value or context
    // gives 0.
    return if(context != null && this != null)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), context.resources.displayMetrics).toInt()
    else
        0
}

/**
 * Lower-cases each space-separated word and capitalises its first letter.
 */
@SuppressLint("DefaultLocale")
fun String.capitalizeWords(): String
        = split(" ").joinToString(" ") { it.lowercase().capitalize() }

fun Boolean?.toStatusValue(): Int
        = if (this == true) AppConstants.STATUS.YES.value
            else if (this == false) AppConstants.STATUS.NO.value
            else AppConstants.STATUS.INVALID.value

@JvmName("booleanOrFalse")
fun Boolean?.isTrue(): Boolean
        = this ?: false

fun Boolean?.isFalseOrNull(): Boolean
        = this == false || this == null

fun Context.showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    message?.let { Toast.makeText(this, it, length).show() }
}

fun View.shakeView() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))

/**
 * Both null and false give GONE, never INVISIBLE.
 */
fun Boolean?.toVisibility() = if (this == true) View.VISIBLE else View.GONE

fun View.hideView() {
    // Assigns only when the value differs, so repeated calls make no redundant set.
    if (isNotEqual(visibility, View.GONE)) visibility = View.GONE
}

fun View.invisibleView() {
    if (isNotEqual(visibility, View.INVISIBLE)) visibility = View.INVISIBLE
}

fun View.showView() {
    if (isNotEqual(visibility, View.VISIBLE)) visibility = View.VISIBLE
}

/**
 * The input is in milliseconds: 90500 is passed on as 90.5f seconds; a negative or null value
 * gives "0:00".
 */
fun Long?.formatDuration(): String
        = this?.let { if(it >= 0) DurationFormatter.formatTime(it/1000f) else "0:00" } ?: "0:00"

/**
 * For an HttpException the URL comes from its raw request; an IOException means a network failure;
 * anything else, a null receiver included, is reported as unexpected.
 */
fun Throwable?.toRetrofitException(retrofit: Retrofit?): RetrofitException {
    return when (this) {
        is HttpException -> {
            val res = response()
            val url = res?.raw()?.request()?.url()?.toString()
            RetrofitException.httpError(url, res, retrofit)
        }

        is IOException -> RetrofitException.networkError(this)

        else -> RetrofitException.unexpectedError(this)
    }
}

/**
 * Returns null only for a successful response, so a non-null result always means failure; a null
 * response becomes an unexpected error.
 */
fun <T> Response<T>?.toRetrofitErrorFromResponse(retrofit: Retrofit? = null): RetrofitException? {
    if (this != null && this.isSuccessful)
        return null

    return if (this == null)
        RetrofitException.unexpectedError(Exception("Initilisation Exception"))
    else RetrofitException.httpError(this.raw().request().url().toString(), this, retrofit)
}

fun Int?.isYesStatus(): Boolean {
    return this == AppConstants.STATUS.YES.value
}

/**
 * Compares with the decimal text of YES, so surrounding spaces or leading zeros don't match.
 */
fun isYesString(status: String?): Boolean {
    return status == AppConstants.STATUS.YES.value.toString()
}

fun Context.restartToSplash() {
    val mStartActivity = Intent(this, KSplashActivity::class.java)
    mStartActivity.action = "ACTION_KILL"
    // CLEAR_TASK needs NEW_TASK; together they drop the current task, so the splash screen starts
    // a fresh one.
    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(mStartActivity)
}

fun isStatusNo(status: Int?): Boolean {
    return status == AppConstants.STATUS.NO.value
}

/**
 * Null gives false and the test is strict: 5 isGreaterThan 5 is false, while 6 isGreaterThan 5 is
 * true.
 */
infix fun Int?.isGreaterThan(thisWouldBeNumber: Int): Boolean {
    return !(this == null || this <= thisWouldBeNumber)
}

fun Int.isGuestOrTutor(): Boolean {
    return this == AppConstants.ROLE_TYPE.GUEST.value || this == AppConstants.ROLE_TYPE.TUTOR.value
}

fun Long?.isInvalidLong(): Boolean {
    return this == null || this == AppConstants.STATUS.INVALID.value.toLong()
}

fun Int.isGuestOrInvalid(): Boolean {
    return this == AppConstants.ROLE_TYPE.GUEST.value || this == AppConstants.STATUS.INVALID.value
}

fun Int?.isNotInvalidStatus(): Boolean {
    return this != null && this != AppConstants.STATUS.INVALID.value
}

fun String?.isYoutubeType(): Boolean {
    return when {
        // For a null receiver each safe call gives null, and null != true holds, so null returns
        // false; only an exact match with one of the three types returns true.
        this?.contentEquals(Utility.VIDEO_TYPE.YOUTUBE_NEW.type) != true &&
                this?.contentEquals(Utility.VIDEO_TYPE.YOUTUBE_HTML.type) != true &&
                this?.contentEquals(Utility.VIDEO_TYPE.YOUTUBE_EXO.type) != true -> {
            false
        }
        else -> {
            true
        }
    }
}

/**
 * Null counts as invalid.
 */
fun isInvalidStatus(status: Int?): Boolean
        = status == AppConstants.STATUS.INVALID.value || status == null

fun LoadingButton.setLoading(loading: Boolean)
        = setLoadingState(loading)
