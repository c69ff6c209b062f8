/*
 * Serializable, mutable Gson model; assignment_time and seen_time arrive as raw strings rather
 * than parsed dates, and duration is a nullable Double.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson does not check the non-null Int and Boolean fields, so a missing key leaves them 0 or
 * false.
 */
data class QuestionAssignResponse(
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
        var duration: Double?
) : Serializable
