package com.midalor.teacher.data

import androidx.room.Entity
import androidx.room.PrimaryKey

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
