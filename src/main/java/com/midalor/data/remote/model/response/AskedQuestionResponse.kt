/*
 * Holds, for Gson, one assigned question as the backend returns it: its ids, text and photo, the
 * tutor's answer, course, subject, state, earnings, timing and chat channel. Every field is
 * nullable, so a key missing from the JSON leaves its field null. finalActionTime and the Duration
 * dates are read as java.util.Date, so the Gson date format decides how they parse. The class and
 * its nested types implement Serializable, and NewTaskResponse reuses State, Duration and
 * TwilioChannel.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** A question the tutor was assigned (inbox history, indexing detail). */
data class AskedQuestionResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("assignment_id") val assignmentId: Long?,
    @SerializedName("question_id") val questionId: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("media") val media: MediaResponse?,
    @SerializedName("answer") val answer: Answer?,
    @SerializedName("course") val course: CourseResponse?,
    @SerializedName("subject") val subject: SubjectResponse?,
    @SerializedName("grade") val grade: String?,
    @SerializedName("state") val state: State?,
    @SerializedName("reason_category") val reasonCategory: ReasonCategoryData?,
    @SerializedName("earned_amount") val earnedAmount: Double?,
    @SerializedName("duration") val duration: Duration?,
    @SerializedName("selected_option") val selectedOption: String?,
    @SerializedName("final_action_time") val finalActionTime: Date?,
    @SerializedName("enhanced_status") val enhancedStatus: String?,
    @SerializedName("channel") val twilioChannel: TwilioChannel?
) : Serializable {

    enum class State {
        @SerializedName("pending_answer") PendingAnswer,
        @SerializedName("pending_chat") PendingChat,
        @SerializedName("in_chat") InChat,
        @SerializedName("pending_followup") PendingFollowup,
        /**
         * Same string as the pending_rating status that the tutor inbox filters read.
         */
        @SerializedName("pending_rating") PendingRating,
        @SerializedName("pending_student_action") PendingStudentAction,
        @SerializedName("pending_student_feedback") PendingStudentFeedback,
        @SerializedName("pending_ops") PendingOps,
        /**
         * The only state without a pending_ or in_ prefix.
         */
        @SerializedName("completed") Completed
    }

    /** Answer time: [duration] seconds from [assignmentTime]; [now] is the server's clock. */
    data class Duration(
        @SerializedName("assignment_time") val assignmentTime: Date?,
        @SerializedName("now") val now: Date?,
        @SerializedName("duration") val duration: Long?
    ) : Serializable

    /** The tutor's answer: its photo and how it was judged. */
    data class Answer(
        @SerializedName("media") val media: MediaResponse?,
        @SerializedName("enhanced_status") val enhancedStatus: String?
    ) : Serializable

    /** The chat channel of the question. */
    data class TwilioChannel(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("sid") val sid: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("subject_name") val subjectName: String? = null,
        @SerializedName("course_name") val courseName: String? = null,
        @SerializedName("chat_id") val chatId: Int? = null
    ) : Serializable
}
