package com.midalor.data.local.inbox

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A tutor's conversation as pushed by the tutor inbox socket.
 */
@Entity(tableName = "tutorInbox")
data class TutorInboxEntity(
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
    override var dateUpdated: String? = null,
    /** What became of the answer (pending_rating, liked, disliked, in_follow_up...): the inbox filters read it. */
    @SerializedName("status")
    var status: String? = null
) : BaseInboxEntity()
