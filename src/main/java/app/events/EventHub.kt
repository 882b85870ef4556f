package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Single LiveData channel; observers see only the latest event.
 */
class EventHub {
    @JvmField
    val liveEvents = MutableLiveData<BaseEvent>()

    fun getLiveEvents(): LiveData<BaseEvent> {
        return liveEvents
    }

    /**
     * Setting value must run on the main thread, or LiveData throws.
     */
    fun postEvent(liveEvent: BaseEvent) {
        liveEvents.value = liveEvent
    }
}
