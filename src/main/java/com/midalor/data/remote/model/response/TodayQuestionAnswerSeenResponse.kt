/*
 * Gson maps an answer record with optional media and a required nested status object.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TodayQuestionAnswerSeenResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("media")
    val media: MediaResponse?,
    @SerializedName("student_question_answer_status")
    val statusResponse: TodayQuestionAnswerStatusResponse
)
