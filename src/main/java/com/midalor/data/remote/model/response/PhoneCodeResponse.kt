package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** The id of the phone number a sign-in code was sent to. */
data class PhoneCodeResponse(
    @SerializedName("phone_number_id") val phoneNumberId: Int
)
