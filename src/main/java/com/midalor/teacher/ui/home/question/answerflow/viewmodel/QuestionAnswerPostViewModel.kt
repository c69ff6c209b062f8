/*
 * Holds the state of a teacher answering one assigned question. prepareForAnswerPost and initTimer
 * copy course, assignment and guideline data from the question, and initTimer then runs a
 * one-second ticker that publishes the remaining time and records the elapsed seconds.
 * qualityCheck reads that elapsed time and the task's answer count to choose, through redirectTo,
 * between the guideline screen and the camera. answerQuestion and timeoutQuestion go through the
 * repository and post their results to LiveData on the main thread. resetAnswer clears the
 * per-answer state and swaps in new answer and timer LiveData, so observers must subscribe again
 * afterwards.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Action
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.ViewState
import com.midalor.data.remote.model.request.QuestionAnswerRequest
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.model.response.QuestionAnswerResponse
import com.midalor.data.remote.model.response.SolutionGuideline
import com.midalor.data.remote.model.response.SolutionGuidelineTag
import com.midalor.data.remote.model.response.TaskResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.ext.safeGet
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.util.StudentDateHelper
import com.midalor.util.engagement.RemoteVariables
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class QuestionAnswerPostViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    var assignmentId: Long? = null
    var task: TaskResponse? = null
    var selectedGuide: SolutionGuideline? = null
    var solutionGuideline: List<SolutionGuideline>? = null
    var courseId: Int? = null
    var isFollowup = false
    var isResidentSearch: Boolean = false
    /**
     * decrement adds up the milliseconds measured between ticks since the timer started. timePast
     * is the elapsed seconds since assignment, including the time that passed before the timer
     * started.
     */
    private var decrement = 0L
    private var timePast = 0L
    var iconList = arrayListOf<String>()
    /**
     * Kept apart from the inherited disposable so the ticker can be cleared on its own without
     * cancelling network calls.
     */
    private val timerDisposable = CompositeDisposable()

    val timeoutLiveData: MutableLiveData<ViewState<Boolean>> = MutableLiveData()
    var questionAnswerLiveData = MutableLiveData<ViewState<QuestionAnswerResponse>>()
    var timerLiveData = MutableLiveData<String>()
    var redirectTo = MutableLiveData<Redirect>()

    fun getQuestion() = task?.question

    fun qualityCheck() {
        // Guidelines are checked in list order, and the first match stays in selectedGuide and
        // sends the user to the guideline screen, so later entries are never tested. An onboarding
        // guideline matches while the remote onboarding count exceeds the task's total answer
        // count. Any other tag matches while the elapsed seconds are at most its duration. For
        // example, a duration of 60 and a timePast of 45 gives the guideline screen.
        solutionGuideline?.forEach { guideline ->
            selectedGuide = guideline
            when (guideline.tag) {
                SolutionGuidelineTag.Onboarding.type -> {
                    if (onboardingMessageCount() > task?.totalAnswerCount.safeGet()) {
                        redirectTo.value = Redirect(Action.QualityGuideline)
                        return
                    }
                }
                else -> {
                    if (timePast <= guideline.duration.safeGet()) {
                        redirectTo.value = Redirect(Action.QualityGuideline)
                        return
                    }
                }
            }
        }
        // Reached only when no guideline matched or the list is null.
        selectedGuide = null
        redirectTo.value = Redirect(Action.Camera, CameraAction.AnswerQuestion)
    }

    fun clearRedirect() {
        // Replaces the LiveData instead of clearing its value, so the last redirect is not
        // delivered again. Observers still on the old instance get nothing further.
        redirectTo = MutableLiveData<Redirect>()
    }

    private fun onboardingMessageCount() = RemoteVariables.getVariable(CONST_TUTOR_ONBOARDING_MESSAGE_COUNT, CONST_TUTOR_ONBOARDING_MESSAGE_COUNT_DEFAULT)

    fun isKeySelectionEnabled() = RemoteVariables.getVariable(CONST_TUTOR_ANSWER_KEY_SELECTION_ENABLED, true)

    fun prepareForAnswerPost(question: AskedQuestionResponse?) {
        question?.apply {
            courseId = course?.id
            this@QuestionAnswerPostViewModel.assignmentId = this.assignmentId
            isFollowup = this.state == AskedQuestionResponse.State.PendingFollowup
        }
    }

    fun timeoutQuestion(assignId: Long) {
        val dis = repository.timeoutQuestion(assignId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    timeoutLiveData.value = ViewState(it.status, it.error, it.data)
                }
        disposable += dis
    }

    fun initTimer(question: AskedQuestionResponse?) {
        question?.apply {
            solutionGuideline = course?.solutionGuideline
            timerDisposable.clear()
            // Missing timestamps count as 0, so timeGone is 0 when both are absent.
            val nowTime = duration?.now?.time ?: 0L
            val assignmentTime = duration?.assignmentTime?.time ?: 0L
            val timeGone = nowTime - assignmentTime
            // Ticks every second, tracking elapsed time and publishing the remaining answer time
            val stopWatch = Observable.interval(0, 1, TimeUnit.SECONDS).timeInterval()
            val dis = stopWatch
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // timeInterval reports the milliseconds since the previous emission. The
                        // first tick, at zero delay, reports the gap since subscription.
                        decrement += it.time()
                        val pastTime = timeGone + decrement
                        timePast = pastTime / 1000
                        // Remaining milliseconds. For example, a 300 s duration with 200000 ms
                        // gone leaves 100000 ms. Once the value drops below zero, the timer text
                        // becomes null, decrement is reset and the ticker stops.
                        val clock = (duration?.duration ?: 0L) * 1000 - pastTime
                        timerLiveData.value = StudentDateHelper.getMockTestTimeLeft(clock)
                        if (clock < 0) {
                            timerLiveData.value = null
                            decrement = 0
                            timerDisposable.clear()
                        }
                    }
            timerDisposable += dis
        }
    }

    fun resetAnswer() {
        // Fresh instances drop the old answer result and timer text, so a new answer starts
        // without stale values.
        questionAnswerLiveData = MutableLiveData()
        timerLiveData = MutableLiveData()
        timerDisposable.clear()
        isFollowup = false
        courseId = null
        assignmentId = null
        decrement = 0
        task = null
    }

    fun answerQuestion(request: QuestionAnswerRequest) {
        disposable += repository.answerQuestion(request.questionTeacher, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onAnswerResultReady)
    }

    internal fun onAnswerResultReady(resource: Resource<QuestionAnswerResponse>) {
        questionAnswerLiveData.value = ViewState(resource.status, resource.error, resource.data)
    }

    fun checkSendButtonState(selectedSubject: Int? = null, difficulty: Int? = null): Boolean {
        // Sending requires both a subject and a difficulty.
        return selectedSubject != null && difficulty != null
    }

    companion object {
        const val CONST_TUTOR_ANSWER_KEY_SELECTION_ENABLED = "tutor_answer_key_selection_enabled"
        const val CONST_TUTOR_ONBOARDING_MESSAGE_COUNT = "tutor_onboarding_message_count"
        const val CONST_TUTOR_ONBOARDING_MESSAGE_COUNT_DEFAULT = 5
    }

    data class Redirect(var action: Action, var data: Any? = null)
}
