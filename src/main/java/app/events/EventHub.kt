/*
 * One injected hub relays BaseEvents through a single LiveData, which keeps only the latest event.
 */
package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventHub @Inject constructor() {
    @JvmField
    val liveEvents = MutableLiveData<BaseEvent>()

    fun getLiveEvents(): LiveData<BaseEvent> {
        return liveEvents
    }

    fun postEvent(liveEvent: BaseEvent) {
        // setValue must run on the main thread and notifies active observers before it returns.
        liveEvents.value = liveEvent
    }
}
