/*
 * Serializable chat message model that Gson fills from JSON, nesting Attributes and a
 * ChatMediaResponse.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * showAnimation has no SerializedName, so Gson matches its own name; because Gson skips Kotlin
 * default arguments, it can end up null instead of false.
 */
data class ChatMessage(
        @SerializedName("attributes")
        val attributes: Attributes?,
        @SerializedName("date_created")
        val dateCreated: Date?,
        @SerializedName("from_member")
        val fromMember: String?,
        @SerializedName("index")
        val index: Long?,

        @SerializedName("media")
        val media: ChatMediaResponse?,

        @SerializedName("message")
        val message: String?,
        @SerializedName("sid")
        val sid: String?,

        val showAnimation: Boolean? = false
) : Serializable
