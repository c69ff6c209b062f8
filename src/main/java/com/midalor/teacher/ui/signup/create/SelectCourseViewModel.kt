/*
 * Loads the teacher's selectable courses for a sign-up step and keeps both the list and the user's
 * pick in one LiveData. fetchCourses has to post a value first, because chooseCourse and
 * getSelectedCourseId only read or copy that value. Before then, chooseCourse does nothing and
 * getSelectedCourseId returns null.
 */
package com.midalor.teacher.ui.signup.create

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateData
import com.midalor.vm.SignUpViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.ArrayList

class SelectCourseViewModel(
    private val repository: KunduzRepository
) : RxAwareViewModel() {

    val coursesLiveData = MutableLiveData<ViewState<CourseUpdateData>>()

    fun fetchCourses() {
        // Each repository emission is republished on the main thread with its status and error
        // unchanged and its course list wrapped in CourseUpdateData. A null payload stays null.
        disposable += repository.getTeacherCoursesForSignUpStep()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                coursesLiveData.value = ViewState(
                    status = it.status,
                    error = it.error,
                    data = it.data?.let { response ->
                        CourseUpdateData(
                            courses = response
                        )
                    }
                )
            }
    }

    fun chooseCourse(course: CourseResponse) {
        // This rebuilds the state with the course copied in as selectedCourse and keeps status,
        // error and list. If nothing was fetched, or the data is null, the pick is not stored.
        coursesLiveData.value?.let {
            coursesLiveData.value = ViewState(
                status = it.status,
                error = it.error,
                data = it.data?.copy(selectedCourse = course)
            )
        }
    }

    fun getSelectedCourseId(): Int? {
        return coursesLiveData.value?.data?.selectedCourse?.id
    }

    data class SignUpSelectCourseModel(val courses: ArrayList<Int>, val signUpEvent: SignUpViewModel.SignUpEvent): Serializable
}
