/*
 * Lets a teacher move a question to another course. Question, assignment and current-course ids,
 * plus a page config, come from the fragment arguments. `onViewCreated` builds the views and
 * registers observers, then asks `CourseUpdateViewModel` for the question's courses and lists them
 * without the current course. On submit, the config's `updateCourse` picks either the sign-up
 * assessment call or the answer-flow call, both using the selected course held in
 * `coursesLiveData`. Each result observer hides the loading dialog, and on success it tracks an
 * analytics event and fires a navigation action.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.ext.onClick
import com.midalor.ext.plusAssign
import com.midalor.ext.safeGet
import com.midalor.teacher.databinding.FragmentCourseUpdateBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.segment.analytics.Properties

import org.koin.androidx.viewmodel.ext.android.viewModel

class FlowCourseUpdateFragment :
    BindingFragment<FragmentCourseUpdateBinding>() {

    private val coursesViewModel : CourseUpdateViewModel by viewModel()

    /**
     * `Bundle.getLong` returns 0 for a missing key, so this is null only when there are no
     * arguments at all; the same holds for the two `Int` ids below.
     */
    private val assignId: Long? by lazy {
        arguments?.getLong("QUESTION_ASSIGN_ID")
    }

    private val currentCourseId: Int? by lazy {
        arguments?.getInt("CURRENT_COURSE_ID")
    }

    private val questionId: Int? by lazy {
        arguments?.getInt("CURRENT_QUESTION_ID")
    }

    /**
     * The safe cast gives null if the entry is missing or of another type, and then `updateCourse`
     * falls into its empty `else` branch.
     */
    private val updateCoursePageConfig: CourseUpdateViewModel.UpdateCourseConfig? by lazy {
        val serializable = arguments?.getSerializable("UPDATE_COURSE_PAGE_CONFIG")
        serializable as? CourseUpdateViewModel.UpdateCourseConfig
    }

    private val coursesAdapter : SelectableRecyclerAdapter<CourseResponse> by lazy {
        SelectableRecyclerAdapter<CourseResponse>().apply {
            setOnItemClickListener {
                // The click only goes to the view model; submit later reads the choice back from
                // `coursesLiveData` rather than from the adapter.
                coursesViewModel.chooseCourse(it.data as CourseResponse)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            initializeView()
            initializeObservers()

            // Observers are already registered, so the fetch result is observed. Without a
            // question id nothing is fetched and the dialog shown in `initializeView` stays up.
            questionId?.let {
                coursesViewModel.fetchCourses(it)
            }
        }
    }

    private fun FragmentCourseUpdateBinding.initializeView() {
        // This dialog is hidden by the `coursesLiveData` observer once a non-loading status
        // arrives.
        showLoadingDialog(requireContext())

        with(toolbar) {
            setNavigationOnClickListener {
                ActionManager.fire(Action.Back)
            }
        }

        with(rvCourses) {
            adapter = coursesAdapter
            layoutManager = LinearLayoutManager(requireContext())

        }

        with(btnSubmit) {
            // Stays disabled until an emission carries a non-null `selectedCourse`.
            isEnabled = false

            onClick {
                updateCourse()
            }
        }
    }

    private fun updateCourse() {
        // A null config or an unknown mode does nothing.
        when (updateCoursePageConfig?.updateCourse) {
            CourseUpdateViewModel.UpdateCourse.SIGN_UP_UPDATE_COURSE -> {
                showLoadingDialog(requireContext())
                // `safeGet` turns a missing test id or assign id into the call's fallback value.
                coursesViewModel.coursesLiveData.value?.data?.selectedCourse?.let{ course ->
                    coursesViewModel.signUpAssessmentUpdateCourse(
                        updateCoursePageConfig?.testId.safeGet(),
                        assignId.safeGet(),
                        course
                    )
                }
            }
            CourseUpdateViewModel.UpdateCourse.FLOW_UPDATE_COURSE -> {
                showLoadingDialog(requireContext())
                coursesViewModel.coursesLiveData.value?.data?.selectedCourse?.let{ course ->
                    coursesViewModel.updateCourse(
                        assignId.safeGet(),
                        course
                    )
                }
            }
            else -> {}
        }
    }

    private fun initializeObservers() {

        with (coursesViewModel) {
            coursesLiveData.observe(viewLifecycleOwner) { coursesViewState ->
                if (coursesViewState?.status != Status.LOADING) {
                    hideLoadingDialog()
                }

                coursesViewState.data?.courses?.result?.let { coursesResource ->

                    // remove current course
                    val filteredCourses = coursesResource.filter { course ->
                        course.id!=null && course.id != currentCourseId
                    }

                    // The filter above ensures `id` is non-null here. For example, ids 3, 5 and
                    // null with current course 5 leave only course 3.
                    val recyclerViewItems = filteredCourses.map { course ->
                        SelectableRecyclerItem(
                            course.id!!,
                            course.name,
                            null,
                            course
                        )
                    }
                    // The adapter's returned result is added to `lifecycleDisposable`, tying it to
                    // the fragment's lifecycle.
                    lifecycleDisposable += coursesAdapter.resetItems(recyclerViewItems)

                    // select course if it is available to choose
                    coursesViewState.data?.selectedCourse?.let{ course ->
                        coursesAdapter.selectItem(
                            SelectableRecyclerItem(
                                course.id ?: -1,
                                course.name,
                                null,
                                course
                            )
                        )
                    }

                    // This is re-evaluated on every emission that carries a course list, so
                    // choosing a course enables submit.
                    binding.btnSubmit.isEnabled = (coursesViewState.data?.selectedCourse!=null)
                }
            }

            courseUpdateLiveData.observe(viewLifecycleOwner) { status  ->
                if (status != Status.LOADING) {
                    hideLoadingDialog()
                }

                // Tracking runs before navigating away to the search screen.
                if (status == Status.SUCCESS) {
                    trackEventTutorSegment("Tutor Question Course Update Submitted")
                    navigateToAssignPage()
                }
            }

            signUpAssessmentCourseUpdateLiveData.observe(viewLifecycleOwner) { status  ->
                if (status != Status.LOADING) {
                    hideLoadingDialog()
                }

                if (status == Status.SUCCESS) {
                    // Without a test id in the config, a successful update neither tracks nor
                    // navigates.
                    updateCoursePageConfig?.testId?.let { testId ->

                        val properties = Properties().putValue(
                            "question_count",
                            updateCoursePageConfig?.questionCount.safeGet()
                        ).putValue(
                            "subject",
                            updateCoursePageConfig?.subjectId.safeGet()
                        ).putValue(
                            "from",
                            currentCourseId
                        ).putValue(
                            "to",
                           coursesAdapter.selectedItem?.data?.id.safeGet()
                        )

                        // Only the two onboarding types get an event, with "from" as the current
                        // course and "to" as the adapter's selected course id. Other types skip
                        // tracking but still fire `SignupAssign`.
                        if (updateCoursePageConfig?.onboardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                            trackEventTutorSegment("Tutor QA Question Course Update Submitted", properties)
                        } else if (updateCoursePageConfig?.onboardingStepType == OnBoardingStepType.REPORTING_TEST) {
                            trackEventTutorSegment("Tutor Reporting Question Course Update Submitted", properties)
                        }
                        ActionManager.fire(Action.SignupAssign, testId)
                    }
                }
            }
        }

    }

    /**
     * Reached only after a successful answer-flow course update.
     */
    private fun navigateToAssignPage() {
        ActionManager.fire(Action.TutorResidentQASearch)
    }
}
