/*
 * Body carrying the national id as one required string field.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class TeacherNationalIdRequest(
    @SerializedName("national_id") val nationalId: String
)
