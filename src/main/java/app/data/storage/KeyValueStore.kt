/*
 * Declares a string store: read by key, which may give null, write a value, and clear everything.
 */
package app.data.storage

interface KeyValueStore {
         fun getValue(key: String) : String?

         fun putValue(key: String, value: String)

         fun clear()
}
