/*
 * Pairs a course-list response with the course the user has picked from it, if any.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.response.CourseResponse

data class CourseUpdateData(
        val courses: BaseResponse<List<CourseResponse>>,
        var selectedCourse: CourseResponse? = null
)
