/*
 * Holds a message's to and message_type JSON fields; ChatEntity embeds both as attributes_
 * columns.
 */
package com.midalor.data.local.chat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Attributes(
    @SerializedName("to")
    var to: String?,
    @SerializedName("message_type")
    var type: Int?
) : Serializable
