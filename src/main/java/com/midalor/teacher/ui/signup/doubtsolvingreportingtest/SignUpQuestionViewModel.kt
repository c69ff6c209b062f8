/*
 * Runs the waiting and question screen of a tutor sign-up test. `assignTask` polls the repository
 * for a training question on remotely configured timing. When a question arrives, it is mapped and
 * published through `questionLiveData`. `initTimer` counts down that question's allowed time from
 * its server timestamps. Rejection and the rotating tips use the shared base disposable, while the
 * timer and polling each have their own `CompositeDisposable` so they can be stopped separately.
 * `resetData` clears all three along with the state fields.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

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
import com.midalor.data.remote.model.request.SignUpQuestionRejectRequest
import com.midalor.data.remote.model.response.SignUpQuestionResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.ext.safeGet
import com.midalor.data.TipInstantObject
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.util.StudentDateHelper
import com.midalor.util.engagement.RemoteVariables
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

class SignUpQuestionViewModel(
    val repository: KunduzRepository,
    val mapper: SignUpQuestionMapper
) : RxAwareViewModel() {

    val questionLiveData = MutableLiveData<ViewState<Question>>()
    val noContentLiveData = MutableLiveData<String>()
    val enableButtonLiveData = MutableLiveData<Boolean>()
    val rejectQuestionLiveData = MutableLiveData<ViewState<Any>>()

    var timerLiveData = MutableLiveData<String>()

    private val timerDisposable = CompositeDisposable()
    private val assignTaskDisposable = CompositeDisposable()

    /**
     * Milliseconds counted since the timer started, or null when no countdown is running.
     * `initTimer` keeps an existing value, so restarting the timer continues from time already
     * counted; only expiry or `resetData` sets it back to null.
     */
    private var decrement: Long? = null
    var config: SignQuestionConfig? = null
    var question: Question? = null

    fun rejectQuestion(questionId: Int) {

        val request = SignUpQuestionRejectRequest(
            testId = config?.testId.safeGet
        )

        getDisposable() += repository.rejectAssessmentQuestion(questionId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                rejectQuestionLiveData.value = ViewState(it.status, it.error, it.data)
            }
    }

    /**
     * These read the last published question, not the `question` field, so they follow whatever
     * state `questionLiveData` currently holds.
     */
    val subjectId: Int get() {
        return questionLiveData.value?.data?.subjectId.safeGet
    }

    val courseId: Int? get() {
        return questionLiveData.value?.data?.courseId
    }

    val questionId: Int? get() {
        return questionLiveData.value?.data?.questionId
    }

    val choices: ArrayList<String>? get() {
        return questionLiveData.value?.data?.choices
    }

    fun initTimer(question: Question?) {
        question?.let {
            timerDisposable.clear()
            if (decrement == null) {
                decrement = 0
            }

            // `now` minus `assignmentTime` is the time spent before the screen opened. For
            // example, if the question was assigned 20 s ago with a 120 s duration, 100000 ms
            // remain at the first tick.
            val now = it.duration.now!!.time
            val assignmentTime = it.duration.assignmentTime!!.time
            val fromNowToAssignmentTime = now - assignmentTime

            // The interval fires immediately and then every second. `timeInterval` adds the real
            // milliseconds since the previous tick, so late ticks still count their full gap.
            val timerObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { timeInterval ->
                    decrement = decrement!! + timeInterval.time()

                    // Remaining time in ms: allowed duration minus time already spent before and since the timer started
                    val duration = it.duration.duration!! * 1000 - fromNowToAssignmentTime
                    val dur = duration - decrement!!

                    timerLiveData.value = StudentDateHelper.getMockTestTimeLeft(dur)

                    // On expiry the text is blanked and `decrement` is reset, so a later
                    // `initTimer` call starts counting from zero.
                    if (dur < 0) {
                        timerLiveData.value = ""
                        decrement = null
                        timerDisposable.clear()
                    }
                }

            timerDisposable += timerObservable
        }
    }

    fun assignTask(type: Int) {
        enableButtonLiveData.value = true

        // With the defaults, the first request goes out after 5 s and then every 5 s, for at most
        // 10 requests, so polling runs for about 50 s.
        val frequency = RemoteVariables.getVariable("tutor_assignment_frequency", 5).toLong()
        val upperLimit = RemoteVariables.getVariable("tutor_assignment_upper_limit", 10).toLong()
        val searchDelay = RemoteVariables.getVariable("tutor_assignment_search_delay", 5).toLong()


        val disposable = Observable.intervalRange(1, upperLimit, searchDelay, frequency, TimeUnit.SECONDS)
            .flatMap {
                // `postValue` is used because `flatMap` runs on the interval's background thread,
                // before `observeOn`.
                enableButtonLiveData.postValue(false)
                repository.assignTrainingQuestion(type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onAssignQuestionResultReady(it) }
            .doOnError(parseRetrofitError {
                // An error ends the polling stream; only a NoContent error shows its message.
                if (it.type == ErrorType.NoContent) {
                    noContentLiveData.value = it.data?.message
                }
            })
            .doOnComplete { noContentLiveData.value = null }
            .subscribe()

        assignTaskDisposable += disposable
    }

    fun getRandomTip(context: Context, onTextChanged: (String) -> Unit) {
        val gson = Gson()
        val json = FirebaseRemoteConfig.getInstance().getString("resident_qa_tutor_tips")
        // The tips list must be non-null and non-empty for the modulo and index below.
        val tips = gson.fromJson<TipInstantObject>(json, TipInstantObject::class.java).tips?.sortedBy { it -> it.order  }

        val disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The tick count cycles through the sorted tips. For example, with 4 tips, tick 5
                // shows index 1.
                val temp = it.toInt() % tips!!.size
                val text = tips[temp].text!!

                onTextChanged(text)
            }

        getDisposable() += disposable
    }

    fun resetData() {
        // A state without a question, so a new waiting screen doesn't show the last one again.
        questionLiveData.value = ViewState(Status.LOADING)
        noContentLiveData.value = null
        timerLiveData.value = null

        timerDisposable.clear()
        assignTaskDisposable.clear()
        // Clearing the base disposable also stops any pending rejection and the tip rotation.
        getDisposable().clear()

        decrement = null
        question = null
    }

    private fun onAssignQuestionResultReady(resource: Resource<SignUpQuestionResponse>) {
        if (resource.status == Status.SUCCESS) {
            // Stopping the poll here keeps later responses from replacing the assigned question.
            assignTaskDisposable.clear()
            question = mapper.mapFrom(resource.data)
            questionLiveData.value = ViewState(resource.status, resource.error, question)
        }

        // A NoContent result delivered as a value, rather than as an error, also ends polling and
        // lets the user try again.
        if (resource.error?.type == ErrorType.NoContent) {
            enableButtonLiveData.value = true
            assignTaskDisposable.clear()
            noContentLiveData.value = resource.error?.data?.message.safeGet
        }
    }

    data class Question(val questionId: Int, val questionImage: String, val grade: String, val duration: Duration, val courseId: Int, val choices: ArrayList<String>, val subjectId: Int)

    data class Duration(val assignmentTime: Date?, val now: Date?, val duration: Long?)

    data class SignQuestionConfig(val onBoardingStepType: OnBoardingStepType, val testId: Int, val courseName: String, val questionCount: Int): Serializable
}
