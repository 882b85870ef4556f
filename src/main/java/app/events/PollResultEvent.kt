/*
 * Holds a single read-only String, sPollResult, set when the event is constructed.
 */
package app.events

class PollResultEvent(val sPollResult: String) : BaseEvent()
