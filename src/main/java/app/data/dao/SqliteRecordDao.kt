/*
 * Keeps ContentItems in the single SQLite table "content", one row per key, with the download
 * fields as columns and the whole item as JSON in "data". Writes go through insert, which replaces
 * any row with the same key, or through the private update, which matches a row only when both key
 * and storage agree. Reads go through query, which parses the JSON and then overwrites the
 * column-backed fields from the columns, so column updates show up on read even though they leave
 * the JSON untouched. getAll runs that query once for each subscription and does not watch for
 * later changes.
 */
package app.data.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The content rows on SQLite (database "content.db"): the download columns that the DAO updates and
 * filters on, and the rest of each ContentItem as JSON. Values are always bound as parameters.
 */
@Singleton
class SqliteRecordDao @Inject constructor(context: Context) :
    SQLiteOpenHelper(context, "content.db", null, 1), RecordDaoCompat {

    /**
     * Serializes the ContentItem's fields, body properties included, into "data" and parses them
     * back in query.
     */
    private val gson = Gson()

    /**
     * status defaults to -1, the same mark ContentItem uses for an empty downloadStatus; "data"
     * may be null, as insertRecord leaves it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE content (key TEXT PRIMARY KEY, storage TEXT NOT NULL DEFAULT '', state INTEGER NOT NULL DEFAULT 0, " +
                "status INTEGER NOT NULL DEFAULT -1, retries INTEGER NOT NULL DEFAULT 0, total_size INTEGER NOT NULL DEFAULT 0, " +
                "start_time INTEGER NOT NULL DEFAULT 0, etime INTEGER NOT NULL DEFAULT 0, progress INTEGER NOT NULL DEFAULT 0, data TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The "status" column takes downloadStatus, not the content's own status, which lives only in
     * the JSON.
     */
    override fun insert(record: ContentItem) {
        writableDatabase.insertWithOnConflict("content", null, ContentValues().apply {
            put("key", record.key)
            put("storage", record.storage)
            put("state", record.state)
            put("status", record.downloadStatus)
            put("retries", record.retries)
            put("total_size", record.totalSize)
            put("start_time", record.startTime)
            put("etime", record.endTime)
            put("progress", record.progress)
            put("data", gson.toJson(record))
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Because key is the primary key, this is 0 or 1.
     */
    override fun countByKey(key: String): Int = count("key = ?", key)

    /**
     * Returns the number of rows changed, 0 when no row has both this key and this storage.
     */
    override fun updateStatus(key: String, stat: Int, storage: String, state: Long): Int =
        update(ContentValues().apply { put("status", stat); put("state", state) }, key, storage)

    /**
     * first() throws NoSuchElementException when no row has the key.
     */
    override fun getByKey(key: String): ContentItem = query("key = ?", key).first()

    override fun getAll(): Flowable<List<ContentItem>> = Flowable.fromCallable { query(null) }

    override fun deleteByKey(key: String) {
        writableDatabase.delete("content", "key = ?", arrayOf(key))
    }

    override fun clearAll() {
        writableDatabase.delete("content", null, null)
    }

    override fun updateState(key: String, storage: String, state: Long): Int =
        update(ContentValues().apply { put("state", state) }, key, storage)

    override fun updateDetails(key: String, retries: Int, status: Int, total_size: Long,
                               start_time: Long, etime: Long, progress: Int, state: Int, storage: String): Int =
        update(ContentValues().apply {
            put("retries", retries); put("status", status); put("total_size", total_size); put("start_time", start_time)
            put("etime", etime); put("progress", progress); put("state", state)
        }, key, storage)

    override fun updateTimestamp(key: String, storage: String, start_time: Long, etime: Long): Int =
        update(ContentValues().apply { put("start_time", start_time); put("etime", etime) }, key, storage)

    /**
     * The state is bound as text and compared against the INTEGER column, whose affinity makes "2"
     * match 2.
     */
    override fun countByState(key: String, storage: String, state: Int): Int =
        count("key = ? AND storage = ? AND state = ?", key, storage, state.toString())

    /**
     * Plain insert without a conflict policy: a duplicate key makes insert return -1, and any
     * other result is the new row id cut to Int.
     */
    override fun insertRecord(key: String, storage: String, parsedValue: Int): Int =
        writableDatabase.insert("content", null, ContentValues().apply {
            put("key", key); put("storage", storage); put("state", parsedValue)
        }).toInt()

    private fun update(values: ContentValues, key: String, storage: String): Int =
        writableDatabase.update("content", values, "key = ? AND storage = ?", arrayOf(key, storage))

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst is enough; use closes the cursor.
     */
    private fun count(where: String, vararg args: String): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM content WHERE $where", args).use { it.moveToFirst(); it.getInt(0) }

    /** The rows as ContentItems: the JSON, with the DAO's columns laid over it. */
    private fun query(where: String?, vararg args: String): List<ContentItem> =
        readableDatabase.query("content", null, where, args, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // A null "data", as left by insertRecord, makes fromJson return null, so a bare
                // item is built from the key with -1 and empty content fields.
                val item = gson.fromJson(c.getString(c.getColumnIndexOrThrow("data")), ContentItem::class.java)
                    ?: ContentItem(c.getString(c.getColumnIndexOrThrow("key")), null, null, -1, "", null, -1, null, null)
                // The columns win over the JSON, e.g. after updateStatus sets status 3,
                // downloadStatus reads 3 whatever the stored JSON holds.
                item.apply {
                    storage = c.getString(c.getColumnIndexOrThrow("storage"))
                    state = c.getInt(c.getColumnIndexOrThrow("state"))
                    downloadStatus = c.getInt(c.getColumnIndexOrThrow("status"))
                    retries = c.getInt(c.getColumnIndexOrThrow("retries"))
                    totalSize = c.getLong(c.getColumnIndexOrThrow("total_size"))
                    startTime = c.getLong(c.getColumnIndexOrThrow("start_time"))
                    endTime = c.getLong(c.getColumnIndexOrThrow("etime"))
                    progress = c.getInt(c.getColumnIndexOrThrow("progress"))
                }
            }.toList()
        }
}
