/*
 * Drives the resident tutor's waiting screen. It listens on a lobby socket for bonus and campaign
 * updates, asks the repository whether a new task is ready, and moves the tutor's resident status
 * to start or resume after a configurable delay. Results reach the UI only through the LiveData
 * fields. Socket payloads are posted, and repository results are set on the main thread. Every Rx
 * subscription, including the tip and icon rotations, is added to the composite from
 * getDisposable(). connectSocket calls disconnectSocket first, so the previous socket's listeners
 * are removed before new ones are attached.
 */
package com.midalor.teacher.ui.home.resident.qasearch

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.midalor.R
import com.midalor.common.Data
import com.midalor.common.Error
import com.midalor.common.ErrorType
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.local.earn.BonusCampaignModel
import com.midalor.data.local.earn.BonusComponentModel
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.response
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.ext.plusAssign
import com.midalor.session.SessionManager
import com.midalor.data.TipInstantObject
import com.midalor.util.engagement.RemoteVariables

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.socket.emitter.Emitter

import java.util.concurrent.TimeUnit

class ResidentAQSearchViewModel(
    private val repository: KunduzRepository,
    private val socket: KunduzSocket
) : RxAwareViewModel() {

    /**
     * Held so that a repeated delay call can cancel the timer still pending from the previous
     * call.
     */
    var timerDisposable:Disposable? = null
    var bonusComponentModel:MutableLiveData<BonusComponentModel> = MutableLiveData()
    var assignLiveData: MutableLiveData<ViewState<NewTaskResponse>> = MutableLiveData()
    val enableButtonLiveData = MutableLiveData<Boolean>()
    var statusLiveData:MutableLiveData<ViewState<TeacherResidentInfo>> = MutableLiveData()
    var campaignModel: MutableLiveData<BonusCampaignModel> = MutableLiveData()

    /**
     * Counts failures since the last report. It is reset to zero each time a report is posted.
     */
    private var socketConnectionFailedCount = 0
    val socketConnectionFailedData = MutableLiveData<Data<String>>()

    private var lobbySocket: SafeSocket? = null

    fun connectSocket() {
        disconnectSocket()
        // getTeacherLobbyEarning may return null. In that case no listener is attached and
        // lobbySocket stays null.
        lobbySocket = socket.getTeacherLobbyEarning().apply {
            this?.on("bonus_components", bonusComponentsListener)
            this?.on("bonus_campaign_components", campaingComponentsListener)
            this?.setSocketConnectionFailedEvent { socketConnectionFailed(it) }
            this?.safeConnect()
        }
    }

    fun tutorResidentSessionDelay() {
        // Seconds to wait, taken from the remote variable with 5 as the fallback. The button is
        // enabled at once, before the wait starts.
        val delayValue = RemoteVariables.getVariable("tutor_assignment_search_delay", 5).toLong()
        enableButtonLiveData.postValue(true)
        timerDisposable?.dispose()
        // interval first emits after delayValue seconds, and disposing on that first tick makes
        // this a one-shot timer. With a delay of 5, checkTutorResidentSession runs once, 5 seconds
        // later.
        timerDisposable = Observable.interval(delayValue, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .subscribe {
                checkTutorResidentSession()
                // By the first tick, subscribe has returned and timerDisposable holds this
                // subscription, so this dispose stops the interval.
                timerDisposable?.dispose()
            }
            .also { getDisposable().plusAssign(it) }
    }

    fun checkTutorResidentSession(){
        val status = SessionManager.getTutorProfile()?.residentInfo?.status
        if(status != null) {
            // A status that matches no constant name counts as unknown. A null status does
            // nothing, and only inactive and paused lead to an update.
            when (TeacherResidentStatus.values().firstOrNull { s -> s.name == status } ?: TeacherResidentStatus.unknown) {
                TeacherResidentStatus.inactive -> {
                    tutorStuatusUpdate("start")
                }
                TeacherResidentStatus.paused -> {
                    tutorStuatusUpdate("resume")
                }
                else -> return
            }
        }
    }

    fun tutorStuatusUpdate(status: String) {
        // The result goes through onStatusResult to statusLiveData on the main thread.
        val disposable = repository.setResidentStatus(TutorResidentStatus(status)).observeOn(mainThread()).subscribe(::onStatusResult)
        getDisposable().plusAssign(disposable)
    }

    /**
     * Copies status, error and data unchanged into a ViewState. Setting value directly needs the
     * main thread, which the observeOn in the caller provides.
     */
    internal fun onStatusResult(resource: Resource<TeacherResidentInfo>) {
        statusLiveData.value = ViewState(
            resource.status,
            resource.error,
            resource.data
        )
    }

    fun checkQuestion() {
        val disposable = repository
            .checkQuestionTeacherV3()
            .observeOn(mainThread()).subscribe({ resource ->
                assignLiveData.value = ViewState<NewTaskResponse>(
                    resource.status,
                    resource.error ,
                    resource.data
                )
            }, { error ->

                assignLiveData.value = ViewState<NewTaskResponse>(
                    Status.ERROR,
                    Error(ErrorType.Http, null, null, error.localizedMessage),
                    null
                )
            })
        getDisposable().plusAssign(disposable)
    }


    fun getRandomTip(context: Context, onTextChanged: (String) -> Unit) {
        val map = FirebaseRemoteConfig.getInstance().getString("new_task_waiting_screen_tip_list_json")
        val tipObj = Gson().fromJson<TipInstantObject>(map, TipInstantObject::class.java)
        // Tips are shown in ascending order of their order field, not in JSON order.
        val tipsList = tipObj.tips?.sortedBy { it.order }

        // Emits at once and then every 3 seconds. The tick index wraps by the list size, so tick 4
        // with 3 tips shows the tip at position 1.
        val disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .subscribe { i: Long ->
                val pos = i.toInt().rem(tipsList!!.size)
                onTextChanged(tipsList[pos].text!!)
            }

        getDisposable().plusAssign(disposable)

    }

    fun getRandomIcon(onTextChanged: (Int) -> Unit) {
        val icons = ArrayList<Int>()
        icons.add(R.drawable.ic_course_1)
        icons.add(R.drawable.ic_course_2)
        icons.add(R.drawable.ic_course_3)


        // Cycles the three icons every second, starting at once. Ticks 0, 1, 2, 3 give positions
        // 0, 1, 2, 0.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .subscribe { i: Long ->
                val pos = i.toInt().rem(icons.size)
                val icon = icons[pos]
                onTextChanged(icon)
            }

        getDisposable().plusAssign(disposable)

    }

    /**
     * Parses the bonus_components payload and posts it only when the parsed result is a
     * BonusComponentModel. postValue may be called from any thread.
     */
    private val bonusComponentsListener = Emitter.Listener {
        response(BonusComponentModel::class.java, it!!)?.let { bonusComponent ->
            if (bonusComponent is BonusComponentModel) {
                bonusComponentModel.postValue(bonusComponent)
            }
        }
    }

    /**
     * Does the same for bonus_campaign_components, posting only a BonusCampaignModel result to
     * campaignModel.
     */
    private val campaingComponentsListener = Emitter.Listener {
        response(BonusCampaignModel::class.java, it!!)?.let { component ->
            if (component is BonusCampaignModel) {
                campaignModel.postValue(component)
            }
        }
    }

    private fun socketConnectionFailed(error: String){
        // Only every fifth failure is reported. Failures one to four are counted silently. The
        // fifth posts its error message and restarts the count.
        socketConnectionFailedCount ++
        if (socketConnectionFailedCount >= 5){
            socketConnectionFailedData.postValue(Data(error))
            socketConnectionFailedCount = 0
        }
    }

    fun disconnectSocket(){
        // Disconnects and detaches both listeners. lobbySocket keeps its reference until
        // connectSocket replaces it.
        lobbySocket?.safeDisconnect()
        lobbySocket?.off("bonus_components", bonusComponentsListener)
        lobbySocket?.off("bonus_campaign_components", campaingComponentsListener)
    }

}
