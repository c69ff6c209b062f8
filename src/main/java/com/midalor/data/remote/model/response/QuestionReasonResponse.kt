/*
 * An id and title pair for one reason choice, parsed by Gson and, unlike the inbox models, not
 * Serializable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class QuestionReasonResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String
)
