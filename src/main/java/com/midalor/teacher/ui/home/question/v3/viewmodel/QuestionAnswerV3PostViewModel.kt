/*
 * Connects the answer screens to the repository. Each request is observed on the main thread, and
 * its Resource is copied into a ViewState on its own LiveData. A one-second Rx interval fills
 * timePast, and qualityCheck reads timePast, so initTimer must run first; initTimer also supplies
 * solutionGuideline. resetAnswer swaps most LiveData fields for new instances, so observers must
 * subscribe again after a reset.
 */
package com.midalor.teacher.ui.home.question.v3.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.midalor.common.Action
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.request.QuestionAnswerRequest
import com.midalor.data.remote.model.request.QuestionReportRequest
import com.midalor.data.remote.model.request.TutorResidentStatus
import com.midalor.data.remote.model.request.UpdateCourseRequest
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.QuestionAnswerResponse
import com.midalor.data.remote.model.response.QuestionRejectResponse
import com.midalor.data.remote.model.response.QuestionReportResponse
import com.midalor.data.remote.model.response.QuestionReportTypeResponse
import com.midalor.data.remote.model.response.SolutionGuideline
import com.midalor.data.remote.model.response.SolutionGuidelineTag
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.isNotNull
import com.midalor.ext.plusAssign
import com.midalor.ext.safeGet
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateData
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.util.StudentDateHelper
import com.midalor.util.engagement.RemoteVariables
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Post-answer flow: submits the solution, reports the question, picks a replacement course,
 * rejects, and drives the answer timer + quality guideline redirects.
 */
class QuestionAnswerV3PostViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    /**
     * Holds the remote-variable keys with their defaults, and the millisecond-to-second divisor
     * the timer uses.
     */
    companion object {
        private const val MILLIS_TO_SECONDS = 1000L
        const val CONST_TUTOR_ONBOARDING_MESSAGE_COUNT = "tutor_onboarding_message_count"
        const val CONST_TUTOR_ONBOARDING_MESSAGE_COUNT_DEFAULT = 5
        const val CONST_TUTOR_ANSWER_KEY_SELECTION_ENABLED = "tutor_answer_key_selection_enabled"
    }

    /**
     * courseId and assignmentId are filled by the prepare methods and set back to null by
     * resetAnswer.
     */
    var courseId: Int? = null
    var assignmentId: Long? = null
    var isFollowup: Boolean = false
    var iconList: ArrayList<String> = ArrayList()
    /**
     * Set to the guideline that caused the last quality redirect, or null when the flow went to
     * the camera.
     */
    var selectedGuide: SolutionGuideline? = null
    var solutionGuideline: List<SolutionGuideline>? = null
    var task: NewTaskResponse? = null
    var isResidentSearch: Boolean = false

    /**
     * Used only to mark the matching entry when report types arrive, so it must be set before
     * getReportTypes returns.
     */
    private var selectedReportType: QuestionReportTypeResponse? = null

    // Milliseconds accumulated by the running timer since it was started.
    private var decrement: Long = 0L
    // Seconds elapsed since the assignment was handed out.
    private var timePast: Long = 0L
    /**
     * Kept apart from the shared disposable so the timer can stop without cancelling requests
     * still in flight.
     */
    private val timerDisposable = CompositeDisposable()

    /**
     * Declared var because resetAnswer and clearRedirect replace these instances instead of
     * clearing their values.
     */
    var timeoutLiveData = MutableLiveData<ViewState<Boolean>>()
    var questionAnswerLiveData = MutableLiveData<ViewState<QuestionAnswerResponse>>()
    var timerLiveData = MutableLiveData<String>()
    var redirectTo = MutableLiveData<Redirect>()
    var reportTypeList: List<QuestionReportTypeResponse> = ArrayList()
    private val reportTypesLiveData = MutableLiveData<ViewState<BaseResponse<List<QuestionReportTypeResponse>>>>()
    var reportLiveData = MutableLiveData<ViewState<QuestionReportResponse>>()
    private val coursesLiveData = MutableLiveData<ViewState<CourseUpdateData>>()
    private val courseUpdateLiveData = MutableLiveData<Status>()
    var selectedCourse: CourseResponse? = null
    var questionRejectLiveData = MutableLiveData<ViewState<QuestionRejectResponse>>()
    var statusLiveData = MutableLiveData<ViewState<TeacherResidentInfo>>()
    var expiredDialogShow = MutableLiveData<Boolean>()

    /**
     * The data payload is optional, for example the CameraAction passed with Action.Camera.
     */
    data class Redirect(var action: Action, var data: Any? = null)

    fun getCoursesLiveData(): MutableLiveData<ViewState<CourseUpdateData>> = coursesLiveData
    fun getReportTypesLiveData(): MutableLiveData<ViewState<BaseResponse<List<QuestionReportTypeResponse>>>> = reportTypesLiveData
    fun getCourseUpdateLiveData(): MutableLiveData<Status> = courseUpdateLiveData

    /** Runs quality guideline checks once; redirects to the quality guideline or to the camera. */
    fun qualityCheck() {
        // Guidelines are checked in list order, and the first one that matches returns at once.
        // For an Onboarding tag with a remote count of 5 and totalAnswerCount 3, it redirects
        // because 5 > 3. For other tags with duration 60 and timePast 45, it redirects because 45
        // ≤ 60.
        solutionGuideline?.forEach { guide ->
            selectedGuide = guide
            if (guide.tag == SolutionGuidelineTag.Onboarding.type) {
                if (onboardingMessageCount() > (task?.totalAnswerCount.safeGet())) {
                    redirectTo.value = Redirect(Action.QualityGuideline); return
                }
            } else {
                if (timePast <= guide.duration.safeGet()) {
                    redirectTo.value = Redirect(Action.QualityGuideline); return
                }
            }
        }
        // Reached when solutionGuideline is null, empty, or has no matching entry.
        selectedGuide = null
        redirectTo.value = Redirect(Action.Camera, CameraAction.AnswerQuestion)
    }

    /**
     * Observers of the old instance get nothing more, so the screen must observe redirectTo again.
     */
    fun clearRedirect() { redirectTo = MutableLiveData() }

    /**
     * The remote value is converted with toInt, so the variable must hold a number.
     */
    private fun onboardingMessageCount(): Int =
        RemoteVariables.getVariable(CONST_TUTOR_ONBOARDING_MESSAGE_COUNT, CONST_TUTOR_ONBOARDING_MESSAGE_COUNT_DEFAULT).toInt()

    fun isKeySelectionEnabled(): Boolean =
        RemoteVariables.getVariable(CONST_TUTOR_ANSWER_KEY_SELECTION_ENABLED, true)

    /**
     * A null question leaves the earlier courseId, assignmentId and isFollowup unchanged.
     */
    fun prepareForAnswerPost(question: AskedQuestionResponse?) {
        if (question == null) return
        courseId = question.course?.id
        assignmentId = question.assignmentId
        isFollowup = question.state == AskedQuestionResponse.State.PendingFollowup
    }

    /**
     * Unlike prepareForAnswerPost, this does not touch isFollowup, so a value from an earlier call
     * stays until resetAnswer.
     */
    fun prepareForNewAnswerPost(question: NewTaskResponse?) {
        if (question == null) return
        courseId = question.course?.id
        assignmentId = question.id?.toLong()
    }

    /** Marks the assignment as timed out and publishes the result. */
    fun timeoutQuestion(assignId: Long) {
        // Any status, including loading or error, is sent to timeoutLiveData as it arrives.
        disposable += repository.timeoutQuestion(assignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                timeoutLiveData.value = ViewState(status = resource.status, error = resource.error, data = resource.data)
            }
    }

    /**
     * Starts the answer countdown for [question] from its assignment time and duration,
     * and takes the solution guidelines of its course.
     */
    fun initTimer(question: NewTaskResponse?) {
        if (question == null) return
        solutionGuideline = question.course?.solutionGuideline
        // Clearing first stops an earlier interval from also adding to decrement.
        timerDisposable.clear()
        decrement = 0L
        val duration = question.duration
        var currentTime = Date().time
        // Prefer the server's clock when the device clock lags behind it.
        if (currentTime <= (duration?.now?.time ?: 0L)) {
            duration?.now?.let { currentTime = it.time }
        }
        // Measured in milliseconds.
        val elapsedTime = currentTime - (duration?.assignmentTime?.time ?: 0L)
        // A negative value starts no timer, so timerLiveData keeps whatever it last showed.
        if (elapsedTime < 0L) {
            Log.w("QuestionAnswerV3VM", "Assignment time is in the future. elapsedTime: $elapsedTime")
            return
        }
        // The interval fires at once and then every second. timeInterval gives the real
        // milliseconds since the last tick, so decrement adds up measured time instead of assuming
        // 1000 each tick.
        timerDisposable += Observable.interval(0L, 1L, TimeUnit.SECONDS).timeInterval()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ timed ->
                decrement += timed.time()
                timePast = (decrement + elapsedTime) / MILLIS_TO_SECONDS
                // With a duration of 300 s, elapsedTime 120000 and decrement 5000, timeLeft is
                // 300000 − 120000 − 5000 = 175000 ms, and timePast is 125000 / 1000 = 125 s.
                val timeLeft = (duration?.duration ?: 0L) * MILLIS_TO_SECONDS - elapsedTime - decrement
                if (timeLeft >= 0L) {
                    timerLiveData.value = StudentDateHelper.getMockTestTimeLeft(timeLeft)
                } else {
                    // "-1" tells observers the time ran out. timePast keeps its last value for
                    // qualityCheck.
                    timerLiveData.value = "-1"
                    decrement = 0L
                    timerDisposable.clear()
                }
            }, { e ->
                Log.e("QuestionAnswerV3VM", "Timer error: " + e.message, e)
                // postValue is used here because the error callback carries no thread guarantee.
                timerLiveData.postValue(null)
                timerDisposable.clear()
            })
    }

    /**
     * timePast, solutionGuideline and selectedGuide are not reset here. They keep their values
     * until the next initTimer or qualityCheck.
     */
    fun resetAnswer() {
        reportLiveData = MutableLiveData()
        questionAnswerLiveData = MutableLiveData()
        timerLiveData = MutableLiveData()
        timerLiveData.postValue(null)
        redirectTo = MutableLiveData()
        statusLiveData = MutableLiveData()
        timeoutLiveData = MutableLiveData()
        // expiredDialogShow is not replaced, so its observers stay attached and get null.
        expiredDialogShow.postValue(null)
        // A kept SUCCESS would send the next task's screen straight back.
        courseUpdateLiveData.postValue(null)
        questionRejectLiveData = MutableLiveData()
        timerDisposable.clear()
        isFollowup = false
        courseId = null
        assignmentId = null
        decrement = 0L
        task = null
        selectedCourse = null
    }

    /**
     * The request's questionTeacher value serves as the identifier argument of the call.
     */
    fun answerQuestion(request:  QuestionAnswerRequest) {
        disposable += repository.answerQuestion(request.questionTeacher, request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onAnswerResultReady(it) }
    }

    /**
     * Only null counts as missing, so a value of 0 for either argument still enables sending.
     */
    fun checkSendButtonState(selectedSubject: Int? = null, difficulty: Int? = null): Boolean =
        selectedSubject != null && difficulty != null

    /** Loads the report reasons; the selected reason is marked when they arrive. */
    fun getReportTypes() {
        disposable += repository.getQuestionReportTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onReportTypesReady( ViewState(status = it.status, error = it.error, data = it.data) ) }
    }

    /**
     * Non-success states return early, so loading and error states never reach
     * reportTypesLiveData. A success must carry data, because data is accessed with !!.
     */
    private fun onReportTypesReady(viewState: ViewState<BaseResponse<List<QuestionReportTypeResponse>>>) {
        when (viewState.status) {
            Status.SUCCESS -> {
                reportTypeList = viewState.data!!.result
            }
            else -> return
        }
        // reportTypeList still points at the unmarked list, because result is replaced by a new
        // mapped list after that assignment. Entries are matched by title alone.
        selectedReportType?.let { chosen ->
            viewState.data?.let { data ->
                data.result = data.result.map {
                    it.copy(isSelected =  it.title == chosen.title) }
            }
        }
        reportTypesLiveData.value = ViewState(status = viewState.status, error = viewState.error, data = viewState.data)
    }

    internal fun onAnswerResultReady(resource: Resource<QuestionAnswerResponse>) {
        questionAnswerLiveData.value = ViewState(status = resource.status, error = resource.error, data = resource.data)
    }

    fun setSelectedReportType(reportType: QuestionReportTypeResponse?) { selectedReportType = reportType }

    fun reportQuestion(assignId: Long, request: QuestionReportRequest) {
        disposable += repository.reportQuestion(assignId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onReportReady(it) }
    }

    private fun onReportReady(resource: Resource<QuestionReportResponse>) {
        // Only status and error are published; the response data is dropped.
        reportLiveData.value = ViewState(status = resource.status, error = resource.error)
    }

    fun fetchCourses(id: Int) {
        // The selected course starts as null and is filled in later by chooseCourse.
        disposable += repository.getCoursesByQuestion(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { coursesLiveData.value = ViewState(
                status = it.status,
                error = it.error,
                data = it.data.takeIf { it.isNotNull() }?.let { CourseUpdateData(it, null) }
            ) }
    }

    fun chooseCourse(course: CourseResponse?) {
        selectedCourse = course
        // The held data is changed in place without setting value again, so observers are not
        // notified. A null course clears the field but leaves the last course in that data.
        selectedCourse?.let { coursesLiveData.value?.data?.selectedCourse = it }
    }

    fun updateCourse(assignId: Long, course: CourseResponse) {
        // A course with no id is sent as -1.
        disposable += repository.updateCourse(assignId, UpdateCourseRequest(course.id ?: -1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { courseUpdateLiveData.value = it.status }
    }

    fun rejectQuestion(assignmentId: Long, reason: Int? = null) {
        // The reason may be null, and it is wrapped in a report request.
        val request = QuestionReportRequest(reason)
        disposable += repository.rejectQuestion(assignmentId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onQuestionRejectResultReady(it) }
    }

    internal fun onQuestionRejectResultReady(resource: Resource<QuestionRejectResponse>) {
        questionRejectLiveData.value = ViewState(status = resource.status, error = resource.error, data = resource.data)
    }

    fun tutorStatusUpdate(status: String) {
        // The status string is sent as is; the result is published through onStatusResult.
        disposable += repository.setResidentStatus(TutorResidentStatus(status))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onStatusResult(it) }
    }

    internal fun onStatusResult(resource: Resource<TeacherResidentInfo>) {
        statusLiveData.value = ViewState(status = resource.status, error = resource.error, data = resource.data)
    }
}
