/*
 * Holds one month and year of question-answering statistics, read by Gson from snake_case JSON
 * keys through @SerializedName. Every field is nullable, so a key missing from the JSON leaves
 * null, and callers must handle null counts and amounts.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable allows Java serialization of the whole summary, and every property is an Int or a
 * Double.
 */
data class SummaryResponse(
    @SerializedName("all_questions")
    val allQuestions: Int?,
    @SerializedName("answered")
    val answered: Int?,
    @SerializedName("answers_feedback_expired")
    val answersFeedbackExpired: Int?,
    @SerializedName("answers_rated")
    val answersRated: Int?,
    @SerializedName("average_response_duration")
    val averageResponseDuration: Double?,
    @SerializedName("earnings")
    val earnings: Double?,
    @SerializedName("feedback_average")
    val feedbackAverage: Double?,
    @SerializedName("month")
    val month: Int?,
    @SerializedName("referral_earnings")
    val referralEarnings: Double?,
    @SerializedName("reported")
    val reported: Int?,
    @SerializedName("resolved")
    val resolved: Int?,
    @SerializedName("timeout")
    val timeout: Int?,
    @SerializedName("rejected")
    val rejected: Int?,
    @SerializedName("updated")
    val updated: Int?,
    @SerializedName("waiting_feedback")
    val waitingFeedback: Int?,
    @SerializedName("year")
    val year: Int?
) : Serializable
