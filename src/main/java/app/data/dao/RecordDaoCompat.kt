/*
 * Declares the same key-addressed content-item operations as the other record interface, with
 * matching names and parameter types, except that removal is named deleteByKey and clearing all
 * rows is named clearAll.
 */
package app.data.dao

import io.reactivex.Flowable

interface RecordDaoCompat {
    fun insert(record: ContentItem)

    fun countByKey(key: String) : Int

    fun updateStatus(key: String, stat: Int, storage: String, state: Long) : Int

    fun getByKey(key: String) : ContentItem

    fun getAll() : Flowable<List<ContentItem>>

    fun deleteByKey(key: String)

    fun clearAll()

    fun updateState(key: String, storage: String, state: Long) : Int

    fun updateDetails(key: String, retries: Int, status: Int, total_size: Long,
               start_time: Long, etime: Long, progress: Int, state: Int, storage: String): Int

    fun updateTimestamp(key: String, storage: String, start_time: Long, etime: Long) : Int

    fun countByState(key: String, storage: String, state: Int) : Int

    fun insertRecord(key: String, storage: String, parsedValue: Int): Int
}
