package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One row of the curriculum: a unit of a subject of a course. */
data class CurriculumResponse(
    @SerializedName("course") val course: CourseResponse?,
    @SerializedName("subject") val subject: SubjectResponse?,
    @SerializedName("unit") val unit: UnitResponse?
) : Serializable
