/*
 * Shows one onboarding test question to a tutor who is signing up and routes the tutor's next
 * step. On creation it logs a "seen" analytics event. Once the view exists it wires the LiveData
 * observers, shows the question image with a countdown and the buttons for the test type, and
 * checks whether the camera view model already holds an answer photo. The onboarding step type in
 * the view model's config decides which buttons are visible, which event names are sent and which
 * camera action is fired. Every move to another screen goes through ActionManager.fire with an
 * Action value.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.ext.showView
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentSignupQuestionBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.util.stateObserver
import com.midalor.vm.CameraViewModel
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpQuestionFragment : BindingFragment<FragmentSignupQuestionBinding>() {

    private val viewModel: SignUpQuestionViewModel by viewModel()
    /**
     * Holds the image path of a captured answer photo. handleCameraResult reads it and then clears
     * it.
     */
    private val cameraViewModel: CameraViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so rebuilding only the view, for example
        // on return from the camera or report screen, does not log the question as seen again.
        trackQuestionSeen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservables()
        // With no question in the view model nothing is rendered: no image, no timer, no course
        // name and no button listeners.
        viewModel.question?.let {
            initUi(binding, it)
        }

        // Runs on every view creation, so a photo captured before this view was rebuilt sends the
        // tutor straight on to the answer screen.
        handleCameraResult()
    }

    private fun handleCameraResult() {
        val imagePath = cameraViewModel.imagePath.value
        if (imagePath != null) {
            // The answer screen gets the photo path and the test id, for example path "p" and
            // testId 12 give Config("p", 12).
            ActionManager.fire(
                Action.SignupAnswer,
                SignUpAnswerViewModel.Config(imagePath, viewModel.config?.testId.safeGet())
            )
        }
        // Cleared whether or not a path was present, so a later onViewCreated on this fragment
        // cannot fire SignupAnswer again for the same photo.
        cameraViewModel.clearData()
    }

    private fun initObservables() {
        // Reports the progress of the rejection started by confirming showRejectDialog.
        viewModel.rejectQuestionLiveData.observe(
            viewLifecycleOwner,
            stateObserver {
                when (status) {
                    Status.LOADING -> {
                        showLoadingDialog(requireContext())
                    }
                    else -> {
                        // Any status other than LOADING reaches this branch. It closes the loading
                        // dialog, logs the rejection and fires SignupAssign for the same test id.
                        hideLoadingDialog()
                        val properties = Properties()
                            .putValue("course", viewModel.config?.courseName.safeGet())
                            .putValue("question_count", viewModel.config?.questionCount.safeGet())
                            .putValue("subject", viewModel.subjectId)

                        // This when has no else branch. Step types other than the two tests send
                        // no event, but SignupAssign below still fires.
                        when {
                            viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                                trackEventTutorSegment("Tutor Reporting Test Question Reject Submitted", properties)
                            }
                            viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                                trackEventTutorSegment("Tutor QA Test Question Reject Submitted", properties)
                            }
                        }

                        ActionManager.fire(Action.SignupAssign, viewModel.config?.testId.safeGet())
                    }
                }
            }
        )

        // A non-empty string is the remaining time and is shown as is. A null value is ignored.
        viewModel.timerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (!TextUtils.isEmpty(it)) {
                    binding.textViewTimer.text = it
                } else {
                    // Timer ran out: leave the question screen
                    ActionManager.fire(Action.Back)
                    ActionManager.fire(Action.Back)
                }
            }
        }
    }

    private fun trackQuestionSeen() {
        // The "course" key gets courseId here, while the reject event puts courseName under the
        // same key. The question count is passed without safeGet.
        val properties = Properties()
            .putValue("course", viewModel.courseId.safeGet())
            .putValue("num_of_questions", viewModel.config?.questionCount)
            .putValue("subject", viewModel.subjectId)

        when {
            viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                trackEventTutorSegment("Tutor Reporting Test Question Seen", properties)
            }
            viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                trackEventTutorSegment("Tutor QA Test Question Seen", properties)
            }
        }
    }

    private fun initUi(
        binding: FragmentSignupQuestionBinding,
        question: SignUpQuestionViewModel.Question
    ) = with(binding) {
        // The reporting test shows only the report button. The doubt-solving test shows only the
        // send layout, which opens the camera. Any other step type keeps the visibility set in the
        // layout.
        when {
            viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                showView(btnCancel, false)
                showView(btnCourse, false)
                showView(btnReport, true)
                showView(btnCameraPrimary, false)
                showView(layoutSendButton, false)
            }
            viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                showView(btnCancel, false)
                showView(btnCourse, false)
                showView(btnReport, false)
                showView(btnCameraPrimary, false)
                showView(layoutSendButton, true)
            }
        }


        // The image load starts before the timer, so the countdown runs even while the image is
        // still loading or after the load fails.
        loadQuestion(binding, question.questionImage)

        // Starts the countdown whose ticks reach timerLiveData, which is observed in
        // initObservables.
        viewModel.initTimer(question)

        textViewCourse.text = viewModel.config?.courseName.safeGet()
        // Listeners are attached only here, so they exist only when a question was present.
        initBottomActions()
    }

    /**
     * The spinner is shown before the request and hidden in both listener callbacks, so it goes
     * away whether the image loads or fails.
     */
    private fun loadQuestion(binding: FragmentSignupQuestionBinding, imageUrl: String?) {
        showView(binding.progressBarQuestion, true)
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
            .load(imageUrl.safeGet())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    with(binding) {
                        showView(progressBarQuestion, false)
                    }
                    // Returning false lets Glide go on with its own handling, so the target still
                    // gets the error drawable, if one is set.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    with(binding) {
                        showView(progressBarQuestion, false)
                    }
                    // False here lets Glide place the drawable into imageViewQuestion as usual.
                    return false
                }
            })
            .into(binding.imageViewQuestion)
    }

    /**
     * This timeout dialog's OK action fires Back twice, the same as the empty timer string in
     * initObservables.
     */
    private fun showQuestionExpireDialog() {
        context?.let {
            val title =
                getString(R.string.onboarding_assessment_test_question_timeout_modal_title)
            val description =
                getString(R.string.onboarding_assessment_test_question_timeout_modal_description)
            val ctaLabel =
                getString(R.string.onboarding_assessment_test_question_timeout_modal_cta_label)
            it.showInformativeDialog(
                title = title,
                message = description,
                yesText = ctaLabel,
                isOutSideTouch = true,
                onOkClicked = {
                    ActionManager.fire(Action.Back)
                    ActionManager.fire(Action.Back)
                }
            )
        }
    }

    /**
     * Confirming converts questionId to Int and calls rejectQuestion, and rejectQuestionLiveData
     * then reports the result. If questionId is null, confirming does nothing. The cancel handler
     * runs no code.
     */
    private fun showRejectDialog() {
        context?.let {
            val title =
                getString(R.string.onboarding_assessment_test_reject_a_question_warning_message_title)
            val description =
                getString(R.string.onboarding_assessment_test_reject_a_question_warning_message_description)
            val ctaLabel =
                getString(R.string.onboarding_assessment_test_reject_a_question_warning_message_cta_label)
            val cancelLabel =
                getString(R.string.onboarding_assessment_test_reject_a_question_warning_message_cancel_label)
            it.showInformativeDialog(
                title = title,
                message = description,
                yesText = ctaLabel,
                noText = cancelLabel,
                onOkClicked = {
                    viewModel.questionId?.toInt()?.let { rejectId ->
                        viewModel.rejectQuestion(rejectId)
                    }
                },
                onNoClicked = {
                }
            )
        }
    }

    /**
     * Wires every bottom control. The course, cancel and send-report buttons get listeners even
     * though initUi does not make them visible.
     */
    private fun initBottomActions() {
        binding.btnCameraPrimary.onClick {
            // A step type that is missing or not one of the two tests gives a null camera action,
            // and that null is still fired.
            val cameraAction = when (viewModel.config?.onBoardingStepType) {
                OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                    trackEventTutorSegment("Tutor QA Test Camera Button Tapped")
                    CameraAction.DoubtSolvingTest
                }
                OnBoardingStepType.REPORTING_TEST -> {
                    trackEventTutorSegment("Tutor Reporting Test Camera Button Tapped")
                    CameraAction.ReportingTest
                }
                else -> {
                    null
                }
            }
            ActionManager.fire(
                Action.Camera,
                cameraAction
            )
        }

        // The send layout and the send-report button both use sendReport, so they behave the same.
        binding.layoutSendButton.onClick {
            sendReport()
        }

        binding.btnSendReport.onClick {
            sendReport()
        }

        binding.btnCourse.onClick {
            // Needs questionId. Without it the tap does nothing, not even the analytics event.
            viewModel.questionId?.let { assignId ->
                when {
                    viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                        trackEventTutorSegment("Tutor QA Test Course Update Button Tapped")
                    }
                    viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                        trackEventTutorSegment("Tutor Reporting Test Course Update Button Tapped")
                    }
                }
                val bundle = Bundle().apply {
                    putLong("QUESTION_ASSIGN_ID", assignId.toLong())
                    // The !! throws a NullPointerException when courseId is null, so this path
                    // assumes a course is set.
                    putInt("CURRENT_COURSE_ID", viewModel.courseId!!)
                    // The config carries the test id, question count, subject and step type, so
                    // the course update screen can continue this sign-up test.
                    putSerializable(
                        "UPDATE_COURSE_PAGE_CONFIG",
                        CourseUpdateViewModel.UpdateCourseConfig(
                            testId = viewModel.config?.testId.safeGet(),
                            updateCourse = CourseUpdateViewModel.UpdateCourse.SIGN_UP_UPDATE_COURSE,
                            questionCount = viewModel.config?.questionCount.safeGet(),
                            subjectId = viewModel.subjectId,
                            onboardingStepType = viewModel.config?.onBoardingStepType
                        )
                    )
                }
                ActionManager.fire(
                    Action.UpdateCourse,
                    bundle
                )
            }
        }

        binding.btnCancel.onClick {
            when {
                viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                    trackEventTutorSegment("Tutor QA Test Reject Button Tapped")
                }
                viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                    trackEventTutorSegment("Tutor Reporting Test Reject Button Tapped")
                }
            }
            showRejectDialog()
        }

        binding.btnReport.onClick {
            when {
                viewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                    trackEventTutorSegment("Tutor QA Test Report Button Tapped")
                }
                viewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> {
                    trackEventTutorSegment("Tutor Reporting Test Report Button Tapped")
                }
            }
            // Unlike the course button, this one fires even when questionId is null, and that
            // value goes through safeGet.
            val bundle = Bundle().apply {
                putLong(
                    "QUESTION_ASSIGN_ID",
                    viewModel.questionId?.toLong().safeGet()
                )
                // The grade comes from the question itself, and the other fields come from the
                // config and the view model, as in the course update config.
                putSerializable(
                    "arg.report.config",
                    QuestionReportViewModel.ReportConfig(
                        testId = viewModel.config?.testId.safeGet(),
                        reportType = QuestionReportViewModel.ReportType.SIGN_UP_ASSESSMENT_REPORT,
                        courseId = viewModel.courseId.safeGet(),
                        courseName = viewModel.config?.courseName,
                        questionCount = viewModel.config?.questionCount.safeGet(),
                        subjectId = viewModel.subjectId,
                        stepType = viewModel.config?.onBoardingStepType,
                        grade = viewModel.question?.grade
                    )
                )
            }

            ActionManager.fire(
                Action.ReportQuestion,
                bundle
            )
        }
    }

    /**
     * Despite its name, this fires the camera action exactly as btnCameraPrimary does, with the
     * same analytics events and the same null action for other step types.
     */
    fun sendReport() {
        val cameraAction = when (viewModel.config?.onBoardingStepType) {
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                trackEventTutorSegment("Tutor QA Test Camera Button Tapped")
                CameraAction.DoubtSolvingTest
            }
            OnBoardingStepType.REPORTING_TEST -> {
                trackEventTutorSegment("Tutor Reporting Test Camera Button Tapped")
                CameraAction.ReportingTest
            }
            else -> {
                null
            }
        }
        ActionManager.fire(
            Action.Camera,
            cameraAction
        )
    }
}
