/*
 * Gson reads and writes these constants as numeric strings, so JSON "3" becomes COMMENT.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

enum class MessageType {
    @SerializedName("1")
    QUESTION,
    @SerializedName("2")
    CORRECT_ANSWER,
    @SerializedName("3")
    COMMENT,
    @SerializedName("4")
    ANSWER,
    @SerializedName("5")
    ASSISTANT
}
