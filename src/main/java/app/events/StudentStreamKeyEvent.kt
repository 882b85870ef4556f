/*
 * Wraps one immutable, non-null String, studentStreamKey, set at construction.
 */
package app.events

class StudentStreamKeyEvent(val studentStreamKey: String) : BaseEvent()
