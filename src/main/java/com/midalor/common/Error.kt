package com.midalor.common

import com.google.gson.annotations.SerializedName

/**
 * A failed request: [statusCode] is the HTTP code when the server answered, [data] the error body
 * it sent (when it could be read) and [message] the failure's own message.
 */
data class Error(
    val type: ErrorType,
    val statusCode: Int?,
    val data: ErrorData?,
    val message: String?
)

/**
 * The error body the backend sends with a failed request.
 */
data class ErrorData(
    @SerializedName("message")
    val message: String?,
    @SerializedName("error_key")
    val errorKey: String?
)
