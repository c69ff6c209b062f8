package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An account already used on this device (by advertising or install id). */
data class DeviceAccountsResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("phone_number") val phoneNumber: String?
) : Serializable
