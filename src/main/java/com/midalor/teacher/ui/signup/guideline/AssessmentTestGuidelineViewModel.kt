/*
 * Holds the guideline items mapped from a config and publishes them through LiveData for the
 * screen to show.
 */
package com.midalor.teacher.ui.signup.guideline

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel

class AssessmentTestGuidelineViewModel(var mapper: AssessmentGuidelineMapper) : RxAwareViewModel() {
    val guidelineItemsLiveData = MutableLiveData<ArrayList<GuidelineItem>>()

    fun getInformationItems(config: GuidelineConfig?) {
        guidelineItemsLiveData.value = mapper.mapFrom(config)
    }
}
