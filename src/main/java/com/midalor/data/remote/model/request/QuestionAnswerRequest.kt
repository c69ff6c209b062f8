package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** A tutor's answer to an assigned question; it is posted to the assignment [questionTeacher]. */
data class QuestionAnswerRequest(
    @SerializedName("assignment_id") val assignmentId: Long,
    @SerializedName("group_id") val groupId: Int?,
    @SerializedName("subject_id") val subjectId: Int?,
    @SerializedName("difficulty") val difficulty: Int?,
    @SerializedName("is_practice") val isPractice: Int?,
    @SerializedName("choice") val choice: String?,
    @SerializedName("solution_requested") val solutionRequested: Boolean?,
    @SerializedName("unit_id") val unitId: Int?,
    @SerializedName("media_urls") val mediaUrls: List<String?>?
) {
    /** The question-teacher (assignment) id the answer belongs to. */
    val questionTeacher: Long
        get() = assignmentId
}
