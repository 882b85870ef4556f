/*
 * Injects itself, opens HomeActivity and finishes at once, so back from home does not return here.
 */
package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.home.HomeActivity

class KSplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectKSplashActivity(this)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
