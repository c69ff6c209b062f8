/*
 * A chat attachment: its url and media content type string, both nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMediaResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("media_content_type") val mediaContentType: String?
) : Serializable
