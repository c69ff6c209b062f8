/*
 * Body pairing a new course id with the sign-up test id.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class SignUpUpdateCourseRequest(
    @SerializedName("course") val courseId: Int,
    @SerializedName("test") val testId: Int
)
