/*
 * Drives one live-session screen. onCreate injects the DataManager, disposables and schedulers,
 * builds LiveSessionViewModel through its factory, and binds the view model's LiveData to a status
 * line, an error line and the member list. It then asks the view model to start or update the
 * session, load the students of the batch or course, and fetch tabs; a create result triggers a
 * status fetch. The invite callbacks change the shared invitations and roomMembers held by
 * LiveSessionController.instance, then redraw the adapter so rows reflect them.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.android.ui.livesession.LiveSessionController
import app.client.android.ui.livesession.data.RoomData
import app.data.DataManager
import app.room.invite.RoomInviteAdapter
import app.ui.livesession.LiveSessionViewModel
import app.ui.livesession.LiveSessionViewModelFactory
import app.utils.rx.SchedulerProvider
import co.alicia.jiiut.R
import co.valmera.app.ui.base.BaseActivity
import io.agora.rtm.RemoteInvitation
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A live session: sets it up (or updates it), starts it, and ends it on request; its room lists
 * the host and the students of its batch or course, with the invitations members sent.
 */
class LiveSessionActivity : BaseActivity(), RoomInviteAdapter.InviteActionListener {

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    lateinit var viewModel: LiveSessionViewModel
    val roomAdapter = RoomInviteAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_session)
        // Injection must run before the next lines, since the lateinit dataManager,
        // compositeDisposable and schedulerProvider are read right after and would throw if unset.
        activityComponent.injectLiveSessionActivity(this)
        // A missing extra gives -1, which is passed on unchanged to every view model call below.
        val sessionId = intent.getIntExtra(EXTRA_SESSION_ID, -1)
        viewModel = ViewModelProvider(this, LiveSessionViewModelFactory(dataManager, compositeDisposable, schedulerProvider))[LiveSessionViewModel::class.java]

        val status = findViewById<TextView>(R.id.tv_live_status)
        val error = findViewById<TextView>(R.id.tv_live_error)
        // Once a create or update answers, its message shows briefly and then fetchSessionStatus
        // replaces it with the session's current status.
        viewModel.createSessionResult.observe(this) {
            status.text = it.message
            viewModel.fetchSessionStatus(sessionId)
        }
        viewModel.statusMessage.observe(this) { status.text = it }
        viewModel.sessionStatus.observe(this) { status.text = it }
        viewModel.errorMessage.observe(this) {
            // The two keys are mapped to string resources; any other error text is shown as it
            // arrived.
            error.text = when (it) {
                viewModel.liveErrorKey -> getString(R.string.live_session_error)
                viewModel.startSessionErrorKey -> getString(R.string.start_session_error)
                else -> it
            }
        }
        // The fourth argument is true only for this row and false for each student row, marking
        // the current user as the host.
        val host = RoomData(dataManager.currentUserId.toString(), dataManager.name, dataManager.imageUrl, true)
        roomAdapter.updateRooms(arrayListOf(host)) // the host's row shows whether or not the students load
        // Each student list rebuilds the rows from the host onward, so the host stays first and a
        // second delivery replaces, not appends, students: two students give three rows.
        viewModel.students.observe(this) { students ->
            val rows = arrayListOf(host)
            students.mapTo(rows) { RoomData(it.id.toString(), it.name, null, false) }
            roomAdapter.updateRooms(rows)
        }
        roomAdapter.setListener(this)
        findViewById<RecyclerView>(R.id.rv_room_members).apply {
            layoutManager = LinearLayoutManager(this@LiveSessionActivity)
            adapter = roomAdapter
        }
        findViewById<TextView>(R.id.btn_end_session).setOnClickListener { viewModel.endSession(sessionId) }

        // EXTRA_IS_CREATE defaults to true, so an intent without it asks for a new session rather
        // than an update.
        viewModel.startOrUpdateSession(sessionId, intent.getBooleanExtra(EXTRA_IS_CREATE, true), intent.getStringExtra(EXTRA_SESSION_TYPE))
        viewModel.loadStudentsForEntity(intent.getIntExtra(EXTRA_ENTITY_TYPE, -1), intent.getIntExtra(EXTRA_ENTITY_ID, -1), intent.getStringExtra(EXTRA_BATCH_CODE))
        viewModel.fetchTabs(sessionId)
    }

    /** The member who asked is let in: they broadcast in the room. */
    override fun onInviteAccepted(invitation: RemoteInvitation) {
        LiveSessionController.instance.invitations.remove(invitation.callerId)
        // Appends every adapter row whose id equals the caller's id to the shared roomMembers
        // list, after dropping the caller's pending invitation.
        roomAdapter.roomList.filterTo(LiveSessionController.instance.roomMembers) { it.id == invitation.callerId }
        roomAdapter.notifyDataSetChanged()
    }

    /** The member stops broadcasting. */
    override fun onInviteCancelled(callerId: String) {
        LiveSessionController.instance.invitations.remove(callerId)
        // Removes every roomMembers entry with that id, so the member leaves the broadcasting set
        // whatever count was there.
        LiveSessionController.instance.roomMembers.removeAll { it.id == callerId }
        roomAdapter.notifyDataSetChanged()
    }

    /** The member's request is turned down. */
    override fun onInviteJoinRequested(invitation: RemoteInvitation) {
        LiveSessionController.instance.invitations.remove(invitation.callerId)
        roomAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; a caller must put its values under these exact
         * strings or the defaults above apply.
         */
        const val EXTRA_SESSION_ID = "liveSessionId"
        const val EXTRA_IS_CREATE = "isCreate"
        const val EXTRA_SESSION_TYPE = "sessionType"
        const val EXTRA_ENTITY_TYPE = "entityType"
        const val EXTRA_ENTITY_ID = "entityId"
        const val EXTRA_BATCH_CODE = "batchCode"
    }
}
