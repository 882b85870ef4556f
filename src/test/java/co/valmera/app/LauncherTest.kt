/*
 * Checks that the app under Robolectric is `ValmeraApplication` and that the package's launch
 * intent opens `KSplashActivity`.
 */
package co.valmera.app

import co.valmera.app.ui.common.splash.KSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherIsTheSplashScreenOfTheValmeraApplication() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is ValmeraApplication)
        // This asserts a launch intent exists, which needs a launcher activity in the manifest.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(KSplashActivity::class.java.name, launch.component!!.className)
    }
}
