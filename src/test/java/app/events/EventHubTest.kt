/*
 * Checks that an event posted to EventHub reaches an observer of its live events exactly once, as
 * the same object.
 */
package app.events

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventHubTest {

    @Test
    fun aPostedEventReachesItsObserver() {
        val hub = EventHub()
        val seen = mutableListOf<BaseEvent>()
        // observeForever needs no lifecycle owner, so the event is delivered without any activity.
        hub.getLiveEvents().observeForever(Observer { seen.add(it) })
        val event = TabChangedEvent(0, 2)
        hub.postEvent(event)
        assertEquals(listOf<BaseEvent>(event), seen)
        assertEquals(2, (seen[0] as TabChangedEvent).getY())
    }
}
