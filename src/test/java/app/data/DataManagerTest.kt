/*
 * Builds AppDataManager on the same SqliteRecordDao that the test also reads directly. It checks
 * that a stored content row reports a download status of -1 at first, then the value given to
 * updateStatus, and that deleteByKey removes the row.
 */
package app.data

import android.content.Context
import app.data.dao.ContentItem
import app.data.dao.SqliteRecordDao
import app.data.storage.PrefsKeyValueStore
import app.network.RetrofitModule
import app.network.ValmeraApiService
import app.prefs.SharedPrefsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsManager(context, "valmera_pref", "valmera_app_pref")
    private val records = SqliteRecordDao(context)
    /**
     * The data manager is given this records dao, so rows inserted through it can be read and
     * changed directly through records.
     */
    private val dataManager = AppDataManager(
        context, prefs, RetrofitModule().retrofit.create(ValmeraApiService::class.java), PrefsKeyValueStore(context), records
    )

    @Test
    fun contentRowKeepsItsDownloadStatusUntilDeleted() {
        dataManager.insertContentItem(ContentItem("12", "Intro", null, 1, "1", null, 0, null, 60000L))
        assertEquals(-1, dataManager.getContentStatus("12"))
        // updateStatus returns 1 for the one row it changed. The name written on insert stays as
        // it was after the update.
        assertEquals(1, records.updateStatus("12", 3, "", 1L))
        assertEquals(3, dataManager.getContentStatus("12"))
        assertEquals("Intro", records.getByKey("12").name)
        records.deleteByKey("12")
        assertEquals(0, records.countByKey("12"))
    }
}
