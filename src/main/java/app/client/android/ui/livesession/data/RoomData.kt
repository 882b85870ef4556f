package app.client.android.ui.livesession.data

/** A member of the live room as its row shows it. */
data class RoomData(val id: String, val name: String?, val avatarUrl: String?, val isAdmin: Boolean?)
