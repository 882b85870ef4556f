/*
 * The open root type; EventHub.postEvent accepts only this class or its subclasses.
 */
package app.events

open class BaseEvent
