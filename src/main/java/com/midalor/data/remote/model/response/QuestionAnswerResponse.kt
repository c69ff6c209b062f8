/*
 * The server's reply to an answer: an id, its state and the amount earned, each nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class QuestionAnswerResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("state") val state: String?,
    @SerializedName("earned_amount") val earnedAmount: Double?
)
