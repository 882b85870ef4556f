/*
 * Wraps a non-null String, updatedTime, which is set once at construction.
 */
package app.events

class UpdatedTimeEvent(val updatedTime: String) : BaseEvent()
