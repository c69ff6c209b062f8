package com.midalor.data.socket

import com.google.gson.annotations.SerializedName
import com.midalor.data.local.chat.Media

/**
 * Sent with "send_message" on a chat socket: the tutor's message under the uuid the app gave it
 * (the echoed message keeps it), its text and an uploaded photo, either of which may be null.
 */
data class SendMessageEmit(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("media")
    val media: Media?
) : BaseEmit()
