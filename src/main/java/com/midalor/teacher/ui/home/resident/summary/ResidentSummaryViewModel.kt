/*
 * Streams live figures for one resident summary from a socket into LiveData, and sends the tutor's
 * resident status through the repository. connectSocket first tears down any earlier socket, then
 * gets one for the given summary id, registers five event listeners, hooks connection failures and
 * connects. Each listener parses its event payload and posts it to its own LiveData. Connection
 * failures are counted and reported only once every fifth time. A status update goes through the
 * repository with retries, and each result is wrapped as a ViewState on statusLiveData.
 */
package com.midalor.teacher.ui.home.resident.summary

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Data
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.local.earn.AmountModel
import com.midalor.data.local.earn.CountModel
import com.midalor.data.local.earn.DurationModel
import com.midalor.data.remote.RetryWithDelay
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.response
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.ext.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.emitter.Emitter

class ResidentSummaryViewModel(
    private val socket: KunduzSocket,
    private val repository: KunduzRepository
) : RxAwareViewModel() {
    private var summarySocket: SafeSocket? = null

    /**
     * Counts failures since the last report; for example, failures one to four post nothing, the
     * fifth posts and resets to zero, and the tenth posts again. connectSocket does not reset it.
     */
    private var socketConnectionFailedCount = 0
    val socketConnectionFailedData = MutableLiveData<Data<String>>()

    var earningModel = MutableLiveData<AmountModel>()
    var bonusEarningModel = MutableLiveData<AmountModel>()
    var durationModel = MutableLiveData<DurationModel>()
    var likeModel = MutableLiveData<CountModel>()
    var followUpModel = MutableLiveData<CountModel>()
    var statusLiveData = MutableLiveData<ViewState<TeacherResidentInfo>>()

    /**
     * The listeners are kept as fields so the same instances passed to on can later be passed to
     * off. postValue can be called from any thread, and a payload that parses to null is dropped,
     * so the LiveData keeps its previous value.
     */
    private val earningListener = Emitter.Listener {
        it.response<AmountModel>()?.let { model ->
            earningModel.postValue(model)
        }
    }

    private val bonusListener = Emitter.Listener {
        it.response<AmountModel>()?.let { model ->
            bonusEarningModel.postValue(model)
        }
    }

    private val durationListener = Emitter.Listener {
        it.response<DurationModel>()?.let { model ->
            durationModel.postValue(model)
        }
    }

    private val followUpListener = Emitter.Listener {
        it.response<CountModel>()?.let { model ->
            followUpModel.postValue(model)
        }
    }

    private val likeListener = Emitter.Listener {
        it.response<CountModel>()?.let { model ->
            likeModel.postValue(model)
        }
    }

    fun connectSocket(summaryId: String) {
        // Runs first so the previous socket disconnects and drops these listeners before the field
        // is replaced; otherwise the old summary could keep posting into the same LiveData.
        disconnectSocket()
        summarySocket = socket.getSummary(summaryId)
        summarySocket?.let {
            it.on("earning_update", earningListener)
            it.on("completed_update", followUpListener)
            it.on("satisfied_update", likeListener)
            it.on("bonuses_update", bonusListener)
            it.on("duration_update", durationListener)

            // Here it is the error message string, not the socket of the outer let.
            it.setSocketConnectionFailedEvent { socketConnectionFailed(it) }

            it.safeConnect()
        }
    }

    private fun socketConnectionFailed(errorMessage: String) {
        socketConnectionFailedCount += 1
        if (socketConnectionFailedCount >= 5) {
            socketConnectionFailedData.postValue(Data(errorMessage))
            socketConnectionFailedCount = 0
        }
    }

    /**
     * summarySocket is not cleared, so a later call disconnects and unregisters on the same socket
     * again.
     */
    fun disconnectSocket() {
        summarySocket?.let {
            it.safeDisconnect()
            it.off("earning_update", earningListener)
            it.off("completed_update", followUpListener)
            it.off("satisfied_update", likeListener)
            it.off("bonuses_update", bonusListener)
            it.off("duration_update", durationListener)
        }
    }

    fun tutorStuatusUpdate(status: String){
        // The result is observed on the main thread before retryWhen, and failed attempts are
        // resubscribed following the RetryWithDelay policy.
        disposable += repository.setResidentStatus(TutorResidentStatus(status))
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(5, 1000))
            .subscribe {
                onStatusResult(it)
            }
    }

    private fun onStatusResult(resource: Resource<TeacherResidentInfo>) {
        // Uses value rather than postValue, which is valid only on the main thread; observeOn
        // above guarantees that.
        statusLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }
}
