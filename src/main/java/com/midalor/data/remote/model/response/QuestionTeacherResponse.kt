/*
 * Records one question assigned to a teacher, linking the two by integer id instead of nested
 * objects and keeping assignment and seen times as strings.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so an instance can be changed after parsing; postponed comes from
 * is_postponed, and duration may be null.
 */
data class QuestionTeacherResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("question")
    var question: Int,

    @SerializedName("teacher")
    var teacher: Int,

    @SerializedName("assignment_time")
    var assignmentTime: String?,

    @SerializedName("seen_time")
    var seenTime: String?,

    @SerializedName("is_postponed")
    var postponed: Boolean,

    @SerializedName("duration")
    var duration: Double?,

    )
