package com.midalor.teacher.ui.signup.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentTeacherOnboardingStatusBinding
import com.midalor.teacher.ui.signup.academic.ChooseTeacherTypeViewModel
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatusViewModel
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import com.midalor.teacher.ui.signup.guideline.GuidelineConfig
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The onboarding steps of a tutor who is not active yet: each step not done yet opens its
 * guideline, test or academic profile screen; once every test is done the application status
 * screen takes over. Pulling the list down loads it again.
 */
class TeacherOnBoardingStatusFragment : BindingFragment<FragmentTeacherOnboardingStatusBinding>() {

    private val viewModel: TeacherOnBoardingStatusViewModel by viewModel()
    private val signUpQuestionViewModel: SignUpQuestionViewModel by viewModel()

    private val statusAdapter by lazy {
        OnBoardingStatusRecyclerAdapter(TeacherOnBoardingStatusFragmentStatusItemClickListener(this))
    }

    /**
     * Read from the arguments on every access. Null when the argument is missing, and the
     * safeGet fallbacks are used then.
     */
    private val tutorInfo: TeacherOnBoardingStatusViewModel.TutorInfo?
        get() = arguments?.getSerializable("arg.tutor.info") as? TeacherOnBoardingStatusViewModel.TutorInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initObservers()
        // Set before the first request so the step texts use this screen's locale.
        viewModel.mapper.context = requireContext()
        loadStatus()
    }

    private fun initView(binding: FragmentTeacherOnboardingStatusBinding) {
        binding.textViewTitle.text = getString(R.string.onboarding_assessment_home_title)
        binding.textViewExplain.text = getString(R.string.onboarding_assessment_home_description)

        binding.recyclerViewTutorStatus.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = statusAdapter
        }

        binding.swipeRefreshLayoutItems.setOnRefreshListener {
            loadStatus()
        }
    }

    /**
     * The repository sends no loading state, so the swipe indicator stands for it until the
     * answer arrives.
     */
    private fun loadStatus() {
        binding.swipeRefreshLayoutItems.isRefreshing = true
        viewModel.getOnBoardingStatus(tutorInfo?.courseName.safeGet())
    }

    private fun initObservers() {
        viewModel.statusModelLiveData.observe(viewLifecycleOwner, stateObserver {
            binding.swipeRefreshLayoutItems.isRefreshing = false
            if (status == Status.SUCCESS) {
                statusAdapter.setItems(data ?: arrayListOf())
                // A rejected step changes the header to the repeat texts.
                if (viewModel.isTeacherRejected()) {
                    binding.textViewTitle.text = getString(R.string.onboarding_assessment_home_repeat_state_title)
                    binding.textViewExplain.text = getString(R.string.onboarding_assessment_home_repeat_state_description)
                }
            } else {
                showStatusError(errorMessage.safeGet())
            }
        })

        viewModel.teacherCompletedTestLiveData.observe(viewLifecycleOwner, Observer { completed ->
            binding.swipeRefreshLayoutItems.isRefreshing = false
            if (completed == true) {
                ActionManager.fire(
                    Action.TeacherApplicationStatus,
                    TeacherApplicationStatusViewModel.Config(
                        tutorInfo?.teacherId.safeGet(),
                        tutorInfo?.courseName.safeGet()
                    )
                )
            }
        })
    }

    /**
     * Opens the screen of a step not done yet. A test that was started already goes straight back
     * into the test; any other test first shows its guideline.
     */
    fun nextStep(item: TeacherOnBoardingItem.NotDoneYet) {
        when (item.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST,
            OnBoardingStepType.DOUBT_SOLVING_TEST,
            OnBoardingStepType.REPORTING_TEST -> {
                if (item.testStarted) openStartedTest(item) else openTestGuideline(item)
            }
            OnBoardingStepType.DOUBT_SOLVING_GUIDE,
            OnBoardingStepType.REPORTING_GUIDE -> {
                val ctaTitle = if (item.stepType == OnBoardingStepType.DOUBT_SOLVING_GUIDE) {
                    getString(R.string.onboarding_qa_guide_detail_rule_label)
                } else {
                    getString(R.string.onboarding_reporting_guide_detail_type_label)
                }
                ActionManager.fire(
                    Action.DoubtSolvingAndReportingGuideline,
                    ParentGuidelineViewModel.PageConfig(
                        guidelineId = item.itemId.safeGet(),
                        teacherName = tutorInfo?.name.safeGet(),
                        teacherId = tutorInfo?.teacherId.safeGet(),
                        ctaTitle = ctaTitle,
                        courseName = item.courseName,
                        questionCount = item.questionCount,
                        stepType = item.stepType
                    )
                )
            }
            OnBoardingStepType.ACADEMIC_PROFILE -> {
                ActionManager.fire(
                    Action.AcademicProfile,
                    ChooseTeacherTypeViewModel.Config(tutorInfo?.teacherId.safeGet())
                )
            }
            // Account creation is always finished and never shows a button.
            OnBoardingStepType.CREATE_ACCOUNT -> Unit
        }
    }

    private fun openTestGuideline(item: TeacherOnBoardingItem.NotDoneYet) {
        ActionManager.fire(
            Action.AssessmentTestGuideline,
            GuidelineConfig(
                teacherName = tutorInfo?.name.safeGet(),
                teacherId = tutorInfo?.teacherId.safeGet(),
                courseName = item.courseName,
                title = item.guidelineTitle,
                questionCount = item.questionCount,
                duration = item.testDuration,
                stepType = item.stepType,
                ctaText = item.ctaText,
                itemId = item.itemId.safeGet()
            )
        )
    }

    /**
     * The same targets the guideline's button opens.
     */
    private fun openStartedTest(item: TeacherOnBoardingItem.NotDoneYet) {
        if (item.stepType == OnBoardingStepType.PROFICIENCY_TEST) {
            ActionManager.fire(
                Action.AssessmentTest,
                TeacherProficiencyTestViewModel.TestConfig(
                    teacherName = tutorInfo?.name.safeGet(),
                    teacherId = tutorInfo?.teacherId.safeGet(),
                    duration = item.testDuration,
                    courseName = item.courseName
                )
            )
        } else {
            signUpQuestionViewModel.config = SignUpQuestionViewModel.SignQuestionConfig(
                item.stepType, item.itemId.safeGet(), item.courseName, item.questionCount
            )
            ActionManager.fire(Action.SignupAssign, item.itemId.safeGet())
        }
    }

    private fun showStatusError(message: String) {
        context?.let {
            // The list stays as it was; pulling it down asks again.
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                true
            ) {}
        }
    }
}
