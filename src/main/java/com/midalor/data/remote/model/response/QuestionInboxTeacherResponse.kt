/*
 * Teacher details inside an inbox entry, where educationLevel is filled from the JSON key image
 * and only phoneNumber has a non-null type.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionInboxTeacherResponse(
    @SerializedName("full_name")
    val fullName: String?,

    @SerializedName("image")
    val educationLevel: String?,

    @SerializedName("phone_number")
    val phoneNumber: String
) : Serializable
