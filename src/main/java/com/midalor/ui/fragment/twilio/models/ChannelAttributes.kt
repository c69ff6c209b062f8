/*
 * Holds channel attributes that Gson reads from JSON, mapping each snake_case key to a nullable
 * property; it is java.io.Serializable, and getTeacherCourse chooses between the two course names.
 */
package com.midalor.ui.fragment.twilio.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class ChannelAttributes(
    @SerializedName("status")
    var status: String?,
    @SerializedName("earning")
    var earning: String? = null,
    @SerializedName("question_id")
    var questionId: Int? = null,
    @SerializedName("answer_id")
    var answerId: Int? = null,
    @SerializedName("chat_id")
    var chatId: Int?,
    @SerializedName("course_name")
    var courseName: String?,
    @SerializedName("teacher_course_name")
    var teacherCourseName: String? = null,
    @SerializedName("subject_name")
    var subjectName: String?,
    @SerializedName("question_image")
    var questionImage: String? = null,
    @SerializedName("task_id")
    var taskId: Int?=null,
    @SerializedName("window_timeout_at")
    var timeoutAt: Date? = null
) : Serializable {
    fun getTeacherCourse(): String? {
        // Elvis fallback: if teacherCourseName is null and courseName is "Algebra", the result is
        // "Algebra"; if both are null, the result is null.
        return teacherCourseName ?: courseName
    }

}
