/*
 * A feedback option read from the backend, with its nested sub-options.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * subOptions repeats this type, forming a tree. Only id and subOptions are non-null.
 */
data class FeedbackItemResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("option") val option: String?,
    @SerializedName("sub_options") val subOptions: List<FeedbackItemResponse>,
    @SerializedName("next_chat_status") val nextChatStatus: String?,
    @SerializedName("description") val description: String?
)
