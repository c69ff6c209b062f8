package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.SignUpQuestionResponse
import com.midalor.ext.safeGet

class SignUpQuestionMapper : Mapper<SignUpQuestionResponse?, SignUpQuestionViewModel.Question?> {

    /**
     * A null response maps to null. The video path is always empty, and absent valid choices
     * become an empty list rather than null.
     */
    override fun mapFrom(type: SignUpQuestionResponse?): SignUpQuestionViewModel.Question? =
        type?.let {
            SignUpQuestionViewModel.Question(
                questionId = type.onboardingQuestion.id.safeGet(),
                imagePath = type.onboardingQuestion.media?.mediaVersions?.original.safeGet(),
                videoPath = "",
                duration = SignUpQuestionViewModel.Duration(
                    startedAt = type.timer.startedAt,
                    now = type.timer.now,
                    duration = type.timer.duration),
                courseId = type.onboardingQuestion.subject.courseData.id.safeGet(),
                validChoicesOnTutor = type.onboardingQuestion.validChoices ?: arrayListOf(),
                subjectId = type.onboardingQuestion.subject.id
            )
        }
}
