/*
 * Declares the operations on stored content items, each addressed by a string key: insert,
 * counting, lookup, removal, and partial updates of status, state, timing, retries and progress,
 * most returning an Int.
 */
package app.data.dao

import io.reactivex.Flowable

interface RecordDao {
         fun insert(record: ContentItem)

         fun countByKey(key: String) : Int

         /**
          * Here stat is an Int and state a Long, whereas updateDetails and countByState take state
          * as an Int.
          */
         fun updateStatus(key: String, stat: Int, storage: String, state: Long) : Int

         fun getByKey(key: String) : ContentItem

         /**
          * Returns the list wrapped in a Flowable rather than directly.
          */
         fun getAll() : Flowable<List<ContentItem>>

         fun delete(key: String)

         fun deleteAll()

         fun updateState(key: String, storage: String, state: Long) : Int

         fun updateDetails(key: String, retries: Int, status: Int, total_size: Long,
                    start_time: Long, etime: Long, progress: Int, state: Int, storage: String): Int

         fun updateTimestamp(key: String, storage: String, start_time: Long, etime: Long) : Int

         fun countByState(key: String, storage: String, state: Int) : Int

         fun insertRecord(key: String, storage: String, parsedValue: Int): Int
}
