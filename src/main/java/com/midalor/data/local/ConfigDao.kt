package com.midalor.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class ConfigDao {

    @Query("SELECT * FROM config")
    abstract fun getAll(): List<ConfigEntity>

    /**
     * Reads the table when subscribed and emits it once, on the subscribing thread.
     */
    val allConfig: Observable<List<ConfigEntity>>
        get() = Observable.fromCallable { getAll() }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(config: ConfigEntity)
}
