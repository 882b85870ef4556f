package co.valmera.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings

class ValmeraApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        context = this
    }

    companion object {
        private lateinit var app: ValmeraApplication

        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var lastAnalyticsAction: String = ""

        @JvmStatic
        var lastWEAnalyticsAction: String = ""

        @JvmStatic
        fun instance(): ValmeraApplication = app

        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
