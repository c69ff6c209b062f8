/*
 * Drives the answer form of a sign-up test: the tutor uploads an answer image, picks a difficulty,
 * the correct choice and a subject, then submits. Each selection is passed to
 * SignUpAnswerViewModel, whose sendButtonStateLiveData enables the send button, while the image
 * upload reports its URL back through completeUpload. Question context such as course, test id,
 * step type and choices is read from SignUpQuestionViewModel, and the chosen subject from
 * QuestionAnswerSubjectsViewModel each time the screen resumes. Every interaction also logs an
 * analytics event picked by the onboarding step type.
 */
package com.midalor.teacher.ui.signup.doubtsolvingreportingtest

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.midalor.BuildConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.UploadResponse
import com.midalor.ext.isNotNull
import com.midalor.ext.loadChoices
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentAnswerPostAssesmentBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import java.io.File
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpAnswerFragment : BindingFragment<FragmentAnswerPostAssesmentBinding>() {

    /**
     * Each view model is resolved through Koin and scoped to this fragment, so it outlives a
     * recreated view of the same fragment.
     */
    private val questionViewModel: SignUpQuestionViewModel by viewModel()

    private val answerViewModel: SignUpAnswerViewModel by viewModel()

    private val subjectsViewModel: QuestionAnswerSubjectsViewModel by viewModel()

    /**
     * Lazy, and it calls requireContext, so the first access must happen while the fragment is
     * attached; a null result leaves radio buttons with the default typeface.
     */
    private val fontRegular: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_regular)
    }
    private val fontMedium: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_medium)
    }

    /**
     * Read from the arguments on every access; it is null when the key is missing or holds another
     * type.
     */
    private val config: SignUpAnswerViewModel.Config?
        get() = arguments?.getSerializable("arg.sign.up.answer.config") as? SignUpAnswerViewModel.Config

    /**
     * Set on the first progress callback so the upload-started event is logged once; it is never
     * reset, so a second upload in the same fragment instance logs no start event.
     */
    private var isUploadStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLevels()
        initChoices(binding)
        initUi(binding)
        initObservables()

        // When the view model already holds media, for example after the view is recreated while
        // the view model survives, the upload is not restarted and the thumbnail is not reloaded.
        val sendButtonState = answerViewModel.sendButtonStateLiveData.value
        if (sendButtonState?.media == null) {
            config?.imagePath?.let {
                if (questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST) {
                    trackEventTutorSegment("Tutor Reporting Test Answer Image Approved")
                } else if (questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                    trackEventTutorSegment("Tutor QA Test Answer Image Approved")
                }

                // The upload and the 40x40 thumbnail both use the same local path from this
                // fragment's arguments.
                uploadMultipart(it)
                Glide.with(this).load(File(it))
                    .apply(RequestOptions().override(40, 40))
                    .into(binding.ivImage)
            }
        }
    }

    /**
     * Re-reading on every resume lets a subject picked on the AddSubject screen appear once the
     * user returns here.
     */
    override fun onResume() {
        super.onResume()
        initSelectedSubject()
    }

    private fun initUi(binding: FragmentAnswerPostAssesmentBinding) {
        binding.apply {
            // Starts disabled; only the sendButtonStateLiveData observer turns it on.
            btnSend.isEnabled = false

            tvTitle.text = getString(R.string.onboarding_qa_test_submission_form_title)
            tvProgressInfo.text =
                getString(R.string.onboarding_qa_test_submission_form_answer_upload_progress_info_text)
            tvSubjectTitle.text =
                getString(R.string.onboarding_qa_test_submission_form_subject_title)
            tvSubjectDesc.text =
                getString(R.string.onboarding_qa_test_submission_form_subject_description)
            tvLevelTitle.text = getString(R.string.onboarding_qa_test_submission_form_difficulty_title)
            tvLevelDesc.text =
                getString(R.string.onboarding_qa_test_submission_form_difficulty_description)
            tvChoiceTitle.text =
                getString(R.string.onboarding_qa_test_submission_form_correct_choice_title)
            tvChoicesDesc.text =
                getString(R.string.onboarding_qa_test_submission_form_correct_choice_description)
            tvCtaDesc.text =
                getString(R.string.onboarding_qa_test_submission_form_disclaimer_text)
            btnSend.text =
                getString(R.string.onboarding_qa_test_submission_form_cta_label)

            ivBack.onClick {
                // Cancels every upload the upload service is running, not only this one, before
                // leaving the screen.
                UploadService.stopAllUploads()
                ActionManager.fire(Action.Back)
            }
            // The button, the chip and the chip's close icon all open the same subject picker for
            // the current course.
            btnSubject.onClick {
                ActionManager.fire(Action.AddSubject, questionViewModel.courseId)
            }
            chipSubject.onClick {
                ActionManager.fire(Action.AddSubject, questionViewModel.courseId)
            }
            chipSubject.setOnCloseIconClickListener {
                ActionManager.fire(Action.AddSubject, questionViewModel.courseId)
            }

            btnSend.setOnClickListener {
                // Disabled at once to block a double submit; it stays disabled until
                // sendButtonStateLiveData emits again.
                binding.btnSend.isEnabled = false
                // Snapshots the form state as it is at click time, so the logged values match what
                // sendAnswer reads.
                val prop = Properties()
                    .putValue("course", safeGet(questionViewModel.courseId))
                    .putValue("question_count", safeGet(questionViewModel.config?.questionCount))
                    .putValue("subject", questionViewModel.subjectId)
                    .putValue("subject_submitted", safeGet(answerViewModel.sendButtonStateLiveData.value?.subject))
                    .putValue("difficulty_level_submitted", safeGet(answerViewModel.sendButtonStateLiveData.value?.difficulty))
                    .putValue("correct_choice_submitted", safeGet(answerViewModel.sendButtonStateLiveData.value?.choice))

                if (questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST) {
                    trackEventTutorSegment("Tutor Reporting Test Question Answer Submitted", prop)
                } else if (questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST) {
                    // Unlike the other events here, this one goes through trackEventSegment with
                    // advertisement enabled.
                    trackEventSegment("Tutor QA Test Question Answer Submitted", prop, advertisement = true)
                }

                // The test id sent here comes from the question view model's config, while the
                // success navigation reads the test id from this fragment's own arguments.
                answerViewModel.sendAnswer(safeGet(questionViewModel.config?.testId), safeGet(questionViewModel.questionId))
            }
        }
    }

    private fun initLevels() {
        // Difficulty ids map to 1, 3 and 5, so tapping radioIntermediate passes 3 to
        // selectedLevel; any other id maps to -1.
        binding.radioGroupLevel.setOnCheckedChangeListener { _, id ->
            val value = when (id) {
                R.id.radioBasic -> 1
                R.id.radioIntermediate -> 3
                R.id.radioAdvance -> 5
                else -> -1
            }

            // Fonts are refreshed before the view model is told, so the bold option always matches
            // the checked one.
            refreshFonts(id)
            answerViewModel.selectedLevel(value)

            val prop = Properties().putValue("difficulty_level", value)
            when {
                questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> trackEventTutorSegment("Tutor Reporting Test Question Difficulty Level Selected", prop)
                questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> trackEventTutorSegment("Tutor QA Test Question Difficulty Level Selected", prop)
            }
        }
    }

    private fun initChoices(binding: FragmentAnswerPostAssesmentBinding) {
        // The container is shown even when choices is null, in which case the radio group is left
        // empty.
        binding.llytChoices.showView(true)
        binding.tvChoiceTitle.text = getString(R.string.onboarding_qa_test_submission_form_correct_choice_title)
        binding.tvChoicesDesc.text = getString(R.string.onboarding_qa_test_submission_form_correct_choice_description)
        questionViewModel.choices?.let { choices ->
            binding.radioGroupChoices.loadChoices(choices) { label, id ->
                refreshSelectedChoiceFont(id)
                answerViewModel.selectChoice(label)

                val prop = Properties()
                    .putValue("answer_key", label)
                when {
                    questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> trackEventTutorSegment("Tutor QA Test Question Answer Key Selected", prop)
                    questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> trackEventTutorSegment("Tutor Reporting Test Question Answer Key Selected", prop)
                }
            }
        }
    }

    private fun initObservables() {
        answerViewModel.sendButtonStateLiveData.observe(viewLifecycleOwner) {
            // A null state counts as not ready, so the button stays disabled.
            binding.btnSend.isEnabled = it?.isEnable ?: false
        }
        // LOADING shows the dialog; any other status hides it and then branches on success or
        // failure.
        answerViewModel.answerResultLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    if (status == Status.SUCCESS) {
                        // Subject data is cleared before navigating so the next question does not
                        // start with this subject preselected.
                        subjectsViewModel.clearData()
                        // Navigation is skipped when the arguments carry no test id.
                        config?.testId?.let { testId -> ActionManager.fire(Action.SignupAssign, testId) }
                    } else {
                        // A missing error message still opens the dialog, with safeGet supplying
                        // the text.
                        showSendAnswerError(safeGet(errorMessage))
                    }
                }
            }
        })
    }

    private fun showSendAnswerError(errorMsg: String) {
        // With no attached context the error is not shown at all.
        context?.let {
            // The dialog's confirm callback is empty, so dismissing it only closes the dialog.
            it.showInformativeDialog(
                getString(R.string.onboarding_error_pop_up_title),
                errorMsg,
                getString(R.string.onboarding_error_pop_up_cta_label),
                true
            ) {
            }
        }
    }

    private fun refreshSelectedChoiceFont(viewId: Int) {
        binding.radioGroupChoices.let {
            for (i in 0 until it.childCount) {
                // Casts every child, so loadChoices must add only AppCompatRadioButton views to
                // this group.
                val view = it.getChildAt(i) as AppCompatRadioButton
                view.typeface = if (view.id == viewId) fontMedium else fontRegular
            }
        }
    }

    private fun refreshFonts(selectedId: Int) {
        // Going through view makes this a no-op once the fragment's view is gone.
        view?.let {
            listOf(R.id.radioBasic, R.id.radioIntermediate, R.id.radioAdvance)
                .forEach { id -> it.findViewById<RadioButton>(id).typeface = fontRegular }

            val selectedRadioButton = it.findViewById<RadioButton>(selectedId)
            selectedRadioButton.typeface = fontMedium
        }
    }

    private fun initSelectedSubject() {
        val subjectData = subjectsViewModel.subjectLiveData.value?.data?.selectedSubject
        // Acts only when the selected subject has a name; otherwise the add-subject button stays
        // as laid out.
        if (subjectData?.name.isNotNull()) {
            binding.apply {
                btnSubject.visibility = View.GONE
                chipSubject.visibility = View.VISIBLE

                chipSubject.text = subjectData?.name
                // Passes the subject id, not its name, to the view model.
                answerViewModel.selectSubject(safeGet(subjectData?.id))

                val prop = Properties()
                    .putValue("subject", safeGet(subjectData?.id))
                // Runs on every resume that finds a subject, so the subject-added event is logged
                // again each time the screen comes back.
                when {
                    questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> trackEventTutorSegment("Tutor Reporting Test Question Subject Added", prop)
                    questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> trackEventTutorSegment("Tutor QA Test Question Subject Added", prop)
                }
            }
        }
    }

    private fun uploadMultipart(filePath: String) {
        // Sends the file as the multipart field medias to the media base URL, authorised with the
        // session token.
        MultipartUploadRequest(requireContext(), BuildConfig.API_BASE_MEDIA_URL)
            .addFileToUpload(filePath, "medias")
            .addHeader("Authorization", "Token ${SessionManager.token}")
            .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    // nothing to do
                }

                override fun onCompletedWhileNotObserving() {
                    //Nothing to do
                }

                // Also reached from onSuccess when the response cannot be parsed; it resets the
                // bar to 0 but leaves the last percentage text as it was.
                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    sendEventForAppCenter("image_upload_error", exception.message.orEmpty())
                    binding.uploadProgress.progress = 0
                    binding.tvProgressInfo.text = getString(R.string.submit_an_answer_upload_fail_info_text)
                }

                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    // The first progress callback carries the total size, which the start event
                    // logs; for example a 2,048,000 byte image logs file_size 2048000.
                    if (!isUploadStarted) {
                        trackFileUploadStarted(uploadInfo.totalBytes)
                        isUploadStarted = true
                    }

                    // progressPercent runs from 0 to 100 and feeds both the label and the bar.
                    val progress = uploadInfo.progressPercent
                    binding.tvPercent.text = "$progress%"
                    binding.uploadProgress.progress = progress
                    binding.tvProgressInfo.text = getString(R.string.submit_an_answer_upload_progress_info_text)
                }

                override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                    try {
                        // The response body must parse into UploadResponse with a non-null body; a
                        // parse failure or a missing body throws and falls to the catch below.
                        val response = Gson().fromJson(serverResponse.bodyString, UploadResponse::class.java)
                        // Storing the URL in the view model is what lets the send button state
                        // count the media as present.
                        answerViewModel.completeUpload(response.body.url)

                        // Set to 100 explicitly because the last progress callback may report
                        // less.
                        binding.uploadProgress.progress = 100
                        binding.tvProgressInfo.text = getString(R.string.submit_an_answer_upload_success_info_text)

                        val prop = Properties().putValue("file_size", uploadInfo.totalBytes)
                        when {
                            questionViewModel.config?.onBoardingStepType == OnBoardingStepType.DOUBT_SOLVING_TEST -> trackEventTutorSegment("Tutor QA Answer Image Uploaded", prop)
                            questionViewModel.config?.onBoardingStepType == OnBoardingStepType.REPORTING_TEST -> trackEventTutorSegment("Tutor Reporting Answer Image Uploaded", prop)
                        }
                    } catch (e: Exception) {
                        // Routes a bad response through the same path as a transport failure, so
                        // the user sees the failure text and the error is reported.
                        onError(context, uploadInfo, e)
                    }
                }
            })
    }

    private fun trackFileUploadStarted(fileSize: Long) {
        val prop = Properties().putValue("file_size", fileSize)
        // Other step types log nothing.
        when (questionViewModel.config?.onBoardingStepType) {
            OnBoardingStepType.REPORTING_TEST -> trackEventTutorSegment("Tutor Reporting Answer Image Upload Started", prop)
            OnBoardingStepType.DOUBT_SOLVING_TEST -> trackEventTutorSegment("Tutor QA Answer Image Upload Started", prop)
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared subject selection when the fragment goes away, so a later instance
        // does not pick up a stale subject.
        subjectsViewModel.clearData()
    }

}
