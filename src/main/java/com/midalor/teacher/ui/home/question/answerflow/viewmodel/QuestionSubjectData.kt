/*
 * Holds the subjects offered in the question flow and the one chosen, if any.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import com.midalor.data.remote.model.response.SubjectResponse

data class QuestionSubjectData(
    val subjects: List<SubjectResponse>,
    val selectedSubject: SubjectResponse? = null
)
