/*
 * Converts a proficiency test response into a Proficiency that holds the test id and one
 * QuestionModel per training question, kept in response order; a null response gives null.
 */
package com.midalor.teacher.ui.signup.proficiency

import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.TeacherProficiencyTestResponse

class ProficiencyTestMapper : Mapper<TeacherProficiencyTestResponse?, TeacherProficiencyTestViewModel.Proficiency?> {

    override fun mapFrom(from: TeacherProficiencyTestResponse?): TeacherProficiencyTestViewModel.Proficiency? {
        val questions = ArrayList<TeacherProficiencyTestViewModel.QuestionModel>()
        return from?.let {
            from.trainingQuestions.forEach {
                // Each question keeps the original media version as its URL, along with the valid
                // choices, the chosen action and the subject id.
                questions.add(
                    TeacherProficiencyTestViewModel.QuestionModel(
                        it.id,
                        it.questionMedia.versions.original,
                        it.validChoices,
                        it.action.choice,
                        it.subject.id
                    )
                )
            }
            TeacherProficiencyTestViewModel.Proficiency(from.id, questions)
        }
    }
}
