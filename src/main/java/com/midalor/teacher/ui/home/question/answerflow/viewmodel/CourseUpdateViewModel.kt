/*
 * Loads the courses for a question, tracks the chosen one, and sends that choice to the repository
 * either as a normal course update or a sign-up assessment update. fetchCourses fills
 * coursesLiveData, which chooseCourse then rewrites with a selection; chooseCourse does nothing
 * until some state has been posted. Each request is observed on the main thread and added to the
 * shared disposable, and its status goes to one of three LiveData fields. UpdateCourseConfig is
 * Serializable and bundles an UpdateCourse mode with optional test, question-count, subject and
 * onboarding values.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import androidx.lifecycle.MutableLiveData

import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.SignUpUpdateCourseRequest
import com.midalor.data.remote.model.request.UpdateCourseRequest
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.isNotNull
import com.midalor.ext.plusAssign
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable

class CourseUpdateViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    val coursesLiveData = MutableLiveData<ViewState<CourseUpdateData>>()
    val courseUpdateLiveData = MutableLiveData<Status>()
    val signUpAssessmentCourseUpdateLiveData = MutableLiveData<Status>()

    /**
     * Every emitted resource is posted, so loading and error states reach observers too. The data
     * is wrapped with no selected course, so a refetch clears any earlier choice.
     */
    fun fetchCourses(id: Int) {
        disposable += repository.getCoursesByQuestion(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    coursesLiveData.value = ViewState(
                            status = resource.status,
                            error = resource.error,
                            data = if (resource.data.isNotNull()) CourseUpdateData(resource.data!!) else null
                    )
                }
    }

    /**
     * Passing null clears the selection. Status and error are kept, and if data is null the state
     * is re-posted unchanged.
     */
    fun chooseCourse(course: CourseResponse?) {
        coursesLiveData.value?.let { state ->
            val data = state.data?.copy(selectedCourse = course)
            coursesLiveData.value = ViewState(state.status, state.error, data)
        }
    }

    /**
     * Only the resulting status is posted to courseUpdateLiveData; the response data is not kept.
     */
    fun updateCourse(assignId: Long, course: CourseResponse) {
        // A course without an id is sent as -1
        disposable += repository.updateCourse(assignId, UpdateCourseRequest(course.id ?: -1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    courseUpdateLiveData.value = resource.status
                }
    }

    /**
     * Uses the same -1 fallback for a missing course id as updateCourse, but the request also
     * carries testId and the result goes to its own LiveData.
     */
    fun signUpAssessmentUpdateCourse(testId: Int, assignId: Long, course: CourseResponse) {
        disposable += repository.updateAssessmentCourse(
                assignId.toInt(),
                SignUpUpdateCourseRequest(courseId = course.id ?: -1, testId = testId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    signUpAssessmentCourseUpdateLiveData.value = resource.status
                }
    }

    data class UpdateCourseConfig(val testId: Int? = null,
                                  val updateCourse: UpdateCourse,
                                  val questionCount: Int? = null,
                                  val subjectId: Int? = null,
                                  val onboardingStepType: OnBoardingStepType? = null
    ) : Serializable

    enum class UpdateCourse {
        FLOW_UPDATE_COURSE,
        SIGN_UP_UPDATE_COURSE
    }
}
