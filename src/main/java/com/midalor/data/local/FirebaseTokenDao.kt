package com.midalor.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FirebaseTokenDao {
    /**
     * The most recently saved token, or null while none is stored.
     */
    @get:Query("SELECT * FROM firebaseToken ORDER BY rowid DESC LIMIT 1")
    val authTokenList: LiveData<FirebaseTokenEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveToken(entity: FirebaseTokenEntity)
}
