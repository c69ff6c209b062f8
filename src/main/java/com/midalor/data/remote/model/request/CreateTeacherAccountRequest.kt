package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** A new tutor: the verified phone number (by its id), name, e-mail and the courses chosen. */
data class CreateTeacherAccountRequest(
    @SerializedName("phone_number_id") val phoneNumberId: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String,
    @SerializedName("courses") val courseIds: List<Int>,
    @SerializedName("transfer_allowed") val transferAllowed: Boolean
)
