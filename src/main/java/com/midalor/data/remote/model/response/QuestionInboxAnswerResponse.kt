/*
 * Holds one answer inside a question inbox entry. Gson fills each field from the JSON key named in
 * its SerializedName, and Serializable lets the whole object be written out as a Java object
 * stream.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id has a non-null type, and its nested question is a QuestionResponse rather than the inbox
 * question type.
 */
data class QuestionInboxAnswerResponse(

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String?,

    @SerializedName("question")
    val question: QuestionResponse?,

    @SerializedName("enhanced_status")
    val enhancedStatus: String?,

    @SerializedName("earned_amount")
    val earnedAmount: Double?,

    @SerializedName("feedback_rate")
    val feedbackRate: Int?,

    ) : Serializable
