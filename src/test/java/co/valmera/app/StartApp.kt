package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * The program's start: `mvn -q test -Dtest=StartApp [-Dscreen=<activity class>] [-Dtoken=<token>]
 * [-Dextras=KEY=value,...]` starts
 * the launcher activity (or the named screen by its intent), signed in as the stand-in's user with that token
 * when one is given, with the extras in its intent (whole numbers as Int), and prints what its views show.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        System.getProperty("token")?.let { (context as ValmeraApplication).appComponent.sessionPrefs().setName(it) }
        val screen = System.getProperty("screen")
        val intent = if (screen.isNullOrEmpty())
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent().setClassName(context, screen)
        System.getProperty("extras")?.split(",")?.map { it.split("=", limit = 2) }?.forEach { (key, value) ->
            value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
        }
        show(intent)
    }

    /** Starts the screen of [intent] and prints it, then the screen it opens, if any. */
    private fun show(intent: Intent) {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val shown = shadowOf(context).nextStartedActivity
        println("Screen: ${type.name}" + (shown?.component?.let { " (opens ${it.className})" } ?: ""))
        print(activity.window.decorView, "")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { print(it.window!!.decorView, "Dialog: ") }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        if (shown?.component != null && activity.isFinishing) show(shown)
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
