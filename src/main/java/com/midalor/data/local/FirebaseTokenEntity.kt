package com.midalor.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The token is stored under itself as id, so saving the same token again replaces its row.
 */
@Entity(tableName = "firebaseToken")
data class FirebaseTokenEntity(
    @PrimaryKey
    var id: String,
    var token: String
)
