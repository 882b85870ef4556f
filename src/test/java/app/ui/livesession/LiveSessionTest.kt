/*
 * Opens LiveSessionActivity for a session id tied to a course or a batch, and checks against
 * StubServer its status and error texts and the room member rows it builds. The shared
 * LiveSessionController instance holds invitations keyed by caller id, along with the accepted
 * room members. Both are emptied before each test. The invitation test fills the map with
 * RemoteInvitation objects of chosen states and presses the accept and reject controls on the
 * rows.
 */
package app.ui.livesession

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.android.ui.livesession.LiveSessionController
import app.content.ContentScreens.open
import app.content.ContentScreens.signIn
import app.content.ContentScreens.text
import app.content.ContentScreens.waitFor
import co.alicia.jiiut.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.utils.AppConstants
import io.agora.rtm.RemoteInvitation
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSessionTest {
    /**
     * A single instance serves every test, so its maps would carry state between tests without the
     * clearing below.
     */
    private val controller = LiveSessionController.instance

    @Before
    fun signIn() {
        // The signed-in name is shown as the first, host row in each room below.
        signIn(userName = "Asha Rao")
        controller.invitations.clear()
        controller.roomMembers.clear()
    }

    private fun open(sessionId: Int, entityType: AppConstants.ENTITY_TYPE, entityId: Int, batchCode: String?): LiveSessionActivity {
        val intent = Intent().putExtra(LiveSessionActivity.EXTRA_SESSION_ID, sessionId)
            .putExtra(LiveSessionActivity.EXTRA_ENTITY_TYPE, entityType.value)
            .putExtra(LiveSessionActivity.EXTRA_ENTITY_ID, entityId)
            .putExtra(LiveSessionActivity.EXTRA_BATCH_CODE, batchCode)
        return open(LiveSessionActivity::class.java, intent)
    }

    private fun rows(activity: LiveSessionActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_room_members)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun shown(row: View, id: Int) = row.findViewById<View>(id).isShown

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName).text.toString()

    /**
     * A RemoteInvitation with only a caller id and a state, and the state decides which controls
     * its row shows.
     */
    private fun invitation(callerId: String, state: Int) = object : RemoteInvitation {
        override fun getCallerId() = callerId
        override fun getState() = state
    }

    @Test
    fun sessionIsSetUpStartedAndEndedWithTheCourseStudentsInTheRoom() {
        val activity = open(301, AppConstants.ENTITY_TYPE.COURSE, 3, null)
        // Waits for both the live status and four rows: the host plus three students of course 3.
        waitFor(20) { activity.text(R.id.tv_live_status) == "live" && rows(activity).size == 4 }
        assertEquals("live", activity.text(R.id.tv_live_status))
        assertEquals(listOf("Asha Rao", "Anil Das", "Farah Khan", "Kiran Shah"), rows(activity).map { name(it) })
        // Only the host's row shows the admin mark.
        assertEquals(listOf(true, false, false, false), rows(activity).map { shown(it, R.id.tvAdmin) })

        activity.findViewById<View>(R.id.btn_end_session).performClick()
        waitFor(20) { activity.text(R.id.tv_live_status) == "success" }
        assertEquals("success", activity.text(R.id.tv_live_status))
        // After ending, the view model also holds share data, here the entry with id share-app.
        assertEquals("share-app", activity.viewModel.shareabilityData.value?.id)

        // a session that is no longer live can't be ended again
        activity.findViewById<View>(R.id.btn_end_session).performClick()
        waitFor(20) { activity.text(R.id.tv_live_error).isNotEmpty() }
        assertEquals("This live session is not live", activity.text(R.id.tv_live_error))
    }

    @Test
    fun aBatchSessionHasTheBatchStudentsAndTheHostShowsWhenTheyFailToLoad() {
        // A batch session passes -1 as its entity id and is identified by its batch code instead.
        val batch = open(399, AppConstants.ENTITY_TYPE.BATCH, -1, "PHY11")
        waitFor(20) { rows(batch).size == 3 }
        assertEquals(listOf("Asha Rao", "Ravi Kumar", "Meera Iyer"), rows(batch).map { name(it) })

        // An unknown batch code makes the student load fail, so an error is shown and only the
        // host row remains.
        val unknown = open(399, AppConstants.ENTITY_TYPE.BATCH, -1, "NOPE")
        waitFor(20) { unknown.text(R.id.tv_live_error).isNotEmpty() }
        assertEquals(listOf("Asha Rao"), rows(unknown).map { name(it) })
    }

    @Test
    fun aSessionSetUpTwiceShowsTheServersMessage() {
        val first = open(302, AppConstants.ENTITY_TYPE.COURSE, 12, null)
        waitFor(20) { first.text(R.id.tv_live_status) == "live" }

        // Setting up session 302 a second time is refused, and the second screen's status stays
        // empty because it never went live.
        val second = open(302, AppConstants.ENTITY_TYPE.COURSE, 12, null)
        waitFor(20) { second.text(R.id.tv_live_error).isNotEmpty() }
        assertEquals("This live session is already set up", second.text(R.id.tv_live_error))
        assertEquals("", second.text(R.id.tv_live_status))
    }

    @Test
    fun invitationsShowTheirControlsAndReachTheListener() {
        // State 1 on caller 211 shows accept and reject on that row, while state 3 on 212 shows
        // neither.
        controller.invitations["211"] = invitation("211", 1)
        controller.invitations["212"] = invitation("212", 3)
        val activity = open(303, AppConstants.ENTITY_TYPE.COURSE, 3, null)
        waitFor(20) { rows(activity).size == 4 }
        val (host, anil, farah) = rows(activity)
        assertEquals(false, shown(host, R.id.llAcceptReject))
        assertEquals(listOf(true, true), listOf(shown(anil, R.id.ivAccept), shown(anil, R.id.ivReject)))
        assertEquals(false, shown(farah, R.id.llAcceptReject))

        // Accepting adds the caller to roomMembers and leaves only reject showing on the row.
        anil.findViewById<View>(R.id.ivAccept).performClick()
        waitFor(20) { !shown(rows(activity)[1], R.id.ivAccept) }
        assertEquals(listOf("211"), controller.roomMembers.map { it.id })
        assertEquals(listOf(false, true), listOf(shown(rows(activity)[1], R.id.ivAccept), shown(rows(activity)[1], R.id.ivReject)))

        // Rejecting an accepted member removes it from roomMembers and hides the row's controls.
        rows(activity)[1].findViewById<View>(R.id.ivReject).performClick()
        waitFor(20) { !shown(rows(activity)[1], R.id.llAcceptReject) }
        assertEquals(emptyList<String>(), controller.roomMembers.map { it.id })

        // an accepted invitation is cancelled by its caller; a received one's reject asks to join
        controller.invitations["212"] = invitation("212", 4)
        controller.invitations["211"] = invitation("211", 1)
        // The map was changed outside the adapter, so the rows are rebound to show the new states.
        activity.roomAdapter.notifyDataSetChanged()
        waitFor(20) { shown(rows(activity)[2], R.id.ivReject) }
        // State 4 on 212 shows reject but not accept.
        assertEquals(false, shown(rows(activity)[2], R.id.ivAccept))
        rows(activity)[2].findViewById<View>(R.id.ivReject).performClick()
        rows(activity)[1].findViewById<View>(R.id.ivReject).performClick()
        // After both rejects, the invitations map is empty and the room has no members.
        waitFor(20) { rows(activity).none { shown(it, R.id.llAcceptReject) } }
        assertEquals(emptyMap<String, RemoteInvitation>(), controller.invitations.toMap())
        assertEquals(emptyList<String>(), controller.roomMembers.map { it.id })
    }
}
