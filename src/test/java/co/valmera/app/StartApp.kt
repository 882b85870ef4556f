package co.valmera.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.content.ContentScreens
import com.google.gson.Gson
import java.io.Serializable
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
 * the launcher activity (or the named screen by its intent), signed in as the stand-in's seeded user with that
 * token (its id, type and name kept as the app keeps them) when one is given, with the extras in its intent (typed as
 * [put] says), and prints what its views show.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // The server is started before any screen, so requests made during launch reach it.
        StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        System.getProperty("token")?.let { token ->
            val details = StubServer.userWithToken(token)?.getAsJsonObject("details") // null: a token not seeded
            val user = details?.getAsJsonObject("user")
            // Missing fields fall back to -1 ids and a null name, so an unseeded token still signs
            // in.
            ContentScreens.signIn(token, user?.get("id")?.asInt ?: -1, user?.get("type")?.asInt ?: -1,
                details?.get("tutorId")?.asInt ?: -1, user?.get("name")?.asString)
        }
        val screen = System.getProperty("screen")
        val intent = if (screen.isNullOrEmpty())
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent().setClassName(context, screen)
        System.getProperty("extras")?.let { extras ->
            // split at the commas outside quotes, brackets and braces
            var quoted = false
            var depth = 0
            var start = 0
            // The appended comma lets the last pair end like the others. For example,
            // "a=1,b=[2,3]" gives a=1 and b=[2,3].
            for ((i, c) in "$extras,".withIndex()) when {
                // Quotes toggle only at depth 0; inside brackets or braces only nesting counts.
                c == '"' && depth == 0 -> quoted = !quoted
                quoted -> {}
                c in "[{" -> depth++
                c in "]}" -> depth--
                c == ',' && depth == 0 -> {
                    // A limit of 2 keeps any further "=" inside the value. A pair with no "="
                    // throws here.
                    val (key, value) = extras.substring(start, i).split("=", limit = 2)
                    intent.put(key, value)
                    start = i + 1
                }
            }
        }
        show(intent)
    }

    /**
     * Whole numbers go in as Int, 5L as Long, true and false as Boolean, "text" as a String, [1,2] as an Int list and a class
     * name followed by its JSON as that object; anything else as a String.
     */
    private fun Intent.put(key: String, value: String) {
        // A brace at index 0 is not taken as JSON, because a class name must come before it.
        val json = value.indexOf('{')
        when {
            // Int is tried before the Long pattern, so "5" is an Int and "5L" a Long. A whole
            // number too big for Int and without L stays a String.
            value.toIntOrNull() != null -> putExtra(key, value.toInt())
            value.matches(Regex("-?\\d+L")) -> putExtra(key, value.dropLast(1).toLong())
            value == "true" || value == "false" -> putExtra(key, value.toBoolean())
            value.startsWith('"') -> putExtra(key, value.trim('"'))
            // Items are parsed as they stand, so "[1, 2]" with a space, or "[]", throws.
            value.startsWith('[') -> putIntegerArrayListExtra(key, value.trim('[', ']').split(",").mapTo(ArrayList()) { it.toInt() })
            json > 0 -> putExtra(key, Gson().fromJson(value.substring(json), Class.forName(value.substring(0, json))) as Serializable)
            else -> putExtra(key, value)
        }
    }

    /** Starts the screen of [intent] and prints it, then the screen it opens, if any. */
    private fun show(intent: Intent) {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Ten rounds of 100 ms advance the main looper and also give background threads real time,
        // about one second in all.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val shown = shadowOf(context).nextStartedActivity
        println("Screen: ${type.name}" + (shown?.component?.let { " (opens ${it.className})" } ?: ""))
        print(activity.window.decorView, "")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { print(it.window!!.decorView, "Dialog: ") }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        // The next screen is shown only when this one finished itself, and this repeats for each
        // hop.
        if (shown?.component != null && activity.isFinishing) show(shown)
    }

    private fun print(view: View, indent: String) {
        // Hidden views and all their children are left out, whether INVISIBLE or GONE.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
