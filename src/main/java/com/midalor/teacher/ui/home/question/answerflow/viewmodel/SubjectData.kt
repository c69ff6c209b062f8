/*
 * Pairs a list of subjects with the one picked, which may be absent.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import com.midalor.data.remote.model.response.SubjectResponse

data class SubjectData(
    val subjects: List<SubjectResponse>,
    val selectedSubject: SubjectResponse? = null
)
