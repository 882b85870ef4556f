/*
 * Wraps one non-null String, sPollData, fixed when the event is constructed.
 */
package app.events

class PollDataEvent(val sPollData: String) : BaseEvent()
