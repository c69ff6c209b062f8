package com.midalor.data.local.inbox

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A conversation of the student inbox socket.
 */
@Entity(tableName = "inbox")
data class InboxEntity(
    @PrimaryKey
    @SerializedName("uuid")
    override var uuid: String,
    @SerializedName("title")
    override var title: String? = null,
    @SerializedName("subtitle")
    override var subtitle: String? = null,
    @SerializedName("thumbnail")
    override var thumbnail: String? = null,
    @SerializedName("date_updated")
    override var dateUpdated: String? = null
) : BaseInboxEntity()
