package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** The code the tutor received by SMS for the phone number [phoneNumberId]. */
data class PhoneCodeRequest(
    @SerializedName("phone_number_id") val phoneNumberId: Int,
    @SerializedName("code") val code: String
)
