/*
 * The question nests its media, a Subject that wraps the course, and validChoices, which may be
 * null. The question's subject and the Subject's course are declared non-null, unlike the
 * question's id and media.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** An onboarding test question handed to the tutor, with its answer timer. */
data class SignUpQuestionResponse(
    @SerializedName("onboarding_question") val onboardingQuestion: OnboardingQuestion,
    @SerializedName("timer") val timer: Timer
) {
    data class OnboardingQuestion(
        @SerializedName("id") val id: Int?,
        @SerializedName("media") val media: MediaResponse?,
        @SerializedName("subject") val subject: Subject,
        @SerializedName("valid_choices") val validChoices: ArrayList<String>?
    )

    /**
     * Unlike SubjectResponse, this Subject has no name, and its course is required.
     */
    data class Subject(
        @SerializedName("id") val id: Int,
        @SerializedName("course") val courseData: CourseResponse
    )
}
