/*
 * Duration, progress and success rate of a learning video; EvaluateResult has identical fields.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class LearningVideoResponse(
    @SerializedName("duration") val duration: Int?,
    @SerializedName("progress") val progress: Double?,
    @SerializedName("success_rate") val successRate: Float?
)
