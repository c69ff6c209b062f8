package com.midalor.data.local.chat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

/**
 * The no-arg constructor gives a random uuid, an empty channelUuid and SENT status. messageStatus
 * and showAnimation have no SerializedName, so Gson uses their Kotlin names. Room keeps a message
 * under its uuid; channelUuid is the chatChannelId column that ChannelWithChat joins on.
 */
@Entity(tableName = "chat")
data class ChatEntity(
    @PrimaryKey
    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("id")
    var id: Int?,
    @SerializedName("date_created")
    var dateCreated: String?,
    @SerializedName("from_member")
    var fromMember: String?,

    @SerializedName("message")
    var message: String?,
    @SerializedName("html_free_message")
    var htmlFreeMessage: String?,
    @SerializedName("media")
    @Embedded(prefix = "media_")
    var media: Media?,
    @SerializedName("attributes")
    @Embedded(prefix = "attributes_")
    var attributes: Attributes?,
    @SerializedName("visible_for")
    var visibleFor: String?,
    @SerializedName("message_type")
    var messageType: Int?,

    @SerializedName("channel_uuid")
    @ColumnInfo(name = "chatChannelId")
    var channelUuid: String,
    var messageStatus: String?,
    val showAnimation: Boolean? = false,
    @SerializedName("from_member_profile")
    val fromMemberProfile: String? = null,
) : Serializable {
    // for giving uniqueId to each Message Object
    @Ignore
    constructor(): this(UUID.randomUUID().toString(),
        null, null, null,
        null, null, null, null, null, null,
        "", MessageStatus.SENT.value)
}
