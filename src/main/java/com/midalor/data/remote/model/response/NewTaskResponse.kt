package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A task (question) handed to the tutor from the queue. */
data class NewTaskResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("question_id") val questionId: Int?,
    @SerializedName("assignment_id") val assignmentId: Long?,
    @SerializedName("channel") val channel: AskedQuestionResponse.TwilioChannel?,
    @SerializedName("media") val media: MediaResponse?,
    @SerializedName("course") val course: CourseResponse?,
    @SerializedName("subject") val subject: SubjectResponse?,
    @SerializedName("grade") val grade: String?,
    @SerializedName("selected_option") val selectedOption: String?,
    @SerializedName("earn_amount") val earnAmount: Double?,
    @SerializedName("state") val state: AskedQuestionResponse.State?,
    @SerializedName("duration") val duration: AskedQuestionResponse.Duration?,
    @SerializedName("total_answer_count") val totalAnswerCount: Int?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("question_image") val questionImage: String?,
    @SerializedName("answer_image") val answerImage: String?,
    @SerializedName("bonus_campaign") val bonusCampaign: BonusCampaign?
) : Serializable
