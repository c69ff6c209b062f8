package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** The choice made for one proficiency-test question; the backend echoes it back. */
data class SendTeacherTrainingAnswerRequest(
    @SerializedName("test") val testId: Long,
    @SerializedName("choice") val choice: String
)
