/*
 * Exercises the chat window and its presenter against the server from StubServer.start(), plus the
 * attachment upload task run on its own. `open` starts the window for a conversation id and waits
 * until either the message count or an error state appears. `sendFile` walks the attach flow. It
 * writes a file, answers the picker with it and checks the pending row. It then runs the
 * SendChatMessageService the window started and waits for the row to lose its progress percent.
 * The presenter checks cover unread counts, whether chat is enabled, file extensions and who may
 * delete a message.
 */
package app.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.os.ResultReceiver
import android.widget.LinearLayout
import android.widget.TextView
import app.content.ContentScreens.open
import app.content.ContentScreens.rows
import app.content.ContentScreens.signIn
import app.content.ContentScreens.text
import app.content.ContentScreens.waitFor
import app.chat.send.ChatAttachmentUploadTask
import app.data.DataManager
import co.alicia.jiiut.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.MessageStatus
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import com.google.gson.JsonObject
import com.google.gson.Gson
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.ui.common.chat.SendChatMessageService
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import stubs.server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatWindowTest {
    /**
     * Its URL is the prefix a sent attachment's URL is checked against.
     */
    private val server = StubServer.start()

    private fun open(conversationId: String): ChatWindowActivity {
        val activity = open(ChatWindowActivity::class.java, Intent().putExtra("conversation_id", conversationId))
        // The count shows once a conversation has loaded, and the state text shows for an error,
        // so this returns in either case.
        waitFor { activity.text(R.id.tv_count).isNotEmpty() || activity.text(R.id.tv_state).isNotEmpty() }
        return activity
    }

    /**
     * Only the id, the conversation "c1" and the sender id are set, which is all the delete rules
     * below read.
     */
    private fun message(id: String, sender: String) = MessageV2(id, "c1", sender, null, null)

    @Test
    fun showsTheConversationWithSenderNamesAndCounts() {
        signIn("tutor-token")
        val activity = open("c1")
        assertEquals("Class 10 doubts", activity.title)
        assertEquals("2 unread", activity.text(R.id.tv_unread))
        assertEquals("4 messages", activity.text(R.id.tv_count))
        // The last row's sender name is empty, so the row starts with ": ".
        assertEquals(listOf("Rahul Verma: Is the test on Friday?", "You: Yes, at 10 am",
            "Priya Nair: Algebra-Notes.PDF (pdf file)", ": Thanks!"), activity.rows(R.id.ll_messages))

        // A long press on the first row sets the reply preview to that message.
        activity.findViewById<LinearLayout>(R.id.ll_messages).getChildAt(0).performLongClick()
        assertEquals("Replying to Rahul Verma: Is the test on Friday?", activity.text(R.id.tv_reply))

        val presenter = activity.presenter!!
        // A count for another conversation leaves the shown count alone; only the one for c1
        // updates it.
        presenter.updateUnreadCount("c2", 5)
        presenter.updateUnreadCount("c1", 0)
        assertEquals("0 unread", activity.text(R.id.tv_unread))
        assertTrue(presenter.isChatEnabled)
        // The only dot is in the directory part, and README has none, so the extension is empty.
        assertEquals("", presenter.getFileExtension("notes.v2/README"))
    }

    @Test
    fun ownMessagesMayBeDeletedAndAnAdminMayDeleteAny() {
        signIn("tutor-token")
        val admin = open("c1").presenter!!
        // The signed-in tutor is sender "101", so m2 is their own message.
        assertTrue(admin.isOwnMessage(message("m2", "101")))
        // In c1 this user may delete another sender's message as well.
        assertTrue(admin.canDeleteMessage(message("m1", "201")))

        val staffRoom = open("c2")
        assertEquals("You: This message was deleted", staffRoom.rows(R.id.ll_messages).last())
        val member = staffRoom.presenter!!
        // In c2 chat is disabled for this user. They may delete their own message but not
        // another's, and a message already marked isDeleted cannot be deleted.
        assertFalse(member.isChatEnabled)
        assertFalse(member.canDeleteMessage(message("m5", "301")))
        assertTrue(member.canDeleteMessage(message("m6", "101")))
        // Gson's lenient reader accepts the unquoted keys and single quotes here.
        assertFalse(member.canDeleteMessage(Gson().fromJson("{senderId: '101', isDeleted: 1}", MessageV2::class.java)))
    }

    @Test
    fun unknownConversationShowsTheServersMessage() {
        signIn("tutor-token")
        assertEquals("This conversation does not exist", open("c9").text(R.id.tv_state))
    }

    /** Picks a file with the attach button and runs the service the chat window starts for it. */
    private fun sendFile(activity: ChatWindowActivity, name: String): MessageV2 {
        // The file name's extension is what the rows show as "(png file)". The content is 300 "x"
        // characters.
        val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText("x".repeat(300)) }
        activity.findViewById<TextView>(R.id.btn_attach).performClick()
        // Takes the picker intent the attach button started for a result, then answers it with
        // RESULT_OK and the file's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Before the service runs, the row already shows the file with 0% progress.
        assertEquals("You: $name (png file) (0%)", activity.rows(R.id.ll_messages).last())
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Runs the service the window started, using that same intent: startCommand is given flags
        // 0 and start id 1.
        Robolectric.buildService(SendChatMessageService::class.java, start).create().startCommand(0, 1)
        waitFor { !activity.rows(R.id.ll_messages).last().contains("%") }
        // Returns the message taken from the service's start intent.
        return start.getParcelableExtra("param_message")!!
    }

    @Test
    fun sendsAPickedFileThroughASignedUploadUrl() {
        signIn("tutor-token")
        val activity = open("c1")
        val sent = sendFile(activity, "photo.png")
        assertEquals("You: photo.png (png file)", activity.rows(R.id.ll_messages).last())
        // The attachment URL begins with the server's base plus "uploads/".
        assertTrue(sent.messageAttachmentUrl.startsWith(server + "uploads/"))
        // The count goes from 4 to 5 once the file is sent.
        assertEquals("5 messages", activity.text(R.id.tv_count))
    }

    @Test
    fun anUploadThatThrowsIsReportedNotSent() {
        val component = (RuntimeEnvironment.getApplication() as ValmeraApplication).appComponent
        // A data manager whose uploadFile throws instead of returning a Call, so the task meets an
        // exception mid-upload.
        val data = object : DataManager(component.sessionPrefs(), component.valmeraApiService(), null, null) {
            override fun prepareData() {}
            override fun uploadFile(authToken: String?, requestBody: JsonObject?): Call<UploadResponseModel> = throw IllegalStateException()
        }
        val results = ArrayList<Int>()
        // With a null Handler, send delivers onReceiveResult directly on the sending thread, so
        // `results` is filled before the assertions below.
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { results.add(resultCode) }
        }
        val message = MessageV2("m9", "c1", "101", null, "photo.png")
        val bundle = Bundle().apply { putParcelable("param_result_receiver", receiver); putParcelable("param_message", message) }
        // The task runs on the test thread, with the receiver and message packed into the
        // Message's data bundle.
        ChatAttachmentUploadTask(data).doInBackground(Message.obtain().apply { this.data = bundle })
        // Exactly one result arrives, with code 2, and the message is marked NOT_SENT.
        assertEquals(listOf(2), results)
        assertEquals(MessageStatus.NOT_SENT.status, message.messageStatus)
    }

    @Test
    fun fileIsNotSentWhenTheSessionHasExpired() {
        signIn("tutor-token")
        val activity = open("c1")
        // The session is swapped after the window opens, so the upload goes out with the expired
        // token and the row ends in "(not sent)".
        signIn("expired-token")
        sendFile(activity, "photo.png")
        assertEquals("You: photo.png (png file) (not sent)", activity.rows(R.id.ll_messages).last())
    }
}
