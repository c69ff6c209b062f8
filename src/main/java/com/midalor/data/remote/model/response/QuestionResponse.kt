/*
 * A question's id, text and media, all nullable. It is Serializable, so it can go through Java
 * serialization.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("media") val media: MediaResponse?
) : Serializable
