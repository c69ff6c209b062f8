/*
 * Pairs a channel row with its chat rows, loaded together by Room.
 */
package com.midalor.data.local.chat

import androidx.room.Embedded
import androidx.room.Relation
import com.google.gson.annotations.SerializedName

data class ChannelWithChat(
    @Embedded
    var channel : ChannelEntity?,
    @Relation(
        parentColumn = "channelId",
        entityColumn = "chatChannelId"
    )
    @SerializedName("messages")
    var messages: List<ChatEntity>?,

)
