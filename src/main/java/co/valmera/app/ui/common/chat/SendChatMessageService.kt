/*
 * Background service that sends chat attachments. onCreate injects the presenter through the
 * activity component and attaches this service to it. Each start command wraps the intent's extras
 * in a Message and hands it to a new ChatAttachmentUploadTask built with the presenter's
 * DataManager; the service binds to nothing.
 */
package co.valmera.app.ui.common.chat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Message
import app.chat.send.ChatAttachmentUploadTask
import app.chat.send.SendChatMessageServiceMembersInjector
import app.chat.send.SendChatMessageMvpPresenter
import app.di.component.Injector
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * Uploads the attachment of the message in each start intent ("param_message") and reports the
 * result to the intent's "param_result_receiver".
 */
class SendChatMessageService : Service() {
    @JvmField
    var presenter: SendChatMessageMvpPresenter? = null

    override fun onCreate() {
        super.onCreate()
        Injector.activityComponent((application as ValmeraApplication).appComponent).injectSendChatMessageService(this)
        // presenter is used with !!, so it must have been set by the injection call just before.
        presenter!!.attachService(this)
    }

    /**
     * Dagger calls this method while injecting the service, passing the given members injector
     * this instance.
     */
    @Inject
    fun injectPresenter(injector: SendChatMessageServiceMembersInjector) = injector.injectMembers(this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val message = Message.obtain()
        // A null intent leaves the Message with no data.
        message.data = intent?.extras
        ChatAttachmentUploadTask(presenter!!.dataManager).execute(message)
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // redeliver the intent.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
