/*
 * Gson request body with a phone number string and numeric country code, both non-null.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @SerializedName("phone_number")
    val phoneNumber: String,

    @SerializedName("country_code")
    val countryCode: Int
)
