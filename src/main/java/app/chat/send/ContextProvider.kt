package app.chat.send

import android.content.Context

/**
 * The app's context for the parts that need one, and the state of the player as the home screen
 * last reported it (with the session's token).
 */
class ContextProvider(val context: Context) {
    /**
     * -1 means no state has been reported; reset returns to it.
     */
    var playerState: Int = -1
        private set
    var playerToken: String? = null
        private set

    fun reset() {
        playerState = -1
        playerToken = null
    }

    /**
     * Token and state are always written together, so they describe the same report.
     */
    fun updatePlayerState(token: String?, state: Int) {
        playerToken = token
        playerState = state
    }
}
