/*
 * Converts the server's sign-up question response into the view model's Question. It takes the
 * question id, the original media version as the image, the course id through the subject, and the
 * subject id. The timer's start, current time and duration are copied into a Duration without
 * change.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.SignUpQuestionResponse
import com.midalor.ext.safeGet

class SignUpQuestionMapper : Mapper<SignUpQuestionResponse?, SignUpQuestionViewModel.Question?> {

    /**
     * A null response maps to null. The grade is always empty, and absent valid choices
     * become an empty list rather than null.
     */
    override fun mapFrom(type: SignUpQuestionResponse?): SignUpQuestionViewModel.Question? =
        type?.let {
            // assignmentTime comes from timer.startedAt, and now and duration are passed through
            // as received.
            SignUpQuestionViewModel.Question(
                questionId = type.onboardingQuestion.id.safeGet(),
                questionImage = type.onboardingQuestion.media?.mediaVersions?.original.safeGet(),
                grade = "",
                duration = SignUpQuestionViewModel.Duration(
                    assignmentTime = type.timer.startedAt,
                    now = type.timer.now,
                    duration = type.timer.duration),
                courseId = type.onboardingQuestion.subject.courseData.id.safeGet(),
                choices = type.onboardingQuestion.validChoices ?: arrayListOf(),
                subjectId = type.onboardingQuestion.subject.id
            )
        }
}
