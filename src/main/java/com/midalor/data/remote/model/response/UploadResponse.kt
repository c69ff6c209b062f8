package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** What the media upload answers: the stored file's URL in [body], or an error message. */
data class UploadResponse(
    @SerializedName("status_code") val statusCode: Int?,
    @SerializedName("body") val body: Body,
    @SerializedName("error_message") val errorMessage: String?
) {
    data class Body(@SerializedName("url") val url: String)
}
