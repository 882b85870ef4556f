package app.chat

import android.os.Looper
import co.valmera.app.ValmeraApplication
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in as the stand-in's seeded user 101 (a tutor, tutor id 11) with the given token. */
fun signIn(token: String?) {
    val prefs = (RuntimeEnvironment.getApplication() as ValmeraApplication).appComponent.sessionPrefs()
    prefs.setName(token) // the access token's key
    prefs.setHeight(1) // the user type's key: a tutor
    prefs.setCurrentTab(11) // the tutor id's key
    prefs.setVersionCode(101) // the user id's key
}

/** Runs the main looper until the condition holds, while background calls finish. */
fun waitUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    fail("Timed out")
}
