package io.agora.rtm;

/**
 * Stand-in for the Agora real-time messaging SDK's RemoteInvitation (not served by any registry):
 * an invitation that another member of the room sent, as the SDK hands it in. Only the members
 * that RoomInviteAdapter reads.
 */
public interface RemoteInvitation {
    /** The member who sent it. */
    String getCallerId();

    /** Where it stands, as the SDK's state code. */
    int getState();
}
