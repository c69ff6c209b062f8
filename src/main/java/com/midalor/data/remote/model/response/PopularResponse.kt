/*
 * Nullable background colour, subject and topic strings read by Gson; Serializable for Java object
 * serialization.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PopularResponse(

    @SerializedName("backgroundColor")
    val  backgroundColor: String?,
    @SerializedName("subject")
    val  subject : String?,
    @SerializedName("topic")
    val  topic: String?

) : Serializable
