/*
 * Fetches the tutor's onboarding status from the repository, handles it on the main thread, and
 * sends it either to a completion flag or to a list of onboarding items built by the mapper. The
 * subscription is added to the inherited disposable. isTeacherRejected reads the last list posted,
 * so it can only return true after getOnBoardingStatus has delivered a result for a test that is
 * not completed.
 */
package com.midalor.teacher.ui.signup.onboarding

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class TeacherOnBoardingStatusViewModel(
    private val repository: KunduzRepository,
    var mapper: OnBoardingStatusMapper
) : RxAwareViewModel() {

    val statusModelLiveData = MutableLiveData<ViewState<ArrayList<TeacherOnBoardingItem>>>()
    val teacherCompletedTestLiveData = MutableLiveData<Boolean>()

    fun getOnBoardingStatus(courseName: String) {
        disposable += repository.getTutorOnBoardingStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The course name is written into the response before mapFrom runs, so the mapper
                // sees it; nothing is written when data is null.
                it.data?.courseName = courseName
                // When the test counts as completed, statusModelLiveData is left untouched, so
                // list observers get no new value.
                if (mapper.isTeacherCompletedTest(it.data?.statusList)) {
                    teacherCompletedTestLiveData.value = true
                } else {
                    statusModelLiveData.value =
                        ViewState(it.status, it.error, mapper.mapFrom(it.data))
                }
            }
    }

    fun isTeacherRejected(): Boolean {
        // This is true only if some NotDoneYet item has REJECT status, and false when no list has
        // been posted yet.
        val status = statusModelLiveData.value?.data?.find {
            it is TeacherOnBoardingItem.NotDoneYet && it.stepStatus == OnboardingStepStatus.REJECT
        }
        return status != null
    }


    data class TutorInfo(val name: String, val teacherId: Int, val courseName: String) : Serializable
}
