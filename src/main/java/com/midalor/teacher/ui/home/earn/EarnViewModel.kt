/*
 * Holds the earn screen's state in LiveData fed from two sources: a socket that pushes section,
 * bonus, reward, referral and campaign payloads, and repository calls that claim rewards or join a
 * bonus campaign. connectSocket has to run before the socket data arrives or dismissEarn can emit
 * anything, because both go through earnSocket. Socket listeners use postValue, so they can be
 * called from any thread. Repository results are observed on the main thread and assigned
 * directly. Connection failures are counted and only surfaced on every fifth one.
 */
package com.midalor.teacher.ui.home.earn

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Data
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.local.earn.BonusCampaignModel
import com.midalor.data.local.earn.BonusComponentModel
import com.midalor.data.local.earn.ReferralComponentsModel
import com.midalor.data.local.earn.SectionDataModel
import com.midalor.data.remote.model.request.ClaimRequestBody
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.DismissCampaignEmit
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.response
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.emitter.Emitter

class EarnViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket
) : RxAwareViewModel() {

    /**
     * Failed attempts since the last report. It goes back to 0 only when a report is posted, not
     * on a reconnect or a successful connection.
     */
    private var socketConnectionFailedCount = 0

    var claimRewardedLiveData = MutableLiveData<ViewState<Any>>()
    var participateRushHourDetailLiveData = MutableLiveData<ViewState<String>>()
    var sectionDataModel = MutableLiveData<ArrayList<SectionDataModel>>()
    var bonusComponentModel = MutableLiveData<BonusComponentModel>()
    var rewardedComponentModel = MutableLiveData<BonusComponentModel>()
    var referralComponentsModel = MutableLiveData<ReferralComponentsModel>()
    var bonusCampaignModel = MutableLiveData<BonusCampaignModel>()
    val socketConnectionFailedData = MutableLiveData<Data<String>>()

    private var earnSocket: SafeSocket? = null

    /**
     * Each listener parses its payload through response(). A null result is ignored, so the
     * LiveData keeps its last value.
     */
    private val earnSectionListener = Emitter.Listener { args ->
        val map = response(ArrayList::class.java, args)
        (map as ArrayList<SectionDataModel>?)?.let {
            sectionDataModel.postValue(it)
        }
    }
    private val bonusComponentsListener = Emitter.Listener { args ->
        val map = response(BonusComponentModel::class.java, args)
        (map as BonusComponentModel?)?.let {
            bonusComponentModel.postValue(it)
        }
    }
    private val rewardedComponentsListener = Emitter.Listener { args ->
        val map = response(BonusComponentModel::class.java, args)
        (map as BonusComponentModel?)?.let {
            rewardedComponentModel.postValue(it)
        }
    }
    private val referralComponentsListener = Emitter.Listener { args ->
        val map = response(ReferralComponentsModel::class.java, args)
        (map as ReferralComponentsModel?)?.let {
            referralComponentsModel.postValue(it)
        }
    }
    private val campaingComponentsListener = Emitter.Listener { args ->
        val map = response(BonusCampaignModel::class.java, args)
        (map as BonusCampaignModel?)?.let {
            bonusCampaignModel.postValue(it)
        }
    }

    /**
     * Handlers are registered before safeConnect, so events that arrive right after connecting
     * already have a listener.
     */
    fun connectSocket() {
        // Detaches the listeners from any previous socket first, so repeated calls don't leave an
        // old connection still delivering into the same LiveData.
        disconnectSocket()

        earnSocket = socket.getEarnSections()
        earnSocket?.let {
            it.on("sections", earnSectionListener)
            it.on("bonus_components", bonusComponentsListener)
            it.on("reward_components", rewardedComponentsListener)
            it.on("referral_components", referralComponentsListener)
            it.on("bonus_campaign_components", campaingComponentsListener)
            it.setSocketConnectionFailedEvent { s ->
                socketConnectionFailed(s)
            }
            it.safeConnect()
        }
    }

    // The failure is reported only after every fifth failed connection attempt
    private fun socketConnectionFailed(errorMessage: String) {
        // Failures 1 to 4 only count. The fifth posts that fifth failure's message and resets to
        // 0, so the tenth posts again.
        socketConnectionFailedCount++
        if (socketConnectionFailedCount >= 5) {
            socketConnectionFailedData.postValue(Data(errorMessage))
            socketConnectionFailedCount = 0
        }
    }


    /**
     * Does nothing when no socket was created. earnSocket keeps its reference afterwards.
     */
    fun disconnectSocket() {
        earnSocket?.let {
            it.safeDisconnect()
            it.off("sections", earnSectionListener)
            it.off("bonus_components", bonusComponentsListener)
            it.off("reward_components", rewardedComponentsListener)
            it.off("referral_components", referralComponentsListener)
            it.off("bonus_campaign_components", campaingComponentsListener)
        }
    }

    /**
     * Passes the id both as an argument and inside the request body. The result lands in
     * claimRewardedLiveData, which it shares with claimAudienceRewarded.
     */
    fun claimRewarded(rewardedId: Int) {
        disposable += repository.claimReward(rewardedId, ClaimRequestBody(rewardedId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onClaimRewardedResult)
    }

    /**
     * Uses the same result handler as claimRewarded, so an observer can't tell which of the two
     * claims produced a given state.
     */
    fun claimAudienceRewarded(rewardedId: Int) {
        disposable += repository.claimAudienceReward(rewardedId, ClaimRequestBody(rewardedId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onClaimRewardedResult)
    }

    /**
     * Runs on the main thread because of observeOn, so value can be set directly instead of
     * posted.
     */
    private fun onClaimRewardedResult(response: Resource<Any>) {
        claimRewardedLiveData.value = ViewState(
            status = response.status,
            error = response.error,
            data = response.data
        )
    }

    /**
     * Sends nothing until connectSocket has created earnSocket.
     */
    fun dismissEarn(audienceId: Int) {
        earnSocket?.emitEvent("dismiss", DismissCampaignEmit(audienceId))
    }

    fun participateBonusCampaign(campaignId: String) {
        // An empty id returns before any request, and participateRushHourDetailLiveData is left
        // unchanged.
        if (campaignId == "") return
        disposable += repository.participateBonusCampaign(campaignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onParticipateRushHour)
    }

    /**
     * Receives the result of participateBonusCampaign and copies status, error and data into the
     * view state.
     */
    private fun onParticipateRushHour(response: Resource<String>) {
        participateRushHourDetailLiveData.value = ViewState(
            status = response.status,
            error = response.error,
            data = response.data
        )
    }
}
