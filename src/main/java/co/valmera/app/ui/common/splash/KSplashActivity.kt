package co.valmera.app.ui.common.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class KSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
