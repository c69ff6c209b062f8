/*
 * Describes the question inside an inbox entry: its text, course, subject, media, chosen option,
 * grade and reason category, each field read from the JSON key in its SerializedName.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id, subject and studentGrade have non-null types, and studentGrade is read from the JSON
 * key grade.
 */
data class QuestionInboxQuestionResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("text")
    val text: String?,

    @SerializedName("course")
    val course: CourseResponse?,

    @SerializedName("subject")
    val subject: SubjectResponse,

    @SerializedName("media")
    val media: MediaResponse?,

    @SerializedName("selected_option")
    val selectedOption: String?,

    @SerializedName("grade")
    val studentGrade: String,

    @SerializedName("reason_category_data")
    val reasonCategoryData: ReasonCategoryData?,
) : Serializable
