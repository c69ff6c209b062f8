/*
 * Loads a bonus campaign and submits participation in it through the repository, publishing each
 * result to LiveData for the UI to observe. Both public calls ignore an empty campaign id.
 * Otherwise they subscribe to the repository stream, switch delivery to the main thread, and copy
 * each Resource into a ViewState with the same status, error and data. Each subscription is added
 * to the inherited disposable container.
 */
package com.midalor.teacher.ui.home.earn.rushhour

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.BonusCampaign
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

class RushHourViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    var rushHourDetailLiveData: MutableLiveData<ViewState<BonusCampaign>> = MutableLiveData()
    var participateRushHourDetailLiveData: MutableLiveData<ViewState<String>> = MutableLiveData()

    fun rushHourDetail(campaignId: String) {
        // An empty id returns before any request is made, so the matching LiveData keeps whatever
        // value it already had.
        if (campaignId == "") {
            return
        }

        disposable += repository.getBonusCampaign(campaignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onRushHourResult(it)
            }
    }

    fun participateBonusCampaign(campaignId: String) {
        if (campaignId == "") {
            return
        }

        disposable += repository.participateBonusCampaign(campaignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onParticipateRushHour(it)
            }
    }

    private fun onRushHourResult(resource: Resource<BonusCampaign>) {
        // Assigning value directly is only allowed on the main thread, which the observeOn in the
        // caller ensures.
        rushHourDetailLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }

    private fun onParticipateRushHour(resource: Resource<String>) {
        participateRushHourDetailLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }
}
