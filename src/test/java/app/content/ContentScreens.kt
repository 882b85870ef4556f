package app.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.SharedPrefsManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Starts the backend stand-in, signs in as one of its users and opens the content area's screens. */
object ContentScreens {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun signIn(token: String? = "tutor-token", userId: Int = 101, userType: Int = 1) {
        StubServer.start()
        val prefs = SharedPrefsManager(context, "valmera_pref", "valmera_app_pref")
        prefs.setName(token)
        prefs.setVersionCode(userId)
        prefs.setHeight(userType)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get()
    }

    /** Runs the main looper until the check holds (the calls run on Rx io threads). */
    fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun rows(list: ListView): List<String> = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    /** The message of the error dialog on top (BaseActivity.onError); null when there is none. */
    fun errorMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun retry() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}
