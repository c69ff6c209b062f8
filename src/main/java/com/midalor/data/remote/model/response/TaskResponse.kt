package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chat task: the question and how many answers the tutor has given so far. */
data class TaskResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("question") val question: AskedQuestionResponse?,
    @SerializedName("total_answer_count") val totalAnswerCount: Int?
) : Serializable
