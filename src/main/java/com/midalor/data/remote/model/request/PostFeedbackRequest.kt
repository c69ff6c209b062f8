/*
 * Gson request body; the property feedbackId is written under the JSON key "feedback", and comment
 * may be null.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class PostFeedbackRequest(
        @SerializedName("comment")
        val comment: String?,

        @SerializedName("feedback")
        val feedbackId: Int
)
