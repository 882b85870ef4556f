package app.ui.livesession

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.android.ui.livesession.LiveSessionController
import co.alicia.jiiut.R
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.utils.AppConstants
import io.agora.rtm.RemoteInvitation
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val controller = LiveSessionController.instance

    @Before
    fun signIn() {
        StubServer.start()
        context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit()
            .putString("PREF_KEY_ACCESS_TOKEN", "tutor-token").putString("PREF_KEY_CURRENT_USER_NAME", "Asha Rao")
            .putInt("PREF_KEY_CURRENT_USER_ID", 101).commit()
        controller.invitations.clear()
        controller.roomMembers.clear()
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun open(sessionId: Int, entityType: AppConstants.ENTITY_TYPE, entityId: Int, batchCode: String?): LiveSessionActivity {
        val intent = Intent(context, LiveSessionActivity::class.java)
            .putExtra(LiveSessionActivity.EXTRA_SESSION_ID, sessionId)
            .putExtra(LiveSessionActivity.EXTRA_ENTITY_TYPE, entityType.value)
            .putExtra(LiveSessionActivity.EXTRA_ENTITY_ID, entityId)
            .putExtra(LiveSessionActivity.EXTRA_BATCH_CODE, batchCode)
        return Robolectric.buildActivity(LiveSessionActivity::class.java, intent).setup().get()
    }

    private fun text(activity: LiveSessionActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun rows(activity: LiveSessionActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_room_members)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun shown(row: View, id: Int) = row.findViewById<View>(id).isShown

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName).text.toString()

    private fun invitation(callerId: String, state: Int) = object : RemoteInvitation {
        override fun getCallerId() = callerId
        override fun getState() = state
    }

    @Test
    fun sessionIsSetUpStartedAndEndedWithTheCourseStudentsInTheRoom() {
        val activity = open(301, AppConstants.ENTITY_TYPE.COURSE, 3, null)
        settle { text(activity, R.id.tv_live_status) == "live" && rows(activity).size == 4 }
        assertEquals("live", text(activity, R.id.tv_live_status))
        assertEquals(listOf("Asha Rao", "Anil Das", "Farah Khan", "Kiran Shah"), rows(activity).map { name(it) })
        assertEquals(listOf(true, false, false, false), rows(activity).map { shown(it, R.id.tvAdmin) })

        activity.findViewById<View>(R.id.btn_end_session).performClick()
        settle { text(activity, R.id.tv_live_status) == "success" }
        assertEquals("success", text(activity, R.id.tv_live_status))
        assertEquals("share-app", activity.viewModel.shareabilityData.value?.id)
    }

    @Test
    fun aSessionSetUpTwiceShowsTheServersMessage() {
        val first = open(302, AppConstants.ENTITY_TYPE.COURSE, 12, null)
        settle { text(first, R.id.tv_live_status) == "live" }

        val second = open(302, AppConstants.ENTITY_TYPE.COURSE, 12, null)
        settle { text(second, R.id.tv_live_error).isNotEmpty() }
        assertEquals("This live session is already set up", text(second, R.id.tv_live_error))
        assertEquals("", text(second, R.id.tv_live_status))
    }

    @Test
    fun invitationsShowTheirControlsAndReachTheListener() {
        controller.invitations["211"] = invitation("211", 1)
        controller.invitations["212"] = invitation("212", 3)
        val activity = open(303, AppConstants.ENTITY_TYPE.COURSE, 3, null)
        settle { rows(activity).size == 4 }
        val (host, anil, farah) = rows(activity)
        assertEquals(false, shown(host, R.id.llAcceptReject))
        assertEquals(listOf(true, true), listOf(shown(anil, R.id.ivAccept), shown(anil, R.id.ivReject)))
        assertEquals(false, shown(farah, R.id.llAcceptReject))

        anil.findViewById<View>(R.id.ivAccept).performClick()
        settle { !shown(rows(activity)[1], R.id.ivAccept) }
        assertEquals(listOf("211"), controller.roomMembers.map { it.id })
        assertEquals(listOf(false, true), listOf(shown(rows(activity)[1], R.id.ivAccept), shown(rows(activity)[1], R.id.ivReject)))

        rows(activity)[1].findViewById<View>(R.id.ivReject).performClick()
        settle { !shown(rows(activity)[1], R.id.llAcceptReject) }
        assertEquals(emptyList<String>(), controller.roomMembers.map { it.id })

        // an accepted invitation is cancelled by its caller; a received one's reject asks to join
        controller.invitations["212"] = invitation("212", 4)
        controller.invitations["211"] = invitation("211", 1)
        activity.roomAdapter.notifyDataSetChanged()
        settle { shown(rows(activity)[2], R.id.ivReject) }
        assertEquals(false, shown(rows(activity)[2], R.id.ivAccept))
        rows(activity)[2].findViewById<View>(R.id.ivReject).performClick()
        rows(activity)[1].findViewById<View>(R.id.ivReject).performClick()
        settle { rows(activity).none { shown(it, R.id.llAcceptReject) } }
        assertEquals(emptyMap<String, RemoteInvitation>(), controller.invitations.toMap())
        assertEquals(emptyList<String>(), controller.roomMembers.map { it.id })
    }
}
