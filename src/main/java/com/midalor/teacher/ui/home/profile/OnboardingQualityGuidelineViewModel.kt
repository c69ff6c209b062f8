/*
 * Loads the tutor's course list once when the view model is created and publishes each emission as
 * a ViewState in coursesLiveData. On request, it fetches guideline entries filtered by a step type
 * and course id, then maps the first entry into a TeacherOnBoardingItem.NotDoneYet in
 * guidelineItemLiveData. Both repository streams are observed on the main thread, so LiveData
 * values are set directly. Each subscription is added to the inherited disposable.
 */
package com.midalor.teacher.ui.home.profile

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherGuidelineResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateData
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.signup.onboarding.OnboardingStepStatus
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingItem
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class OnboardingQualityGuidelineViewModel(val repository: KunduzRepository) : RxAwareViewModel() {

    val coursesLiveData = MutableLiveData<ViewState<CourseUpdateData>>()
    val guidelineItemsLiveData = MutableLiveData<List<OnboardingQualityGuideline>>()
    val guidelineItemLiveData = MutableLiveData<ViewState<TeacherOnBoardingItem.NotDoneYet>>()


    /**
     * Starting the fetch here means coursesLiveData begins loading before any observer attaches.
     */
    init {
        fetchCourses()
    }

    /**
     * Every emission's status and error pass through unchanged. Non-null data is wrapped in
     * CourseUpdateData with a null second argument, and null data stays null.
     */
    fun fetchCourses() {
        disposable += repository.teacherCoursesForSignUpStep
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val courseListResponse = it.data
                coursesLiveData.value = ViewState(
                    status = it.status,
                    error = it.error,
                    data = courseListResponse?.let { data -> CourseUpdateData(data, null) }
                )
            }
    }

    /**
     * A null argument sends a null filter and a null courseId to the repository. A non-empty
     * result then reaches map, which needs a non-null courseName.
     */
    fun getOnboardingQualityGuideline(onboardingQualityGuideline: OnboardingQualityGuideline?) {
        disposable += repository.getTeacherGuidelines(
            filter = onboardingQualityGuideline?.stepType,
            courseId = onboardingQualityGuideline?.courseId,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onReadyResult(it, onboardingQualityGuideline)
            }
    }

    private fun onReadyResult(
        result: Resource<List<TeacherGuidelineResponse>>,
        onboardingQualityGuideline: OnboardingQualityGuideline?
    ) {
        // A null list and an empty list both give null data. Otherwise only element 0 is mapped
        // and the rest are ignored, so a list of three responses yields the item for the first
        // one.
        guidelineItemLiveData.value = ViewState(
            status = result.status,
            error = result.error,
            data = if (result.data?.size == 0) null else result.data?.first()?.let {
                map(
                    it,
                    onboardingQualityGuideline
                )
            },
        )
    }

    private fun map(
        response: TeacherGuidelineResponse,
        onboardingQualityGuideline: OnboardingQualityGuideline?
    ): TeacherOnBoardingItem.NotDoneYet {
        // Only "reporting" selects REPORTING_GUIDE. Any other value, including "proficiency",
        // "doubt_solving" or null, falls to DOUBT_SOLVING_GUIDE.
        val stepType = if (onboardingQualityGuideline?.stepType == GuidelineFilterType.Reporting.type) OnBoardingStepType.REPORTING_GUIDE else OnBoardingStepType.DOUBT_SOLVING_GUIDE
        // Only the course name, step type and response id carry data. The three string slots are
        // empty, the three numbers are zero, and the status is always AVAILABLE.
        return TeacherOnBoardingItem.NotDoneYet(
            onboardingQualityGuideline?.courseName!!,
            "",
            "",
            "",
            0,
            0,
            0,
            stepType,
            itemId = response.id,
            stepStatus = OnboardingStepStatus.AVAILABLE
        )
    }

    /**
     * Because it implements Serializable, every field must stay a serializable type.
     */
    data class OnboardingQualityGuideline(
        val courseId: Int?,
        val courseName: String?,
        val stepType: String?,
    ) : Serializable

    /**
     * These type strings are what stepType is compared against. Only Reporting is checked in map.
     */
    enum class GuidelineFilterType(val type: String) {
        Proficiency("proficiency"),
        DoubtSolving("doubt_solving"),
        Reporting("reporting")
    }
}
