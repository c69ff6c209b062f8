/*
 * Request body sending the device's Firebase token as firebase_token.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @SerializedName("firebase_token") val firebaseToken: String
)
