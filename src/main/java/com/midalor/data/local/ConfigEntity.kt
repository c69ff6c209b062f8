package com.midalor.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One remote config value. A later value for the same key replaces the stored one.
 */
@Entity(tableName = "config")
data class ConfigEntity(
    @PrimaryKey
    var key: String,
    var value: String?
)
