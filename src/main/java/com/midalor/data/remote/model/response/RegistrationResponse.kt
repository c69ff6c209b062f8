package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** A signed-in (or just created) tutor: the API token. */
data class RegistrationResponse(
    @SerializedName("auth_token") val authToken: String?,
    @SerializedName("teacher_id") val teacherId: Int?
)
