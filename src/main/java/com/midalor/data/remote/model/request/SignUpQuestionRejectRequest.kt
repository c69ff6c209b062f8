/*
 * Body naming, by its id, the sign-up test being rejected.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class SignUpQuestionRejectRequest(
    @SerializedName("test") val testId: Int
)
