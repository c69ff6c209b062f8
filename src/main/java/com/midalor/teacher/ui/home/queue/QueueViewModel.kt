/*
 * Drives a tutor's task-queue screen: it loads the earnings list, checks or polls for a newly
 * assigned question, and rotates tips and icons every three seconds, pushing each result into
 * LiveData on the main thread. Every subscription joins the inherited disposable, so all of them
 * end with the view model. The assignment poll goes into timerDisposable, which is itself inside
 * disposable, so polling can be cleared on its own. Both checkQuestionV3 and assignTask feed
 * onAssignNewQuestionResultReady.
 */
package com.midalor.teacher.ui.home.queue

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.midalor.common.ErrorType
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.common.parseRetrofitError
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.model.response.TutorPaymentModel
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.data.TipInstantObject
import com.midalor.util.engagement.RemoteVariables
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class QueueViewModel(
    private val repository: KunduzRepository) : RxAwareViewModel() {
    val earnListLiveData = MutableLiveData<ViewState<List<TutorPaymentModel>>>()
    var statusLiveData = MutableLiveData<ViewState<TeacherResidentInfo>>()
    /**
     * Clearing this container stops only the assignment poll, while clearing the parent disposable
     * also disposes it.
     */
    val timerDisposable = CompositeDisposable().also { disposable += it }
    val assignNewLiveData = MutableLiveData<ViewState<NewTaskResponse>>()
    val noContentLiveData = MutableLiveData<String?>()
    val enableButtonLiveData = MutableLiveData<Boolean>()

    fun getTutorEarnList() {
        disposable += repository.getTeacherPaymentList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onEarnListResultReady)
    }

    fun checkQuestionV3() {
        disposable += repository.checkQuestionTeacherV3()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onAssignNewQuestionResultReady)
    }

    fun getRandomTip(context: Context, onTextChanged: (text: String) -> Unit) {
        val tipListJson = FirebaseRemoteConfig.getInstance().getString("new_task_waiting_screen_tip_list_json")

        val rawTips = Gson().fromJson(tipListJson, TipInstantObject::class.java)
        // Sorting by order makes the rotation follow that order, and the index wraps by modulo, so
        // with 3 tips tick 4 shows the second tip again.
        val tips = rawTips.tips?.sortedBy { it.order }

        disposable += Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTextChanged(tips!![it.toInt() % tips.size].text!!) }
    }

    fun getRandomIcon(iconList: ArrayList<String>?, onTextChanged: (text: String) -> Unit) {
       // A single icon is shown once with no timer, while two or more cycle every three seconds
       // starting at index 0.
       if (iconList!!.size == 1) {
           onTextChanged(iconList.first())
       } else {
           disposable += Observable.interval(0, 3, TimeUnit.SECONDS)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe { onTextChanged(iconList[it.toInt() % iconList.size]) }

       }
    }

    fun assignTask(isHome: Boolean) {
        enableButtonLiveData.value = true
        val frequencyPeriod: Long = RemoteVariables.getVariable(
            "tutor_assignment_frequency", 5).toLong()
        val upperLimit: Long = RemoteVariables.getVariable(
            "tutor_assignment_upper_limit", 10).toLong()
        val searchDelay: Long = RemoteVariables.getVariable(
            "tutor_assignment_search_delay", 5).toLong()
        // The poll emits upperLimit ticks, the first after the delay and then one every
        // frequencyPeriod seconds. With the defaults 10, 5 and 5 the last request goes out at 45 s
        // from home or 50 s otherwise.
        timerDisposable += Observable.intervalRange(1, upperLimit, if (isHome) 0 else searchDelay, frequencyPeriod, TimeUnit.SECONDS)
            .flatMap {
                // postValue is used because interval ticks arrive off the main thread, and the
                // button stays disabled until a non-loading result arrives.
                enableButtonLiveData.postValue(false)
                repository.assignTaskV3() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onAssignNewQuestionResultReady)
            .doOnError(parseRetrofitError {
                // Only a NoContent error exposes its message, and any error ends the poll.
                if (it.type == ErrorType.NoContent) {
                    noContentLiveData.value = it.data?.message
                }
            })
            .doOnComplete {
                // Completion means every tick was used up, so the no-content message is cleared to
                // null.
                noContentLiveData.value = null
            }
            .subscribe()
    }

    private fun onAssignNewQuestionResultReady(resource: Resource<NewTaskResponse>) {
        // A LOADING status leaves the button disabled, and any other status re-enables it.
        if (resource.status != Status.LOADING) {
            enableButtonLiveData.value = true
        }
        assignNewLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }

    private fun onEarnListResultReady(resource: Resource<List<TutorPaymentModel>>) {
        earnListLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }
}
