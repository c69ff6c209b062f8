/*
 * Gson request body pairing a nullable course number with a nullable request message.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PrivageTutoringRequest(
    @SerializedName("course")
    val course: Int?,
    @SerializedName("request_message")
    val requestMessage: String?
)
