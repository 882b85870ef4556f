package app.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.SharedPrefsManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/** Starts the backend stand-in, signs in as one of its users and opens the app's screens. */
object ContentScreens {
    /**
     * Read on each use so every test gets the application Robolectric built for that test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Signs in with the token as the stand-in's seeded user 101, a tutor; an id of -1 or a null name reads as not set. */
    fun signIn(token: String? = "tutor-token", userId: Int = 101, userType: Int = 1, tutorId: Int = -1, userName: String? = null) {
        // Called on every sign-in and again in open, so the server is up before any screen makes
        // its first call.
        StubServer.start()
        // The same preference files DataManagerTest uses.
        val prefs = SharedPrefsManager(context, "valmera_pref", "valmera_app_pref")
        prefs.setAccessToken(token)
        prefs.setCurrentUserId(userId)
        prefs.setCurrentUserType(userType)
        prefs.setCurrentTutorId(tutorId)
        prefs.setCurrentUserName(userName)
    }

    /**
     * setup() runs create, start and resume, so the screen's first load has already started when
     * this returns.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        StubServer.start()
        return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get()
    }

    /** Runs the main looper, its clock moved on by clockStep ms each time, until the check holds (the calls run on Rx io threads). */
    fun waitFor(clockStep: Long = 0, check: () -> Boolean = { true }) {
        // The limit is 20 s of real time, not looper time, because the checks wait on io threads
        // that idleFor does not move.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            // With the default step of 0 only tasks already due run; a step such as 20 also fires
            // delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStep))
            if (check()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives the io threads time to post their results before the next looper pass.
            Thread.sleep(20)
        }
    }

    fun rows(list: ListView): List<String> = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }

    /** The texts of the TextViews in the LinearLayout with the given id. */
    fun Activity.rows(id: Int): List<String> {
        val rows = findViewById<LinearLayout>(id)
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The message of the latest error dialog still showing (BaseActivity.onError; loading dialogs aside); null when there is none. */
    fun errorMessage(): String? = errorDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Throws when no error dialog is showing.
     */
    fun retry() = errorDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The latest error dialog still showing; null when there is none. */
    fun errorDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
}
