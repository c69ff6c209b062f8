/*
 * Top-level inbox item that groups a teacher, a question and an answer record with an event string
 * and a timestamp kept as raw text.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, including id, so code that reads an entry must handle any part being
 * absent.
 */
data class QuestionInboxResponse(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("teacher")
    val teacher: QuestionInboxTeacherResponse?,

    @SerializedName("question")
    val question: QuestionInboxQuestionResponse?,

    @SerializedName("answer")
    val answer: QuestionInboxAnswerResponse?,

    @SerializedName("event")
    val event: String?,

    @SerializedName("timestamp")
    val timestamp: String?
) : Serializable
