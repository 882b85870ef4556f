/*
 * Carries nothing, so a receiver can only test its type with is.
 */
package app.events

class CloseEvent : BaseEvent()
