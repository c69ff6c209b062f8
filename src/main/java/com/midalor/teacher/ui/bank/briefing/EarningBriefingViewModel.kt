/*
 * Builds the guideline list synchronously through the mapper and sets it as a SUCCESS ViewState.
 * No repository or Rx work happens here, so only SUCCESS is ever emitted.
 */
package com.midalor.teacher.ui.bank.briefing

import androidx.lifecycle.MutableLiveData
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState

class EarningBriefingViewModel(val mapper: EarningBriefingMapper) : RxAwareViewModel() {

    val guidelineLiveData = MutableLiveData<ViewState<ArrayList<ItemEarningBriefing>>>()

    fun getBankGuideline() {
        guidelineLiveData.value = ViewState(
            Status.SUCCESS,
            error = null,
            data = mapper.mapFrom(null)
        )
    }
}
