/*
 * Fetches the teacher's onboarding status and requests teacher activation through the repository,
 * publishing each result as a ViewState on its own LiveData on the main thread. The status call
 * stamps the given course name onto any returned data, keeps that data in response, and passes it
 * to the mapper to build an ApplicationStatus of step items. Both subscriptions join the inherited
 * disposable.
 */
package com.midalor.teacher.ui.signup.academic

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class TeacherApplicationStatusViewModel(val repository: KunduzRepository,
                                        val mapper: ApplicationStatusMapper) : RxAwareViewModel() {

    val applicationStatusLiveData: MutableLiveData<ViewState<ApplicationStatus>> = MutableLiveData()
    val teacherActivateLiveData: MutableLiveData<ViewState<Any>> = MutableLiveData()
    /**
     * Stays null until a status call returns data; a later response without data leaves the
     * earlier value in place.
     */
    var response: TeacherOnBoardingResponse? = null

    fun getTeacherApplicationStatus(courseName: String) {
        disposable += repository.getTutorOnBoardingStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    // Only a received response replaces the stored one
                    response.data?.let {
                        // Set before storing and mapping, so the mapper receives data that already
                        // carries the course name.
                        it.courseName = courseName
                        this.response = it
                    }
                    // Status and error are published even when data is null, in which case mapFrom
                    // is called with null.
                    applicationStatusLiveData.value = ViewState(response.status, response.error,
                            mapper.mapFrom(response.data))
                }
    }

    fun teacherActivate(teacherId: Int) {
        disposable += repository.teacherActivate(teacherId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    teacherActivateLiveData.value = ViewState(response.status, response.error, response.data)
                }
    }

    data class ApplicationStatus(
            val isAccepted: Boolean,
            val items: ArrayList<Status>
    )

    data class Status(
            val title: String,
            val date: String,
            val explain: String,
            val stepType: TeacherApplicationStatus
    )

    data class Config(val teacherId: Int, val courseName: String) : Serializable
}
