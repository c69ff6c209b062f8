package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/** The answer to an onboarding (doubt-solving/reporting) test question: photo, course, difficulty and key. */
data class AnswerWithMediaRequest(
    @SerializedName("test") val testId: Int,
    @SerializedName("media_url") val mediaUrl: String,
    @SerializedName("course") val courseId: Int,
    @SerializedName("difficulty") val difficulty: Int,
    @SerializedName("answer_choice") val answerChoice: String
)
