/*
 * Shows a list of report reasons fetched from the view model and lets the tutor submit one as a
 * report on a question, either for the regular answer flow or for a sign-up assessment test.
 * onCreate reads the assignment id and a ReportConfig from the arguments. onViewCreated wires the
 * list and buttons, registers three LiveData observers, then requests the report types. Picking an
 * item stores it and enables the submit button. Submitting branches on the config's report type,
 * sends an analytics event, shows a loading dialog and calls the matching view-model method, whose
 * observer navigates on success.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.request.QuestionReportRequest
import com.midalor.data.remote.model.request.SignUpReportRequest
import com.midalor.data.remote.model.response.QuestionReportTypeResponse
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.teacher.databinding.FragmentQuestionFlowReportBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlowReportFragment : BindingFragment<FragmentQuestionFlowReportBinding>() {
    private val questionReportViewModel by viewModel<QuestionReportViewModel>()
    /**
     * Stays null only when the fragment has no arguments; otherwise onCreate sets it, and
     * Bundle.getLong yields 0 when the key is absent.
     */
    private var assignId: Long? = null
    private var reportConfig: QuestionReportViewModel.ReportConfig? = null

    private var selectedReportType: QuestionReportTypeResponse? = null
    private var reportReasonList: List<QuestionReportTypeResponse>? = null
    /**
     * Lazy, so the adapter is first built when initViews assigns it to the RecyclerView. An item
     * whose data is null is still marked selected, but it neither enables the button nor changes
     * the stored choice.
     */
    private val questionReportAdapter by lazy {
        SelectableRecyclerAdapter<QuestionReportTypeResponse>().apply {
            setOnItemClickListener { item ->
                item.data?.let {
                    enableButton()
                    selectedReportType = it
                    questionReportViewModel.setSelectedReportType(it)
                }
                selectItem(item)
            }
        }
    }

    companion object {
        const val ARG_REPORT_CONFIG = "arg.report.config"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assignId = it.getLong("QUESTION_ASSIGN_ID")
            // The as? cast gives null when the key is missing or holds another type;
            // reportQuestion then falls into its empty else branch and sends nothing.
            reportConfig = it.getSerializable(ARG_REPORT_CONFIG) as? QuestionReportViewModel.ReportConfig
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before getReportTypes is called, so the result of that request
        // reaches the reportTypesLiveData observer.
        initViews(binding)
        initObservables()
        questionReportViewModel.getReportTypes()
    }

    private fun initViews(binding: FragmentQuestionFlowReportBinding) {
        // This dialog stays up until the reportTypesLiveData observer receives a status other than
        // LOADING.
        requireContext().showLoadingDialog()
        with(binding.rvReport) {
            layoutManager = LinearLayoutManager(activity)
            adapter = questionReportAdapter
        }
        // Submit stays disabled until an item with data is clicked, so reportQuestion normally
        // runs with selectedReportType set.
        disableButton()
        binding.btnReport.onClick {
            reportQuestion()
        }
        binding.rlytBack.onClick {
            ActionManager.fire(Action.Back)
        }
    }

    private fun initObservables() {
        questionReportViewModel.reportTypesLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Status.LOADING)
                hideLoadingDialog()
            // Each emission replaces the stored list; when the resource carries no data, the
            // adapter keeps its current items.
            reportReasonList = resource.data?.result
            reportReasonList?.let { list ->
                setupRecyclerView(list)
            }
        }

        questionReportViewModel.reportLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Status.LOADING)
                hideLoadingDialog()
            if (resource.status == Status.SUCCESS) {
                navigateToAssignPage()
            }
        }

        // Inside stateObserver, status refers to the emitted resource's status.
        questionReportViewModel.assessmentReportLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status != Status.LOADING) {
                hideLoadingDialog()
            }
            if (status == Status.SUCCESS) {
                // Navigation needs a testId; without one, a successful report only hides the
                // dialog.
                reportConfig?.testId?.let { testId -> ActionManager.fire(Action.SignupAssign, testId) }
            }
        })
    }

    private fun reportQuestion() {
        // A null config or any other report type does nothing, and no dialog is shown.
        when (reportConfig?.reportType) {
            QuestionReportViewModel.ReportType.FLOW_REPORT -> {
                val props: Properties = Properties()
                props.putValue("course", reportConfig?.courseName)
                props.putValue("grade", reportConfig?.grade)
                requireContext().showLoadingDialog()
                trackEventTutorSegment("Tutor Question Report Submitted", props)
                // The request is sent only when assignId is non-null; the loading dialog above is
                // shown either way.
                assignId?.let {
                    val reportRequest = QuestionReportRequest(reportType = selectedReportType?.id)
                    questionReportViewModel.reportQuestion(it, reportRequest)
                }
            }
            QuestionReportViewModel.ReportType.SIGN_UP_ASSESSMENT_REPORT -> {
                val props: Properties = Properties()
                // Each value passes through safeGet before it is added, and the calls chain
                // because putValue returns the Properties.
                props.putValue("course", safeGet(reportConfig?.courseId))
                        .putValue("report_type", safeGet(selectedReportType?.id))
                        .putValue("question_count", safeGet(reportConfig?.questionCount))
                        .putValue("subject", safeGet(reportConfig?.subjectId))
                // Step types other than these two send no analytics event, but the report is still
                // submitted below.
                if (reportConfig?.stepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                    trackEventTutorSegment("Tutor QA Test Question Report Submitted",props)
                } else if (reportConfig?.stepType == OnBoardingStepType.REPORTING_TEST) {
                    trackEventTutorSegment("Tutor Reporting Test Question Report Submitted", props)
                }
                requireContext().showLoadingDialog()
                assignId?.let {
                    val signUpReportRequest = SignUpReportRequest(safeGet(selectedReportType?.id), safeGet(reportConfig?.testId))
                    // toInt keeps only the low 32 bits of the Long id, so ids up to Int.MAX_VALUE
                    // pass through unchanged.
                    questionReportViewModel.reportAssessmentQuestion(it.toInt(), signUpReportRequest)
                }
            }
            else -> {}
        }
    }

    private fun navigateToAssignPage() {
        ActionManager.fire(Action.TutorResidentQASearch)
    }

    private fun setupRecyclerView(list: List<QuestionReportTypeResponse>) {
        val dataList: MutableList<SelectableRecyclerItem<QuestionReportTypeResponse>> = mutableListOf()
        list.forEach { report ->
            dataList.add(
                    SelectableRecyclerItem(
                            title = report.title ?: "",
                            id = report.title ?: "",
                            description = report.description,
                            data = report
                    )
            )
        }
        // The disposable returned by resetItems is added to lifecycleDisposable, which ties its
        // lifetime to the fragment.
        lifecycleDisposable.add(questionReportAdapter.resetItems(dataList))
    }

    private fun disableButton() {
        binding.btnReport.isEnabled = false
    }

    private fun enableButton() {
        binding.btnReport.isEnabled = true
    }
}
