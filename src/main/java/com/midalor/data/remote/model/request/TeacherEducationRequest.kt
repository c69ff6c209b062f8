/*
 * Body with the education level as an int and the diploma's URL, both required.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class TeacherEducationRequest(
    @SerializedName("education_level") val educationLevel: Int,
    @SerializedName("diploma_url") val diplomaUrl: String
)
