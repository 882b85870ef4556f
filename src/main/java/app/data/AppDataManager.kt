/*
 * Singleton data manager injected with a context, session preferences, API service, key-value
 * store and record DAO, passing all but the context to DataManager.
 */
package app.data

import android.content.Context

import app.data.dao.RecordDaoCompat
import app.data.storage.KeyValueStore
import app.network.ValmeraApiService
import app.prefs.SessionPrefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
        val mContext: Context,
        mPreferencesHelper: SessionPrefs, mApiHelper: ValmeraApiService,
        keyValueStore: KeyValueStore, recordDao: RecordDaoCompat
) : DataManager(mPreferencesHelper, mApiHelper, keyValueStore, recordDao) {

    /**
     * Preparing data here does nothing but clear the session through the inherited clearSession.
     */
    override fun prepareData() {
        clearSession()
    }


}
