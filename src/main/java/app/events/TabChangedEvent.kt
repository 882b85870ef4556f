/*
 * Carries two Ints; callers can read only y, through getY.
 */
package app.events

class TabChangedEvent(private val x: Int, private val y: Int) : BaseEvent() {
    fun getY(): Int {
        return y
    }
}
