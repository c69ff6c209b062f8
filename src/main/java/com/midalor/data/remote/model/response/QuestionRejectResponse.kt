/*
 * The reply to a rejected question: its id and new state, either of which may be null.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class QuestionRejectResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("state") val state: String?
)
