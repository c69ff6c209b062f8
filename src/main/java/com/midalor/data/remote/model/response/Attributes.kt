/*
 * Serializable model nested in ChatMessage; the JSON key message_type is read into the MessageType
 * enum.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Attributes(
        @SerializedName("to")
        val to: String?,
        @SerializedName("message_type")
        val type: MessageType?
) : Serializable
