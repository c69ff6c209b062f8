package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An account already used on this device (by advertising or install id). */
data class DeviceAccountsResponse(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?
) : Serializable
