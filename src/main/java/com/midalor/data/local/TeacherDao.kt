/*
 * Room queries for stored teacher status: one observable read and one upsert.
 */
package com.midalor.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TeacherDao {
    @get:Query("SELECT * FROM teacherStatus")
    val teacher: LiveData<TeacherEntity>

    /**
     * REPLACE overwrites any row that shares the entity's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTeacher(teacherEntity: TeacherEntity?)
}
