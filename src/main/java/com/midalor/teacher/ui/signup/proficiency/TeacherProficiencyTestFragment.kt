/*
 * Runs a timed multiple-choice proficiency test: a ViewPager2 shows one question per page, a tab
 * strip shows numbered markers, and a radio group below holds the choices for the current page.
 * After the view is set up and the observers are registered, the test is started in the view
 * model, and its LiveData streams drive the screen. Questions fill the pager, and selecting a page
 * rebuilds the choices. Picking a choice sends it to the view model, whose answer state marks the
 * tab as resolved. The finish button and back press lead through a confirm dialog to finalizeQuiz;
 * a null timer value ends the test; success or a terminal error navigates to the onboarding status
 * screen using data from the arguments' TestConfig.
 */
package com.midalor.teacher.ui.signup.proficiency

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentProficiencyTestBinding
import com.midalor.teacher.databinding.ItemTablayoutQuestionBinding
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.teacher.ui.view.QuestionIndexView
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherProficiencyTestFragment : BindingFragment<FragmentProficiencyTestBinding>() {

    private val viewModel: TeacherProficiencyTestViewModel by viewModel()
    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val questionsPagerAdapter = QuestionsPagerAdapter()

    override val statusBarColorId = R.color.colorPrimary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment lifecycle and always enabled, so back never pops the
        // fragment directly; it opens the finish dialog instead.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView(binding)
        initializeObservers()
        // Runs after initializeObservers, so the LOADING and SUCCESS states produced by starting
        // the test reach observers that are already registered.
        Handler().postDelayed(viewModel::startProficiencyTest, 350)
    }


    private fun initializeView(binding: FragmentProficiencyTestBinding) {
        binding.buttonFinishQuiz.setOnClickListener {
            trackCompleteTest("Tutor Proficiency Test Complete Button Tapped")
            showFinishTestDialog()
        }
        binding.layoutPreviousAndNextCta.apply {
            textViewSubTitle.text =
                requireContext().getString(R.string.onboarding_proficiency_test_countdown_label)
            buttonNext.text =
                requireContext().getString(R.string.onboarding_proficiency_test_next_button_label)
            buttonPrevious.text =
                requireContext().getString(R.string.onboarding_proficiency_test_previous_button_label)
            buttonPrevious.setOnClickListener { binding.onButtonPreviousClicked() }
            buttonNext.setOnClickListener { binding.onButtonNextClicked() }
        }

        initViewPager(binding)
    }

    private fun initViewPager(binding: FragmentProficiencyTestBinding) {
        binding.viewPagerQuestions.adapter = questionsPagerAdapter
        binding.viewPagerQuestions.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                trackQuestionSeen(position)
                // Rebuilds the radio group for the newly shown question, including any answer
                // already stored for it.
                viewModel.getQuestion(position)?.let { question ->
                    initAnswersView(question)
                }
                // With 5 questions, position 0 disables Previous, and position 4 disables Next
                // because 4 + 1 < 5 is false.
                binding.layoutPreviousAndNextCta.buttonPrevious.isEnabled = position > 0
                binding.layoutPreviousAndNextCta.buttonNext.isEnabled =
                    position + 1 < (binding.viewPagerQuestions.adapter?.itemCount ?: 0)

            }
        })

        val questionIndexWidth =
            requireContext().resources.getDimensionPixelOffset(R.dimen.question_index_width)
        TabLayoutMediator(
            binding.tabLayoutQuestionIndex,
            binding.viewPagerQuestions
        ) { tab, position ->
            ItemTablayoutQuestionBinding
                .inflate(LayoutInflater.from(requireContext()), tab.parent as ViewGroup, false)
                .apply {
                    tab.customView = root

                    root.layoutParams =
                        LinearLayout.LayoutParams(questionIndexWidth, questionIndexWidth)
                    textViewIndex.text = (position + 1).toString()
                    // Reads the stored answer only when the tab is created; later answers update
                    // the marker through setResolvedIndicator.
                    textViewIndex.isResolved =
                        viewModel.questionsLiveData.value?.data?.questions?.get(position)?.userAnswer != null
                }
        }.attach()
    }

    private fun initializeObservers() {
        viewModel.questionsLiveData.observe(viewLifecycleOwner, stateObserver { state ->
            when (state.status) {
                // Every non-LOADING state hides the dialog before being handled, so a failure
                // never leaves the loading dialog up.
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    when (state.status) {
                        Status.SUCCESS -> {
                            state.data?.questions?.let { questions ->
                                questionsPagerAdapter.setItems(questions)
                                // Opens on the first unanswered question, e.g. with answers stored
                                // for questions 0 and 1 only, the pager starts at index 2.
                                binding.viewPagerQuestions.currentItem =
                                    questions.indexOfFirst { it.userAnswer == null }
                            }
                        }
                        else -> showStartTestError(state.errorMessage.safeGet())
                    }
                }
            }
        })

        // A non-null value is the remaining-time text; null is treated as time running out and
        // shows the expiration dialog.
        viewModel.timerLiveData.observe(viewLifecycleOwner, { currentTime ->
            currentTime?.let { binding.layoutPreviousAndNextCta.textViewSubDesc.text = it }
                ?: showTimeEndDialog()
        })

        viewModel.finalizeQuizLiveData.observe(viewLifecycleOwner, stateObserver { state ->
            when (state.status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    when (state.status) {
                        Status.SUCCESS -> navigateOnboardingStatus()
                        else -> showCompleteTestError(state.errorMessage.safeGet())
                    }
                }
            }
        })

        viewModel.answerLiveData.observe(viewLifecycleOwner, stateObserver { state ->
            when (state.status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    if (state.status == Status.SUCCESS) {
                        // A SUCCESS state is expected to carry the Answer; its questionId selects
                        // which tab marker to flag.
                        setResolvedIndicator(state.data!!)
                        // Redraws the current page's choices from the view model's updated
                        // question so the radio state matches the stored answer.
                        viewModel.getQuestion(binding.viewPagerQuestions.currentItem)
                            ?.let { question ->
                                initAnswersView(question)
                            }
                    } else {
                        showChoiceError(state.errorMessage.safeGet())
                    }
                }
            }
        })
    }

    /**
     * Maps a question id to its tab and flags that tab's QuestionIndexView; does nothing if the id
     * is unknown or the tab has no custom view.
     */
    private fun setResolvedIndicator(answer: TeacherProficiencyTestViewModel.Answer) {
        viewModel.findQuestionIndex(answer.questionId)?.let { questionIndex ->
            binding.tabLayoutQuestionIndex.getTabAt(questionIndex)?.customView?.findViewById<QuestionIndexView>(
                R.id.textViewIndex
            )?.isResolved = true
        }
    }

    private fun initAnswersView(question: TeacherProficiencyTestViewModel.QuestionModel) {
        val inflater = LayoutInflater.from(requireContext())
        binding.radioGroupAnswers.apply {
            removeAllViews()
            // The listener is cleared before adding buttons, so restoring a stored choice through
            // isChecked does not fire sendAnswer again.
            setOnCheckedChangeListener(null)
            question.choices.forEachIndexed { i, choice ->
                val radioButton = inflater.inflate(
                    com.midalor.R.layout.item_answer,
                    binding.radioGroupAnswers,
                    false
                ) as AppCompatRadioButton
                // The id equals the child index, so the checked id doubles as the index below
                radioButton.id = i
                // Each choice is cast to String; the text is both the label and the value sent
                // back as the answer.
                radioButton.text = choice as String
                // A button is pre-checked only when its text equals the stored userAnswer exactly.
                radioButton.isChecked = question.userAnswer == choice
                addView(radioButton)
            }

            // Sends the tapped button's text together with the current page index, so the view
            // model records the answer against the visible question.
            setOnCheckedChangeListener { group, checkedId ->
                viewModel.sendAnswer(
                    (group[checkedId] as AppCompatRadioButton).text.toString(),
                    binding.viewPagerQuestions.currentItem
                )
                trackUserAnswered()
            }
        }
    }


    /**
     * Fires on every page selection, including revisits, so a question can be reported as seen
     * more than once.
     */
    private fun trackQuestionSeen(position: Int) {
        trackEventTutorSegment(
            "Tutor Proficiency Test Question Seen",
            Properties()
                .putValue("course", config?.courseName.safeGet())
                .putValue("subject", viewModel.getSubjectId(position))
                .putValue("is_seen", true)
                .putValue("question_count", viewModel.getTotalQuestionCount())
        )
    }

    /**
     * Subject is looked up for the current page, the page the answered choice belongs to.
     */
    private fun trackUserAnswered() {
        trackEventTutorSegment(
            "Tutor Proficiency Test Question Choice Selected",
            Properties()
                .putValue("course", config?.courseName.safeGet())
                .putValue(
                    "subject",
                    viewModel.getSubjectId(binding.viewPagerQuestions.currentItem)
                )
                .putValue("question_count", viewModel.getTotalQuestionCount())
        )
    }

    /**
     * Shared by two events: the finish-button tap and the confirmed submission, both carrying
     * total and solved counts plus the configured duration.
     */
    private fun trackCompleteTest(event: String) {
        trackEventTutorSegment(
            event,
            Properties()
                .putValue("course", config?.courseName.safeGet())
                .putValue("num_of_total_questions", viewModel.getTotalQuestionCount())
                .putValue("num_of_selected_questions", viewModel.getSolvedQuestionCount())
                .putValue("total_time", config?.duration)
        )
    }


    /**
     * Reached from the finish button and from back press; confirming tracks the submission and
     * starts finalizeQuiz, whose result arrives in finalizeQuizLiveData, while the other button
     * leaves the test running.
     */
    private fun showFinishTestDialog() {
        context?.also {

            showInformativeDialog(
                it,
                getString(R.string.onboarding_proficiency_test_completion_alert_title),
                getString(R.string.onboarding_proficiency_test_completion_alert_description),
                getString(R.string.onboarding_proficiency_test_completion_alert_complete_button),
                getString(R.string.onboarding_proficiency_test_completion_alert_continue_button),
                {
                    trackCompleteTest("Tutor Proficiency Test Completion Submitted")
                    viewModel.finalizeQuiz()
                },
                {

                }, "#01CCBC"
            )
        }
    }

    /**
     * Shown when the timer emits null; its only action leaves the test for the onboarding status
     * screen.
     */
    private fun showTimeEndDialog() {
        context?.also {
            showInformativeDialog(
                it,
                getString(R.string.onboarding_proficiency_test_time_expiration_alert_title),
                getString(
                    R.string.onboarding_proficiency_test_time_expiration_alert_description,
                    (config?.duration.safeGet() / 60).toString()
                ),
                getString(R.string.onboarding_proficiency_test_time_expiration_alert_button_label),
                cancelable = true,
                positiveCallClick = {
                    navigateOnboardingStatus()
                }
            )
        }
    }

    /**
     * A failure to load questions offers no retry here; dismissing returns to the onboarding
     * status screen.
     */
    private fun showStartTestError(message: String) {
        context?.also {
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                cancelable = true,
                positiveCallClick = {
                    navigateOnboardingStatus()
                }
            )
        }
    }

    /**
     * A failed finalize keeps the user on the test, so the finish dialog can be used again.
     */
    private fun showCompleteTestError(message: String) {
        context?.also {
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                cancelable = true,
                positiveCallClick = { }
            )
        }
    }

    /**
     * After a failed answer, the positive button rebuilds the choices from the view model,
     * replacing the tapped selection with whatever answer is stored.
     */
    private fun showChoiceError(message: String) {
        context?.also {

            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                cancelable = true,
                positiveCallClick = {
                    viewModel.getQuestion(binding.viewPagerQuestions.currentItem)
                        ?.let { question ->
                            initAnswersView(question)
                        }
                }
            )
        }
    }

    /**
     * Read from arguments on every access; yields null if the argument is missing or of another
     * type, and callers fall back through safeGet.
     */
    val config: TeacherProficiencyTestViewModel.TestConfig?
        get() = arguments?.getSerializable(ARG_TEST_CONFIG) as? TeacherProficiencyTestViewModel.TestConfig

    /**
     * Hands the teacher name, id and course from the config to ActionManager, which performs the
     * navigation.
     */
    private fun navigateOnboardingStatus() {
        ActionManager.fire(
            com.midalor.common.Action.TeacherOnBoardingStatus,
            TeacherOnBoardingStatusViewModel.TutorInfo(
                config?.teacherName.safeGet(),
                config?.teacherId.safeGet(),
                config?.courseName.safeGet(),
            )
        )
    }

    companion object {
        /**
         * Key under which the TestConfig must be placed in the fragment's arguments.
         */
        const val ARG_TEST_CONFIG = "arg.test.configuration"
    }

    override fun onDestroyView() {
        // Resets the status bar colour before the view is torn down, replacing the colour set from
        // statusBarColorId.
        setStatusColor("#f9fafa")
        super.onDestroyView()
    }

    private fun backPressed() {
        showFinishTestDialog()
    }

    /**
     * Changing currentItem makes ViewPager2 call onPageSelected, which refreshes the choices and
     * the enabled state of both buttons.
     */
    private fun FragmentProficiencyTestBinding.onButtonNextClicked() {
        if (viewPagerQuestions.currentItem < (viewPagerQuestions.adapter?.itemCount
                ?: 0)
        ) {
            viewPagerQuestions.currentItem += 1
        }
    }

    private fun FragmentProficiencyTestBinding.onButtonPreviousClicked() {
        // Steps back only when the pager has pages and is not already on the first one.
        if ((viewPagerQuestions.adapter?.itemCount ?: 0) > 0 && viewPagerQuestions.currentItem > 0) {
            viewPagerQuestions.currentItem -= 1
        }
    }

}
