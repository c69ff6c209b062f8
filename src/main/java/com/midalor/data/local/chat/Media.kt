/*
 * Holds a message's media reference and content type; ChatEntity embeds it, and ChatDao counts
 * non-null media_media as media.
 */
package com.midalor.data.local.chat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Media @JvmOverloads constructor(
    @SerializedName("media")
    var media: String?,
    @SerializedName("media_content_type")
    var mediaContentType: String?
): Serializable
