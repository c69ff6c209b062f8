/*
 * Body carrying one course id, which Gson sends as course.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCourseRequest(
    @SerializedName("course") val courseId: Int
)
