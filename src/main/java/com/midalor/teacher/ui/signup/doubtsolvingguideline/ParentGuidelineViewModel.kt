/*
 * Loads a teacher guideline through the repository, maps it into page items and publishes status,
 * error and mapped data on guidelineItemsLiveData. It also sends a teacher interaction for a
 * guideline and publishes that result on interactionLiveData. Both calls observe on the Android
 * main thread, so LiveData values are set directly, and each subscription is added to the
 * inherited disposable.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.TeacherGuidelineResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class ParentGuidelineViewModel(
    val repository: KunduzRepository,
    val mapper: GuideLineMapper
) : RxAwareViewModel() {

    val guidelineItemsLiveData = MutableLiveData<ViewState<ArrayList<PageItem>>>()
    val interactionLiveData = MutableLiveData<ViewState<Any?>>()

    fun getDoubtSolvingGuideline(numberText: String, guideLineId: Int) {
        val observable =
            repository.getTeacherGuidelines(guideLineId).observeOn(AndroidSchedulers.mainThread())
        disposable.add(observable.subscribe {
            onReadyResult(numberText, it)
        })
    }


    /**
     * Runs on every emitted Resource, so the mapper receives result.data even while it is null,
     * together with the status and error.
     */
    private fun onReadyResult(numberText: String, result: Resource<TeacherGuidelineResponse>) {
        guidelineItemsLiveData.value = ViewState(
            status = result.status,
            error = result.error,
            data = mapper.mapFrom(numberText, result.data)
        )
    }

    /**
     * Reads only the last published page list, so it gives a value only after a load has delivered
     * non-empty data.
     */
    fun getGuidelineId(position: Int): Int? {
        // Returns null when there is no state, no data or an empty list; otherwise indexes the
        // list at position.
        return guidelineItemsLiveData.value?.data?.takeIf { it.isNotEmpty() }?.let { list ->
            list[position]?.guideId
        }
    }

    fun sendTeacherInteraction(guidelineId: Int) {
        val observable =
            repository.teacherInteractionGuideline(guidelineId)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(observable.subscribe {
            // Copies status, error and data from the Resource unchanged.
            interactionLiveData.value = ViewState(it.status, it.error, it.data)
        })
    }


    data class Section(
        val title: String? = null,
        val titleIcon: String? = null,
        val content: String? = null,
        val image: String? = null,
    ) : Serializable

    data class PageItem(
        val numberText: String,
        val guideId: Int,
        val sections: ArrayList<Section>,
        val currentPos: Int,
        val size: Int
    ) : Serializable

    data class PageConfig(
        val guidelineId: Int,
        val teacherName: String,
        val teacherId: Int,
        val ctaTitle: String,
        val courseName: String,
        val questionCount: Int,
        val stepType: OnBoardingStepType,
        val isOnboardingGuideline: Boolean = false
    ) : Serializable

    enum class RowType(val type: Int) {
        TITLE(1),
        CONTENT(2),
        IMAGE(3)
    }
}
