/*
 * Holds one teacher's name, referral code, availability and status as a Room row.
 */
package com.midalor.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in table teacherStatus, keyed by id.
 */
@Entity(tableName = "teacherStatus")
data class TeacherEntity constructor(
        @PrimaryKey
        var id: Int,
        var firstName: String,
        var lastName: String,
        var referralCode: String,
        var isAvailable: Boolean,
        var status: String
)
