package app.core.main.utils.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The inline video player's channel (one per application): the cards post what to play or pause,
 * and the player observes the latest event. Posting must run on the main thread.
 */
class InlinePlayerController {
    private val events = MutableLiveData<InlinePlayerEvent>()

    fun getEvents(): LiveData<InlinePlayerEvent> = events

    fun post(event: InlinePlayerEvent) {
        // Set with value, so every event reaches current observers in order. An observer that
        // starts later receives only the latest event.
        events.value = event
    }
}
