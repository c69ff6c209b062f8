package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** One message of a question's conversation. */
data class ConversationResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("type") val type: String?,
    @SerializedName("sender") val sender: Sender?,
    @SerializedName("image") val image: MediaResponse?,
    @SerializedName("content") val content: String?,
    @SerializedName("is_read") val isRead: Boolean?,
    @SerializedName("media_url") val mediaUrl: String?,
    @SerializedName("updated_at") val updatedAt: Date?
) : Serializable {
    /** Who wrote the message; [type] is "Student", "Teacher" or "Assistant". */
    data class Sender(
        @SerializedName("type") val type: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("role") val role: String?
    ) : Serializable
}
