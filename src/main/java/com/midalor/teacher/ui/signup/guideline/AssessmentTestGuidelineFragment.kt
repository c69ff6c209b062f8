/*
 * Shows the guideline screen that comes before an onboarding test. The title, button label and
 * guideline items all come from a GuidelineConfig passed in the fragment arguments. When the view
 * is created, it sets up the views and observes the view model's item list. It then gives the
 * mapper a context and asks the view model to map the config into items, which reach the adapter
 * through LiveData. The config's stepType decides which analytics events are sent and where the
 * ready button leads: to the proficiency test, or to the question flow for doubt-solving and
 * reporting tests.
 */
package com.midalor.teacher.ui.signup.guideline

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.ext.safeGet
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentAssessmentTestGuidelineBinding
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssessmentTestGuidelineFragment: BindingFragment<FragmentAssessmentTestGuidelineBinding>() {
    val viewModel by viewModel<AssessmentTestGuidelineViewModel>()
    private val signUpQuestionViewModel by viewModel<SignUpQuestionViewModel>()

    private val commonAdapter by lazy {
        CommonRecyclerAdapter<GuidelineItem>(R.layout.item_assessment_guideline) { binding, info, index ->
            binding.setVariable(16, info)
            binding.executePendingBindings()
        }
    }

    /**
     * Reads the config again on every call. A missing argument or a value of another type gives
     * null; then no step type matches below, so no events are tracked and the ready button does
     * nothing.
     */
    private fun getConfig(): GuidelineConfig? {
        return arguments?.getSerializable("arg.guideline.config") as? GuidelineConfig
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initObservers()
        // The mapper's context is assigned before the items are requested, so it is already set
        // when mapFrom runs inside getInformationItems.
        viewModel.mapper.context = requireContext()
        viewModel.getInformationItems(getConfig())
    }

    private fun initView(binding: FragmentAssessmentTestGuidelineBinding) {
        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        binding.buttonReady.text = getConfig()?.ctaText.safeGet()
        binding.buttonReady.setOnClickListener {
            navigateNextStep()
        }

        binding.textViewTitle.text = getConfig()?.title.safeGet()
        binding.recyclerViewGuideline.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commonAdapter
        }

        // Called from initView, so the view event is sent again each time the fragment's view is
        // recreated.
        trackPageView()
    }

    /**
     * Proficiency tests report course and total_time, doubt-solving and reporting tests report
     * course and num_of_questions, and any other step type sends no event.
     */
    private fun trackPageView() {
        val properties = Properties()
        if (getConfig()?.stepType == OnBoardingStepType.PROFICIENCY_TEST) {
            properties.putValue("course", getConfig()?.courseName.safeGet())
            properties.putValue("total_time", getConfig()?.duration.safeGet())
            trackEventTutorSegment("Tutor Proficiency Test Guideline Viewed", properties)
        } else if (getConfig()?.stepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
            properties.putValue("course", getConfig()?.courseName.safeGet())
            properties.putValue("num_of_questions", getConfig()?.questionCount.safeGet())
            trackEventTutorSegment("Tutor QA Test Guideline Viewed", properties)
        } else if (getConfig()?.stepType == OnBoardingStepType.REPORTING_TEST) {
            properties.putValue("course", getConfig()?.courseName.safeGet())
            properties.putValue("num_of_questions", getConfig()?.questionCount.safeGet())
            trackEventTutorSegment("Tutor Reporting Test Guideline Viewed", properties)
        }
    }

    private fun initObservers() {
        // Bound to the view lifecycle; each emitted list replaces every item in the adapter.
        viewModel.guidelineItemsLiveData.observe(viewLifecycleOwner, Observer {
            commonAdapter.resetItems(it)
        })
    }

    /**
     * A proficiency test goes straight to the test screen with a TestConfig. Doubt-solving and
     * reporting tests first store a SignQuestionConfig on signUpQuestionViewModel and only then
     * fire SignupAssign.
     */
    private fun navigateNextStep() {
        if (getConfig()?.stepType == OnBoardingStepType.PROFICIENCY_TEST) {
            // Unlike the page view event, total_time here is the duration divided by 60, so a
            // duration of 1800 is sent as 30.
            val properties = Properties()
                .putValue("course", getConfig()?.courseName.safeGet())
                .putValue("num_of_questions", getConfig()?.questionCount.safeGet())
                .putValue("total_time", (getConfig()?.duration.safeGet()) / 60)
            trackEventSegment("Tutor Proficiency Test Started", properties, isTutorEvent = true)

            ActionManager.fire(Action.AssessmentTest, TeacherProficiencyTestViewModel.TestConfig(
                teacherName = getConfig()?.teacherName.safeGet(),
                teacherId = getConfig()?.teacherId.safeGet(),
                duration = getConfig()?.duration.safeGet(),
                courseName = getConfig()?.courseName.safeGet()
            ))
        } else if (getConfig()?.stepType == OnBoardingStepType.DOUBT_SOLVING_TEST
            || getConfig()?.stepType == OnBoardingStepType.REPORTING_TEST) {
            val properties = Properties()
                .putValue("course", getConfig()?.courseName.safeGet())
                .putValue("num_of_questions", getConfig()?.questionCount.safeGet())
            if (getConfig()?.stepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                trackEventSegment("Tutor QA Test Started", properties, isTutorEvent = true)
            } else if (getConfig()?.stepType == OnBoardingStepType.REPORTING_TEST) {
                trackEventSegment("Tutor Reporting Test Started", properties, isTutorEvent = true)
            }

            // In this branch a step type has already matched, so the config is not null here and
            // the block runs.
            getConfig()?.also { config ->
                signUpQuestionViewModel.config = SignUpQuestionViewModel.SignQuestionConfig(
                    config.stepType, config.itemId, config.courseName, config.questionCount
                )

                // Only this id falls back through safeGet; the config above receives itemId
                // unchanged.
                ActionManager.fire(Action.SignupAssign, config.itemId.safeGet())
            }
        }
    }
}
