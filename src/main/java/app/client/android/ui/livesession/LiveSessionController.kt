package app.client.android.ui.livesession

import app.client.android.ui.livesession.data.RoomData
import io.agora.rtm.RemoteInvitation

/**
 * The live room's shared state: the invitations received from members, by the id of the member
 * who sent them, and the members broadcasting in the room.
 */
class LiveSessionController {
    val invitations = HashMap<String, RemoteInvitation>()
    val roomMembers = ArrayList<RoomData>()

    companion object {
        // One instance for the whole process. The map and list aren't synchronised, so use them
        // from one thread.
        val instance = LiveSessionController()
    }
}
