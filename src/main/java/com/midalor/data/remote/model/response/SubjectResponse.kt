/*
 * A subject's id and name. courseData defaults to null when the object is built in Kotlin without
 * it.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubjectResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("course") val courseData: CourseResponse? = null
) : Serializable
