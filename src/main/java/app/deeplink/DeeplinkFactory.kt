/*
 * Declares DeeplinkFactory as an empty class with no members.
 */
package app.deeplink

class DeeplinkFactory
