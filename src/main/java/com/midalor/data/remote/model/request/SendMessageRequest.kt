/*
 * Body of a chat message: text, media_url and is_new_answer, each optional and null by default.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("text") val text: String? = null,
    @SerializedName("media_url") val mediaUrl: String? = null,
    @SerializedName("is_new_answer") val isNewAnswer: Boolean? = null
)
