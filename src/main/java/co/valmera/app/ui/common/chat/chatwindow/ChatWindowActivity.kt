/*
 * Screen for one chat conversation, rendered as a plain list of TextView rows. onCreate injects
 * the presenter, attaches this view and loads messages through refreshChat, which fetches from the
 * presenter's DataManager and passes conversation and messages to the presenter. The presenter
 * calls back the ChatWindowMvpView methods: showMessageList redraws every row, showNewMessage
 * draws the next one, and showItemRange writes text and long-press handlers for a range. The
 * messages list is shared state: row i always shows messages[i]. A file picked via the attach
 * button is copied into the cache and handed to the presenter for upload.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.window.ChatWindowMembersInjector
import app.chat.window.ChatWindowMvpPresenter
import app.chat.window.ChatWindowMvpView
import app.utils.rx.SchedulerProvider
import co.alicia.jiiut.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.MessageStatus
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import java.io.File
import javax.inject.Inject

/**
 * A conversation (the id in the extra "conversation_id") and its messages, one row each; a file
 * picked with the attach button is sent as a new message, and a long-pressed message is the one
 * replied to.
 */
class ChatWindowActivity : BaseActivity(), ChatWindowMvpView {
    @JvmField
    var presenter: ChatWindowMvpPresenter<ChatWindowMvpView>? = null

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private lateinit var rows: LinearLayout
    private var messages = ArrayList<MessageV2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_window)
        rows = findViewById(R.id.ll_messages)
        // Must run before presenter is used on the next line, since presenter is filled in during
        // injection via injectPresenter.
        activityComponent.injectChatWindowActivity(this)
        // The view is attached before refreshChat so presenter callbacks made while loading have a
        // view to reach.
        presenter!!.onAttach(this)
        findViewById<TextView>(R.id.btn_attach).setOnClickListener {
            // Any MIME type may be picked; the answer arrives in onActivityResult under
            // REQUEST_FILE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE)
        }
        refreshChat()
    }

    @Inject
    fun injectPresenter(injector: ChatWindowMembersInjector) = injector.injectMembers(this)

    override fun onDestroy() {
        presenter!!.onDetach()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, cancelled picks and results that carry no URI.
        if (requestCode != REQUEST_FILE || resultCode != RESULT_OK || uri == null) return
        // The picked content is copied into a cache file named after the URI's last path segment,
        // so the presenter gets a real File; a second pick with the same name overwrites it.
        val file = File(cacheDir, uri.lastPathSegment!!)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        presenter!!.showFileUpload(file, requestCode, file.path)
    }

    override fun refreshChat() {
        showLoading()
        // conversationId comes from getConversationId, so a missing extra sends an empty string.
        presenter!!.dataManager.getConversationMessages(presenter!!.accessToken, conversationId, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                hideLoading()
                presenter!!.setConversation(response.data.conversation)
                presenter!!.setMessages(response.data.messages)
            }, { error ->
                hideLoading()
                // Prefers the server's error-body message when the failure is a RetrofitException;
                // otherwise shows the throwable's own message.
                showError((error as? RetrofitException)?.errorMessage ?: error.message)
            })
    }

    override fun showConversation(conversation: Conversation) {
        title = conversation.name
        findViewById<TextView>(R.id.tv_unread).text = getString(R.string.chat_unread, conversation.unreadCount)
    }

    override fun showMessageList(scrollToEnd: Boolean, messageList: ArrayList<MessageV2>) {
        // Kept so long-press handlers and rowText can index by row position into the same list.
        messages = messageList
        rows.removeAllViews()
        // All rows are cleared first, so showItemRange adds every row afresh from index 0.
        showItemRange(0, messageList.size)
    }

    override fun showNewMessage(newMessage: MessageV2) {
        // Draws messages[childCount]; with 5 rows drawn it renders messages[5], so the new message
        // must already be at that index in messages.
        showItemRange(rows.childCount, 1)
    }

    /** Shows the rows from oldChatCount on, batchChatCount of them, adding the ones not there yet. */
    override fun showItemRange(oldChatCount: Int, batchChatCount: Int) {
        // For oldChatCount 3 and batchChatCount 2 this handles rows 3 and 4. A row is created only
        // when i equals the current row count, so existing rows are reused with their text
        // overwritten; a range must start at or before the current row count.
        for (i in oldChatCount until oldChatCount + batchChatCount) {
            if (i == rows.childCount) rows.addView(TextView(this))
            // Each handler captures its own i, so a long press passes the message drawn in that
            // row.
            rows.getChildAt(i).setOnLongClickListener { presenter!!.showMessageOptions(messages[i]); true }
            (rows.getChildAt(i) as TextView).text = rowText(messages[i])
        }
        findViewById<TextView>(R.id.tv_count).text = getString(R.string.chat_count, presenter!!.messageCount)
    }

    private fun rowText(message: MessageV2): String {
        val text = StringBuilder(presenter!!.getSenderName(message)).append(": ")
        // A deleted message shows only the sender and the deleted label, hiding its text and
        // attachment.
        if (message.isDeleted) return text.append(getString(R.string.chat_deleted)).toString()
        message.message?.let { text.append(it) }
        (message.messageAttachmentLocalPath ?: message.messageAttachmentUrl)?.let {
            text.append(getString(R.string.chat_file, presenter!!.getDisplayName(it), presenter!!.getFileExtension(it)))
        }
        // SENDING adds the progress value and NOT_SENT adds a not-sent label; any other status
        // adds nothing.
        when (message.messageStatus) {
            MessageStatus.SENDING.status -> text.append(getString(R.string.chat_progress, message.progress))
            MessageStatus.NOT_SENT.status -> text.append(getString(R.string.chat_not_sent))
        }
        return text.toString()
    }

    override fun showEmptyState() {
        findViewById<TextView>(R.id.tv_state).setText(R.string.chat_empty)
    }

    override fun showError(error: String?) {
        findViewById<TextView>(R.id.tv_state).text = error
    }

    override fun getCurrentUserName(): String = getString(R.string.chat_you)

    /**
     * Returns an empty string when the extra is missing.
     */
    override fun getConversationId(): String = intent.getStringExtra("conversation_id") ?: ""

    override fun getBaseActivity(): BaseActivity = this

    /**
     * Retry reloads the whole conversation the same way onCreate does.
     */
    override fun onRetry() = refreshChat()

    /** The message being replied to shows above the input. */
    override fun showMessageReply(message: MessageV2?) {
        // A null message clears the reply line.
        findViewById<TextView>(R.id.tv_reply).text = message?.let { getString(R.string.chat_replying, rowText(it)) }
    }

    override fun showChatUsers(chatUserList: List<ChatUser>?) {}

    override fun setRefreshing(isRefreshing: Boolean) {}

    override fun showNoInternet() {}

    override fun hideProgress() = hideLoading()

    override fun dismissDialog() {}

    override fun showReportResult(reportChatModel: ReportChatModel?) {}

    override fun showResponseError(responseModel: BaseResponseModel?) {}

    companion object {
        /**
         * The request code the attach picker is launched with and that onActivityResult checks
         * for.
         */
        const val REQUEST_FILE = 1
    }
}
