package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** A new e-mail address; [sendVerification] asks the backend to mail a verification link. */
data class UpdateEmailRequest(
    @SerializedName("email") val email: String,
    @SerializedName("send_verification") val sendVerification: Boolean
)
