package com.midalor.data.local.inbox

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TutorInboxDao {
    /**
     * Newest first; ISO-8601 dates sort as text.
     */
    @Query("SELECT * FROM tutorInbox ORDER BY dateUpdated DESC")
    fun getInbox(): LiveData<List<TutorInboxEntity>>

    /**
     * The conversations an inbox filter keeps (all of them, or those whose status is one of
     * [statuses]), newest first, a page at a time.
     */
    @Query("SELECT * FROM tutorInbox WHERE :all OR status IN (:statuses) ORDER BY dateUpdated DESC")
    fun getInboxPaged(all: Boolean, statuses: List<String>): DataSource.Factory<Int, TutorInboxEntity>

    @Query("SELECT COUNT(*) FROM tutorInbox WHERE :all OR status IN (:statuses)")
    fun countInbox(all: Boolean, statuses: List<String>): Int

    /**
     * A conversation already stored under the same uuid is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<TutorInboxEntity>)

    @Query("DELETE FROM tutorInbox")
    fun clear()
}
