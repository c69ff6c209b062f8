/*
 * Wraps one nullable id from the student answer status object.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TodayQuestionAnswerStatusResponse(
    @SerializedName("id")
    val id: Int?
)
