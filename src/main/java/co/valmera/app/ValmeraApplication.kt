package co.valmera.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import app.analytics.facebook.FbEventLogHelper
import app.chat.send.ContextProvider
import app.di.component.AppComponent
import app.di.component.Injector
import app.core.main.utils.events.InlinePlayerController
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel

class ValmeraApplication : Application() {

    var fbEventLogHelper = FbEventLogHelper()

    /** The application's graph, built at start; screens inject through BaseActivity's ActivityComponent. */
    lateinit var appComponent: AppComponent
        private set

    /** The inline video player's channel, which the home feed's video cards post to. */
    val inlinePlayerController = InlinePlayerController()

    /** The device-attestation settings that the home screen fetched last. */
    var safetyNetResponse: SafetyNetBaseResponseModel.SafetyNetConfig? = null

    /**
     * app and context are set before the graph is built, so instance() and context already work if
     * building it reaches for them.
     */
    override fun onCreate() {
        super.onCreate()
        app = this
        context = this
        appComponent = Injector.appComponent(this)
    }

    /**
     * appComponent is lateinit, so calling this before onCreate throws.
     */
    fun getContextProvider(): ContextProvider? = appComponent.contextProvider()

    companion object {
        // instance() throws until onCreate has run.
        private lateinit var app: ValmeraApplication

        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var lastAnalyticsAction: String = ""

        @JvmStatic
        var lastWEAnalyticsAction: String = ""

        /** Facebook app events are logged only while this is set. */
        @JvmStatic
        var isFacebookEventLoggingEnabled: Boolean = false

        @JvmStatic
        fun instance(): ValmeraApplication = app

        // Reads ANDROID_ID through the application context. A null result becomes "", so callers
        // never get null.
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
