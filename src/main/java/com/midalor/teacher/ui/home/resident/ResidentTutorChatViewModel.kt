/*
 * Backs a resident tutor chat screen: it sends the tutor's resident status to the repository,
 * opens a lobby socket whose events feed LiveData for bonus components, campaigns and status
 * updates, and reports repeated connection failures. connectSocket registers the listeners and
 * then connects, and disconnectSocket undoes both. Rx subscriptions are collected in the inherited
 * disposable. getReceiveStatus does nothing until connectSocket has set the socket.
 */
package com.midalor.teacher.ui.home.resident

import androidx.lifecycle.MutableLiveData
import com.midalor.R
import com.midalor.common.Data
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.local.earn.BonusCampaignModel
import com.midalor.data.local.earn.BonusComponentModel
import com.midalor.data.remote.RetryWithDelay
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.BaseEmit
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.response
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.emitter.Emitter
import java.util.concurrent.TimeUnit

class ResidentTutorChatViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket
) : RxAwareViewModel() {
    private var lobbySocket: SafeSocket? = null
    /**
     * Counts failures since the last report and is reset to zero after every fifth.
     */
    private var socketConnectionFailedCount = 0

    val socketConnectionFailedData = MutableLiveData<Data<String>>()
    var bonusComponentModel = MutableLiveData<BonusComponentModel>()
    var statusLiveData = MutableLiveData<ViewState<TeacherResidentInfo>>()
    var checkStatusLiveData = MutableLiveData<Boolean>()
    var isFirstOpen = MutableLiveData<Boolean>()
    var activityId = 1
    var teacherStatus = MutableLiveData<TeacherResidentInfo>()
    var campaignModel = MutableLiveData<BonusCampaignModel>()
    var isShowInfo = true

    init {
        // postValue delivers the initial true on the main thread after construction.
        isFirstOpen.postValue(true)
    }

    private fun onStatusResult(result: Resource<TeacherResidentInfo>) {
        // Sets value directly, so it must run on the main thread, which the observeOn in
        // tutorStuatusUpdate provides.
        statusLiveData.value = ViewState(result.status, result.error, result.data)
    }

    fun tutorStuatusUpdate(status: String) {
        // Failed calls are retried through RetryWithDelay with 5 and 1000L, and each emitted
        // Resource, loading or final, goes to onStatusResult.
        disposable += repository.setResidentStatus(TutorResidentStatus(status))
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(5, 1000L))
            .subscribe { result ->
                onStatusResult(result)
            }
    }

    fun connectSocket() {
        // Drops any earlier socket and its listeners so a second call does not register them
        // twice.
        disconnectSocket()

        lobbySocket = socket.getTeacherLobbyEarning()

        lobbySocket?.run {
            on("bonus_components", bonusComponentsListener)
            on("status_update", statusUpdateListener)
            on("bonus_campaign_components", campaingComponentsListener)
            setSocketConnectionFailedEvent(::socketConnectionFailed)
            // Listeners are attached before connecting, so events that arrive right after
            // connecting already have a handler.
            safeConnect()
        }
    }

    fun checkTutorResidentSession(){
        val teacherResponse = SessionManager.getTutorProfile()
        // A missing profile or status becomes an empty string, which matches no enum name.
        val residentInfoStatus = teacherResponse?.residentInfo?.status ?: ""
        // Unknown or missing status is ignored
        val residentStatus = TeacherResidentStatus.values().firstOrNull { it.name == residentInfoStatus }
        // Active and paused both report true, inactive asks the server to start, and no match does
        // nothing.
        when(residentStatus){
            TeacherResidentStatus.active -> {
                checkStatusLiveData.postValue(true)
            }
            TeacherResidentStatus.inactive -> {
                tutorStuatusUpdate("start")
            }
            TeacherResidentStatus.paused -> {
                checkStatusLiveData.postValue(true)
            }
            else -> {}
        }
    }

    fun getRandomIcon(onTextChanged: (Int) -> Unit) {
        val list = listOf(
            R.drawable.ic_course_1,
            R.drawable.ic_course_2,
            R.drawable.ic_course_3
        )
        // Ticks 0, 1, 2, 3 start immediately and come once a second, so with three icons the index
        // is tick mod 3 and the icons cycle 1, 2, 3, 1 in order.
        val disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val random = list[(it % list.size).toInt()]
                onTextChanged.invoke(random)
            }
        // Each call adds another timer, so two calls deliver two icons per second.
        this.disposable += disposable
    }

    /**
     * The payload is parsed into the given class, and a null or differently typed result is
     * dropped; postValue is used because the listener runs on the socket's thread.
     */
    private val bonusComponentsListener = Emitter.Listener {
        response(BonusComponentModel::class.java, it)?.let { response ->
            (response as? BonusComponentModel)?.let { bonusResponseModel ->
                bonusComponentModel.postValue(bonusResponseModel)
            }
        }
    }

    private val statusUpdateListener = Emitter.Listener {
        response(TeacherResidentInfo::class.java, it)?.let { response ->
            (response as? TeacherResidentInfo)?.let { bonusResponseModel ->
                teacherStatus.postValue(bonusResponseModel)
            }
        }
    }

    private val campaingComponentsListener = Emitter.Listener {
        response(BonusCampaignModel::class.java, it)?.let { response ->
            (response as? BonusCampaignModel)?.let { bonusCampaignModel ->
                campaignModel.postValue(bonusCampaignModel)
            }
        }
    }

    private fun socketConnectionFailed(errorMessage: String) {
        ++socketConnectionFailedCount
        // Example: failures one to four are silent, the fifth posts its message and resets the
        // count, and the next report needs five more.
        if (socketConnectionFailedCount >= 5) {
            socketConnectionFailedData.postValue(Data(errorMessage))
            socketConnectionFailedCount = 0
        }
    }

    fun disconnectSocket() {
        lobbySocket?.run {
            // Removes the three listeners added in connectSocket; lobbySocket keeps its reference.
            safeDisconnect()
            off("bonus_components", bonusComponentsListener)
            off("bonus_campaign_components", campaingComponentsListener)
            off("status_update", statusUpdateListener)
        }
    }

    /**
     * There is no delay or limit between repeats, and the cast expects the callback result to be a
     * Boolean.
     */
    fun getReceiveStatus() {
        lobbySocket?.let {
            // Emits again until the callback reports true
            it.emitEvent("receive_status_update", BaseEmit()) { result ->
                if (!(result as Boolean)) {
                    getReceiveStatus()
                }
            }
        }
    }
}
