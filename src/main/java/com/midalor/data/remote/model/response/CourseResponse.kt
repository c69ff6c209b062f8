/*
 * A course with its solution guidelines and related courses, all nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * relatedCourses nests this same type, so one course can carry others.
 */
data class CourseResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("solution_guideline") val solutionGuideline: List<SolutionGuideline>? = null,
    @SerializedName("related_courses") val relatedCourses: List<CourseResponse>? = null
) : Serializable
