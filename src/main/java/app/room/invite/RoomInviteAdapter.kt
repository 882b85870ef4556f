/*
 * Shows a list of room entries in a RecyclerView, each with an avatar, a name, an admin badge and
 * accept/reject buttons. Binding looks up the entry's invitation by id in the shared
 * LiveSessionController invitation map. It also checks whether the entry is among the controller's
 * room members, and these two facts decide which buttons show. Button taps go to the single
 * InviteActionListener set through setListener. updateRooms replaces the whole list in place and
 * redraws every row.
 */
package app.room.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.android.common.ImageLoader
import app.client.android.ui.livesession.LiveSessionController
import app.client.android.ui.livesession.data.RoomData
import co.alicia.jiiut.R
import com.github.siyamed.shapeimageview.CircularImageView
import io.agora.rtm.RemoteInvitation

/**
 * updateRooms clears and refills this same list object, so the list passed to the constructor
 * changes with it.
 */
class RoomInviteAdapter(val roomList: ArrayList<RoomData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; reading it before any view holder is created
     * throws.
     */
    lateinit var context: Context
    /**
     * Null until setListener is called, so taps before that do nothing.
     */
    private var listener: InviteActionListener? = null

    override fun getItemCount() = roomList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? InviteViewHolder)?.run {
            val data = roomList[position]
            // Null when no invitation is stored under this entry's id.
            val invitation = LiveSessionController.instance.invitations[data.id]

            if (data.isAdmin == true) adminView.visibility = View.VISIBLE
            else adminView.visibility = View.GONE

            ImageLoader.loadImage(avatarView, data.avatarUrl, data.name)
            nameView.text = data.name

            var isBroadcaster = false

            // Scans all room members; a matching id marks the entry as a broadcaster.
            LiveSessionController.instance.roomMembers.forEach {
                if (data.id == it.id) isBroadcaster = true
            }

            // Without an invitation the buttons are hidden, except for a broadcaster, whose row
            // keeps only the reject button.
            if (invitation == null) {
                acceptRejectLayout.visibility = View.GONE
                if (isBroadcaster) {
                    acceptRejectLayout.visibility = View.VISIBLE
                    acceptView.visibility = View.GONE
                }
            }
            else {
                // The row starts with both controls shown, then the state code narrows them: 4 or
                // 2 leaves only reject, 5, 6 or 3 hides the controls, and any other code shows
                // accept too.
                acceptRejectLayout.visibility = View.VISIBLE
                // Accept/reject controls depend on the invitation's current state code
                if (invitation.state == 4 ||
                    invitation.state == 2) {
                    acceptView.visibility = View.GONE
                }
                else if (invitation.state == 5 ||
                    invitation.state == 6 ||
                    invitation.state == 3) {
                    acceptRejectLayout.visibility = View.GONE
                }
                else {
                    acceptView.visibility = View.VISIBLE
                }
            }

            // Click listeners are set again on every bind because holders are recycled. Each
            // closure captures this position's invitation and broadcaster flag as they were at
            // bind time.
            acceptView.setOnClickListener { handleAcceptClick(invitation, it) }
            rejectView.setOnClickListener { handleRejectClick(invitation, isBroadcaster, data, it) }
        }
    }

    private fun handleRejectClick(
        invitation: RemoteInvitation?,
        isBroadcaster: Boolean,
        data: RoomData,
        v: View?
    ) {
        // With no invitation, reject acts only for a broadcaster and cancels by the entry's id.
        // With an invitation, state 4 cancels by the caller id and any other state requests a
        // join.
        if (invitation == null) {
            if (isBroadcaster) listener?.onInviteCancelled(data.id)
        }
        else {
            if (invitation.state == 4)
                listener?.onInviteCancelled(invitation.callerId)
            else listener?.onInviteJoinRequested(invitation)
        }
    }

    private fun handleAcceptClick(invitation: RemoteInvitation?, v: View) {
        // A null invitation makes accept do nothing.
        invitation?.run { listener?.onInviteAccepted(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val rootView = LayoutInflater.from(context).inflate(R.layout.adapter_room_fragment, parent, false)
        return InviteViewHolder(rootView)
    }

    fun updateRooms(list: ArrayList<RoomData>) {
        // notifyDataSetChanged redraws every row, since no finer change information is kept.
        roomList.clear()
        roomList.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: InviteActionListener) {
        this.listener = listener
    }

    /**
     * Looks up each row view once per holder, from the adapter_room_fragment layout.
     */
    class InviteViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val avatarView: CircularImageView = v.findViewById(R.id.ivImage)
        val nameView: TextView = v.findViewById(R.id.tvName)
        val adminView: TextView = v.findViewById(R.id.tvAdmin)
        val acceptRejectLayout: LinearLayout = v.findViewById(R.id.llAcceptReject)
        val acceptView: ImageView = v.findViewById(R.id.ivAccept)
        val rejectView: ImageView = v.findViewById(R.id.ivReject)
        private val micView: ImageView = v.findViewById(R.id.ivMic)
    }

    interface InviteActionListener {
        fun onInviteAccepted(invitation: RemoteInvitation)
        fun onInviteCancelled(callerId: String)
        fun onInviteJoinRequested(invitation: RemoteInvitation)
    }
}
