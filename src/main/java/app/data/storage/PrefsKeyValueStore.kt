/*
 * Stores strings by key in a private SharedPreferences file. getValue gives null for an absent
 * key. putValue and clear use apply, so the change shows in memory at once and is written to disk
 * in the background.
 */
package app.data.storage

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * KeyValueStore kept in the SharedPreferences file "valmera_store".
 */
@Singleton
class PrefsKeyValueStore @Inject constructor(context: Context) : KeyValueStore {
    private val prefs = context.getSharedPreferences("valmera_store", Context.MODE_PRIVATE)

    override fun getValue(key: String): String? = prefs.getString(key, null)

    override fun putValue(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }
}
