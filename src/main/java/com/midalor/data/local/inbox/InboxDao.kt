package com.midalor.data.local.inbox

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InboxDao {
    /**
     * Newest first; ISO-8601 dates sort as text.
     */
    @Query("SELECT * FROM inbox ORDER BY dateUpdated DESC")
    fun getInbox(): LiveData<List<InboxEntity>>

    /**
     * A conversation already stored under the same uuid is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(items: List<InboxEntity>)

    @Query("DELETE FROM inbox")
    fun clear()
}
