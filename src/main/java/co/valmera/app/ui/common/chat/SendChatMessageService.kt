package co.valmera.app.ui.common.chat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.chat.send.SendChatMessageServiceMembersInjector
import app.chat.send.SendChatMessageView
import app.di.component.Injector
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

class SendChatMessageService : Service() {
    @JvmField
    var b: SendChatMessageView? = null

    override fun onCreate() {
        super.onCreate()
        Injector.activityComponent((application as ValmeraApplication).appComponent).injectSendChatMessageService(this)
    }

    @Inject
    fun injectPresenter(injector: SendChatMessageServiceMembersInjector) = injector.injectMembers(this)

    override fun onBind(intent: Intent?): IBinder? = null
}
