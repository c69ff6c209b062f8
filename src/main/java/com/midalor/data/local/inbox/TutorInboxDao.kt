package com.midalor.data.local.inbox

import androidx.lifecycle.LiveData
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
     * A conversation already stored under the same uuid is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<TutorInboxEntity>)

    @Query("DELETE FROM tutorInbox")
    fun clear()
}
