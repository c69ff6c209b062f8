/*
 * Loads the reasons a question can be reported for and sends question reports for two flows,
 * giving each result to the UI through LiveData. Each call subscribes to a repository stream on
 * the main thread, adds the subscription to disposable, and wraps the returned Resource in a
 * ViewState. Reasons are cached in reportTypeList. The chosen reason is marked by matching titles,
 * so setSelectedReportType re-runs the last posted list to refresh its flags. ReportConfig carries
 * a report screen's settings, and ReportType tells the answer flow from the sign-up assessment.
 */
package com.midalor.teacher.ui.home.question.answerflow.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midalor.common.Resource
import com.midalor.common.RxAwareViewModel
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.BaseResponse
import com.midalor.data.remote.model.request.QuestionReportRequest
import com.midalor.data.remote.model.request.SignUpReportRequest
import com.midalor.data.remote.model.response.QuestionReportResponse
import com.midalor.data.remote.model.response.QuestionReportTypeResponse
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ext.plusAssign
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class QuestionReportViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

  private var selectedReportType: QuestionReportTypeResponse? = null
  var reportTypeList: List<QuestionReportTypeResponse> = mutableListOf()

  var reportLiveData: MutableLiveData<ViewState<QuestionReportResponse>> = MutableLiveData()
  val reportTypesLiveData: MutableLiveData<ViewState<BaseResponse<List<QuestionReportTypeResponse>>>> = MutableLiveData()
  val assessmentReportLiveData: MutableLiveData<ViewState<Any>> = MutableLiveData()

  /**
   * Only successful results reach reportTypesLiveData, because onReportTypesReady drops loading
   * and error states.
   */
  fun getReportTypes() {
    disposable +=
        repository.getQuestionReportTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              onReportTypesReady(ViewState(it.status, it.error, it.data))
            }
  }

  fun reportQuestion(assignId: Long, request: QuestionReportRequest) {
    disposable +=
        repository.reportQuestion(assignId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onReportReady(it) }
  }

  fun reportAssessmentQuestion(questionId: Int,
      request: SignUpReportRequest) {
    disposable += repository
        .reportAssessmentQuestion(questionId, request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAssessmentReportReady)
  }

  private fun onAssessmentReportReady(response: Resource<Any>) {
    assessmentReportLiveData.value = ViewState(response.status, response.error, response.data)
  }

  /**
   * With a selection, the list inside the ViewState is replaced in place by copies whose
   * isSelected is true only where the title equals the selected title. For example, with three
   * reasons and the second chosen, the flags become false, true, false.
   */
  private fun onReportTypesReady(viewState: ViewState<BaseResponse<List<QuestionReportTypeResponse>>>) {
    if (viewState.status != Status.SUCCESS) {
      return
    }

    if (viewState.status == Status.SUCCESS) {
      reportTypeList = viewState.data!!.result
    }

    if (selectedReportType != null) {
      viewState.data?.apply {
        result = result.map {
          it.copy(isSelected = it.title == selectedReportType!!.title)
        }
      }
    }

    reportTypesLiveData.value = ViewState(viewState.status, viewState.error, viewState.data)
  }

  /**
   * Before the first list arrives, the value is null and nothing is redrawn. The stored selection
   * is still applied once getReportTypes succeeds. Afterwards, the last posted state is always a
   * success, so it is re-fed without a new request.
   */
  fun setSelectedReportType(reportType: QuestionReportTypeResponse?) {
    selectedReportType = reportType
    reportTypesLiveData.value?.let {
      onReportTypesReady(it)
    }
  }

  private fun onReportReady(resource: Resource<QuestionReportResponse>) {
    reportLiveData.value = ViewState(resource.status, resource.error, resource.data)
  }

  enum class ReportType {
    FLOW_REPORT,
    SIGN_UP_ASSESSMENT_REPORT
  }

  data class ReportConfig(val testId: Int? = null,
      val reportType: ReportType,
      val questionCount: Int? = null,
      val subjectId: Int? = null,
      val stepType: OnBoardingStepType? = null,
      val courseId: Int? = null,
      val courseName: String? = null,
      val grade: String? = null) : Serializable
}
