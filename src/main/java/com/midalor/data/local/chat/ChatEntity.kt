package com.midalor.data.local.chat

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

/**
 * The no-arg constructor gives a random uuid, an empty channelUuid and SENT status. messageStatus
 * and showAnimation have no SerializedName, so Gson uses their Kotlin names.
 */
data class ChatEntity(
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
    var media: Media?,
    @SerializedName("attributes")
    var attributes: Attributes?,
    @SerializedName("visible_for")
    var visibleFor: String?,
    @SerializedName("message_type")
    var messageType: Int?,

    @SerializedName("channel_uuid")
    var channelUuid: String,
    var messageStatus: String?,
    val showAnimation: Boolean? = false,
    @SerializedName("from_member_profile")
    val fromMemberProfile: String? = null,
) : Serializable {
    // for giving uniqueId to each Message Object
    constructor(): this(UUID.randomUUID().toString(),
        null, null, null,
        null, null, null, null, null, null,
        "", MessageStatus.SENT.value)
}
