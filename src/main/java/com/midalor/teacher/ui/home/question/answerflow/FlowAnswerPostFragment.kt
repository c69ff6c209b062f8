/*
 * Runs the answer-submission screen for a tutor: it uploads the answer images, lets the tutor pick
 * subject, unit, difficulty and an optional answer key, then sends the answer. Each image path
 * goes through uploadMultipart, which stores its progress in uploadPercent and its returned URL in
 * mediaUrls. Those two maps are shared with the send-button check, the retry button and the
 * request built in submitAnswer. Subject and unit picks live in QuestionAnswerUnitViewModel and
 * are read back into chips in onResume. Results of submit and timeout come back through LiveData
 * observers that route the user onward.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.midalor.BuildConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.request.QuestionAnswerRequest
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.data.remote.model.response.UploadResponse
import com.midalor.ext.disableView
import com.midalor.ext.isNotNull
import com.midalor.ext.loadChoices
import com.midalor.ext.onClick
import com.midalor.ext.showCommonError
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentAnswerPostBinding
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerUnitViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.State
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.ui.component.createUploadImagesView
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.midalor.vm.CameraViewModel
import com.segment.analytics.Properties
import java.io.File
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlowAnswerPostFragment : BindingFragment<FragmentAnswerPostBinding>() {
    private val unitViewModel: QuestionAnswerUnitViewModel by viewModel()
    private val questionAnswerPostViewModel: QuestionAnswerV3PostViewModel by viewModel()
    private val cameraViewModel: CameraViewModel by viewModel()
    /**
     * Set only by the level radio group; stays null until a level is checked, and checkButton
     * passes it to the send-button check.
     */
    private var difficulty: Int? = null
    /**
     * Answer key letter picked from A to E; null when the key row is hidden or nothing was tapped,
     * which lets btnSend skip the mismatch check.
     */
    private var choice: String? = null
    /**
     * Image path to uploaded URL, null until that image's upload succeeds. mutableMapOf keeps
     * insertion order, so the URL list sent follows the order the paths were first queued, not the
     * order uploads finish.
     */
    private val mediaUrls = mutableMapOf<String, String?>()
    /**
     * Image path to upload progress; null marks a failed upload and CONST_UPLOAD_DONE a finished
     * one, which is how retry and resume pick what to upload again.
     */
    private val uploadPercent = mutableMapOf<String, Int?>()
    private val source by lazy { arguments?.getString("source") }
    /**
     * Local file paths of the answer images from the arguments; null leaves nothing to upload and
     * keeps the send button disabled.
     */
    private val imageUriList by lazy { arguments?.getStringArrayList("image_uri") }
    private val fontRegular by lazy { ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_regular) }
    private val fontMedium by lazy { ResourcesCompat.getFont(requireContext(), R.font.ff_din_round_pro_medium) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusColor()
        // Observers are attached before the view is set up, so submit, timer and timeout results
        // reach this screen.
        initializeObservers()
        initializeView(binding)

        // hasInitializedRootView separates the first view creation from a later one. The first
        // starts every image upload. A later one re-queues each image whose entry in uploadPercent
        // is not CONST_UPLOAD_DONE.
        if (!hasInitializedRootView) {
            uploadPartiallyMultipart(binding, false)
            hasInitializedRootView = true
        } else uploadCancelledMultipart()
    }

    private fun initializeView(binding: FragmentAnswerPostBinding) {
        // Only the first image is shown, as a 40 by 40 thumbnail.
        imageUriList?.first()?.let {
            Glide.with(this)
                .load(File(it))
                .apply(RequestOptions().override(40, 40))
                .into(binding.ivImage)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPress() }

        binding.btnUnit.onClick {
            trackEventTutorSegment("Tutor Question Unit Added")

            selectItem(State.Unit)
        }

        binding.btnSubject.onClick {
            // While the unit row is visible, a unit must be picked before the subject list opens.
            // When the row is hidden, the subject list opens directly.
            if (binding.llytUnit.isVisible) {
                if (unitViewModel.unitLiveData.value?.data?.selectedUnit == null) {
                    showNotSelectedUnitWarning()
                } else {
                    trackEventTutorSegment("Tutor Question Subject Added")

                    selectItem(State.Subject)
                }
            } else {
                trackEventTutorSegment("Tutor Question Subject Added")

                selectItem(State.Subject)
            }
        }

        // Chips and their close icons reopen the same picker as the buttons, so a pick is changed
        // rather than cleared.
        binding.chipSubject.onClick { selectItem(State.Subject) }
        binding.chipSubject.setOnCloseIconClickListener { selectItem(State.Subject) }
        binding.chipUnit.onClick { selectItem(State.Unit) }
        binding.chipUnit.setOnCloseIconClickListener { selectItem(State.Unit) }

        binding.btnSend.onClick {
            // A picked key that differs from the task's selectedOption opens a warning whose
            // submit button still sends. With no key picked, the answer is sent straight away.
            if (choice.isNotNull()) {
                if (choice != questionAnswerPostViewModel.task?.selectedOption) {
                    showMismatchedChoiceWarning()
                } else submitAnswer()
            } else submitAnswer()
        }

        binding.buttonRetry.onClick {
            uploadPartiallyMultipart(binding, partialUpload = true)
        }

        binding.radioGroupLevel.setOnCheckedChangeListener { group, checkedId ->
            difficulty = when (checkedId) {
                R.id.radioBasic -> 1
                R.id.radioIntermediate -> 3
                R.id.radioAdvance -> 5
                else -> null
            }

            checkButton()
            refreshFonts(group)
        }

        val isKeySelectionEnabled = questionAnswerPostViewModel.isKeySelectionEnabled()
        // The key picker appears only when the view model allows key selection and the task
        // carries a non-blank selectedOption. Its visibility later sets solutionRequested in the
        // request.
        if (isKeySelectionEnabled && !questionAnswerPostViewModel.task?.selectedOption.isNullOrBlank()) {
            binding.llytChoices.visibility = View.VISIBLE

            val choices = listOf("A", "B", "C", "D", "E")
            binding.radioGroupChoices.loadChoices(choices, true) { item, _ ->
                choice = item
                refreshFonts(binding.radioGroupChoices)
                trackEventTutorSegment("Tutor Answer Key Selected")
            }
        }

        questionAnswerPostViewModel.courseId?.let {
            // Unit visibility is changed only when a course id exists; otherwise the layout
            // default stands.
            binding.llytUnit.visibility = if (!unitViewModel.isUnitVisible(it)) View.GONE else View.VISIBLE
        }

        imageUriList?.size?.let {
            // The maps outlive a recreated view, so a set of uploads that finished earlier is
            // shown as complete at once. With 3 images, values [url, url, url] pass; [url, url,
            // null] do not.
            if (mediaUrls.size == it && mediaUrls.values.contains(null).not()) {
                allImagesUploaded()
            }
        }

        initBackPress()
    }

    private fun initBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view, and system back
        // runs the same path as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPress()
                }
            }
        )
    }

    private fun onBackPress() {
        // The order is: toolbar disabled, picked unit data cleared, every UploadService upload
        // stopped (not just this screen's), then Back fired.
        binding.toolbar.disableView()

        unitViewModel.clearData()
        UploadService.stopAllUploads()
        ActionManager.fire(Action.Back)
    }

    private fun selectItem(state: State) {
        // Records which list the picker should show before AddSubject opens it for the current
        // course.
        unitViewModel.selectedState = state
        ActionManager.fire(Action.AddSubject, questionAnswerPostViewModel.courseId)
    }

    private fun initializeObservers() {
        questionAnswerPostViewModel.questionAnswerLiveData.observe(viewLifecycleOwner, stateObserver {
            // On success the answer and camera data are reset at once. Clearing unit data and
            // navigating wait for the dialog's button.
            if (status == Status.SUCCESS) {
                trackEventTutorSegment("Tutor Answer Submit Success Approved", Properties().putValue("source", source).putValue("Question ID", questionAnswerPostViewModel.task?.questionId))

                hideLoadingDialog()
                context?.showInformativeDialog(
                    title = getString(R.string.submit_an_answer_success_message_title),
                    description = getString(R.string.submit_an_answer_success_message_description),
                    ctaLabel = getString(R.string.submit_an_answer_success_message_cta_label)
                ) {
                    unitViewModel.clearData()
                    navigateToAssignPage()
                }

                questionAnswerPostViewModel.resetAnswer()
                cameraViewModel.clearData()
            } else if (status == Status.ERROR) {
                hideLoadingDialog()
                // Errors flagged as pre-handled show nothing here. Others show the server message
                // when present, else the common error.
                if (!isPreHandledError) {
                    if (hasErrorMessage()) {
                        context?.showInformativeDialog(
                            title = getString(com.midalor.R.string.common_error_title),
                            description = errorMessage!!,
                            ctaLabel = getString(com.midalor.R.string.common_error_cta_label),
                            isCancelable = true
                        ) {}
                    } else {
                        showCommonError()
                    }
                }
            }
        })

        questionAnswerPostViewModel.timerLiveData.observe(viewLifecycleOwner) {
            // A value of "-1" means the question expired. The value is reset to null first so
            // LiveData does not hand "-1" again to a later observer and reopen the dialog.
            if (it == "-1") {
                questionAnswerPostViewModel.timerLiveData.postValue(null)
                showQuestionExpireDialog()
            }
        }

        questionAnswerPostViewModel.timeoutLiveData.observe(viewLifecycleOwner) {
            it?.run {
                // A timeout result ends the flow like a submit: on success the answer is reset and
                // the user is routed away; on error only the common error shows.
                if (it.status == Status.SUCCESS) {
                    hideLoadingDialog()

                    questionAnswerPostViewModel.resetAnswer()
                    navigateToAssignPage()
                } else if (it.status == Status.ERROR) {
                    hideLoadingDialog()
                    showCommonError()
                }
            }
        }
    }

    private fun submitAnswer() {
        val assignmentId = questionAnswerPostViewModel.assignmentId
        // Without an assignment id nothing is sent and no loading dialog appears.
        if (assignmentId != null) {
            val questionAnswerRequest = QuestionAnswerRequest(
                assignmentId = assignmentId,
                groupId = null,
                subjectId = unitViewModel.subjectLiveData.value?.data?.selectedSubject?.id,
                difficulty = difficulty,
                isPractice = 5,
                choice = choice,
                solutionRequested = binding.llytChoices.isVisible,
                unitId = unitViewModel.unitLiveData.value?.data?.selectedUnit?.id,
                mediaUrls = mediaUrls.values.toList()
            )

            showLoadingDialog(requireContext())
            questionAnswerPostViewModel.answerQuestion(questionAnswerRequest)
            sentSubmitAnswerEvent()
        }
    }

    private fun showMismatchedChoiceWarning() {
        trackEventTutorSegment("Tutor Answer Key Mismatched")

        context?.showInformativeDialog(
            title = getString(R.string.submit_an_answer_answer_key_warning_title),
            description = getString(R.string.submit_an_answer_answer_key_warning_description),
            ctaLabel = getString(R.string.submit_an_answer_answer_key_warning_submit_cta_label),
            cancelCtaLabel = getString(R.string.submit_an_answer_answer_key_warning_cancel_cta_label),
            onCtaClick = { submitAnswer() },
            onCancelCtaClick = {}
        )
    }

    private fun showQuestionExpireDialog() {
        cameraViewModel.clearData()

        // Read before the dialog opens, so title and description match whether the task was a
        // follow-up.
        val isFollowup = questionAnswerPostViewModel.isFollowup
        context?.let { dialogContext ->
            dialogContext.showInformativeDialog(
                title = getString(if (isFollowup) R.string.assigned_follow_up_timeout_modal_title else R.string.assigned_question_timeout_modal_title),
                description = getString(if (isFollowup) R.string.assigned_follow_up_timeout_modal_description else R.string.assigned_question_timeout_modal_description),
                ctaLabel = getString(R.string.assigned_question_timeout_modal_cta_label),
                isCancelable = true
            ) {
                showLoadingDialog(dialogContext)
                // Requires a non-null assignment id; the !! throws otherwise.
                questionAnswerPostViewModel.timeoutQuestion(questionAnswerPostViewModel.assignmentId!!)
            }
        }
    }

    private fun showNotSelectedUnitWarning() {
        context?.showInformativeDialog(
            title = getString(R.string.submit_an_answer_unit_selection_warning_title),
            description = getString(R.string.submit_an_answer_unit_selection_warning_description),
            ctaLabel = getString(R.string.submit_an_answer_unit_selection_warning_cta_label),
            isCancelable = true
        ) {}
    }

    private fun initSelectedUnit(binding: FragmentAnswerPostBinding) {
        // Runs only once a unit has a name. It then asks the view model to auto-select a subject
        // when there is only one, and refreshes the subject chip from that result.
        if (unitViewModel.unitLiveData.value?.data?.selectedUnit?.name.isNotNull()) {
            binding.btnUnit.visibility = View.GONE
            binding.chipUnit.visibility = View.VISIBLE
            binding.chipUnit.text = unitViewModel.unitLiveData.value?.data?.selectedUnit?.name

            unitViewModel.fetchLocalSubjectsSelectedWhenOneItem()
            initSelectedSubject(binding)
        }
    }

    private fun initSelectedSubject(binding: FragmentAnswerPostBinding) {
        // Either the chip with the subject name shows, or the add button does, never both.
        if (unitViewModel.subjectLiveData.value?.data?.selectedSubject?.name.isNotNull()) {
            binding.btnSubject.visibility = View.GONE
            binding.chipSubject.visibility = View.VISIBLE
            binding.chipSubject.text = unitViewModel.subjectLiveData.value?.data?.selectedSubject?.name
        } else {
            binding.btnSubject.visibility = View.VISIBLE
            binding.chipSubject.visibility = View.GONE
        }
    }

    private fun uploadPartiallyMultipart(binding: FragmentAnswerPostBinding, partialUpload: Boolean) {
        binding.buttonRetry.visibility = View.GONE
        binding.tvPercent.visibility = View.VISIBLE
        // Counter of uploaded versus total images, for example "1/3" after one of three succeeded.
        // A null list prints "null".
        binding.tvPercent.text = "${mediaUrls.values.count { it != null }}/${imageUriList?.size}"

        // A retry uploads only failed paths. A first run uploads every path in the arguments.
        if (partialUpload) {
            // Failed uploads are marked with a null percentage
            val missingUris = uploadPercent.filterValues { it == null }.keys

            uploadMultipart(missingUris.toList())
        } else {
            uploadMultipart(imageUriList?.toList())
        }
    }

    private fun uploadCancelledMultipart() {
        // Used on view recreation, so images still at 0, in progress or failed are all sent again.
        // Only those marked CONST_UPLOAD_DONE are skipped.
        val missingUris = uploadPercent.filterValues { it != CONST_UPLOAD_DONE }.keys

        uploadMultipart(missingUris.toList())
    }

    private fun uploadMultipart(uploadUriList: List<String>?) {
        val token = SessionManager.getToken()
        // One multipart request per image, each carrying the session token and posting the file
        // under "medias". Observers are tied to the view's lifecycle.
        uploadUriList?.forEach {
            // Resets the path to progress 0 and URL null before its request starts. An existing
            // key keeps its original place in both maps.
            initListsForImageOrdering(it)
            MultipartUploadRequest(requireContext(), BuildConfig.API_BASE_MEDIA_URL)
                .addHeader("Authorization", "Token $token")
                .addFileToUpload(it, "medias")
                .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                        binding.run {
                            // Only a single-image upload shows a live percent. With several images
                            // the counter stays as "done/total".
                            if (uploadUriList.size == 1) {
                                tvPercent.text = "${uploadInfo.progressPercent}%"
                            }
                            // Entries are keyed by the path of the request's only file, the same
                            // key set by initListsForImageOrdering.
                            uploadPercent[uploadInfo.files.first().path] = uploadInfo.progressPercent

                            llytProgress.createUploadImagesView(uploadPercent)
                            tvProgressInfo.text = getString(R.string.submit_an_answer_upload_progress_info_text)
                        }
                    }

                    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                        sendEventForAppCenter(
                            message = exception.message ?: exception.toString(),
                            event_name = "image_upload_error"
                        )

                        binding.run {
                            tvProgressInfo.text = getString(R.string.submit_an_answer_upload_fail_info_text)
                            // A null percent marks this image for the retry button, which
                            // re-uploads every null entry.
                            uploadPercent[uploadInfo.files.first().path] = null
                            llytProgress.createUploadImagesView(uploadPercent)
                            binding.buttonRetry.visibility = View.VISIBLE
                            binding.tvPercent.visibility = View.GONE
                        }
                    }

                    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}

                    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                        try {
                            // Gson returns null for an empty body; the null access that follows,
                            // like a parse failure, falls to the catch and is treated as a failed
                            // upload.
                            val uploadResponse = Gson().fromJson(serverResponse.bodyString, UploadResponse::class.java)

                            binding.run {
                                // A successful HTTP response can still carry an errorMessage or
                                // lack a URL. It is treated like onError, with a null percent, so
                                // the retry button re-uploads this image.
                                if (!uploadResponse.errorMessage.isNullOrEmpty() || uploadResponse.body?.url == null) {
                                    tvProgressInfo.text = getString(R.string.submit_an_answer_upload_fail_info_text)
                                    uploadPercent[uploadInfo.files.first().path] = null
                                    llytProgress.createUploadImagesView(uploadPercent)
                                    binding.buttonRetry.visibility = View.VISIBLE
                                    binding.tvPercent.visibility = View.GONE

                                    return
                                }

                                // The body has a URL here, since a missing URL was handled above.
                                uploadResponse.body?.url?.let { mediaUrls[uploadInfo.files.first().path] = it }
                                // The counter is refreshed before the completion check, for
                                // example from "1/3" to "2/3".
                                binding.tvPercent.text = "${mediaUrls.values.count { it != null }}/${imageUriList?.size}"

                                uploadPercent[uploadInfo.files[0].path] = CONST_UPLOAD_DONE

                                // All images count as uploaded only when every path has an entry
                                // and none is null. The last success to arrive shows completion
                                // and fires the upload event.
                                imageUriList?.size?.let {
                                    if (mediaUrls.size == it && mediaUrls.values.contains(null).not()) {
                                        allImagesUploaded()
                                        trackEventTutorSegment("%s Question Image Uploaded".format(app.name))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Same failure handling as onError, so retry covers responses that
                            // could not be read.
                            binding.run {
                                tvProgressInfo.text = getString(R.string.submit_an_answer_upload_fail_info_text)
                                uploadPercent[uploadInfo.files.first().path] = null
                                llytProgress.createUploadImagesView(uploadPercent)
                                buttonRetry.visibility = View.VISIBLE
                                tvPercent.visibility = View.GONE
                            }
                        }
                    }

                    override fun onCompletedWhileNotObserving() {}
                })
        }
    }

    private fun allImagesUploaded() {
        binding.run {
            imageUploadComplete.visibility = View.VISIBLE
            buttonRetry.visibility = View.GONE
            tvPercent.visibility = View.GONE
            tvProgressInfo.text = getString(R.string.submit_an_answer_upload_success_info_text)
            // Re-evaluates send, since finished uploads are one of its two conditions.
            checkButton()
        }
    }

    private fun initListsForImageOrdering(path: String) {
        uploadPercent[path] = 0
        mediaUrls[path] = null
    }

    private fun navigateToAssignPage() {
        UploadService.stopAllUploads()

        // Routes by resident type from the stored profile: qa goes to the QA search, any other
        // type to the assign page.
        val residentType = SessionManager.getTutorProfile()?.residentInfo?.residentType ?: ""
        if (ResidentType.getResidentType(residentType) == ResidentType.qa) {
            ActionManager.fire(Action.TutorResidentQASearch)
        } else {
            ActionManager.fire(Action.TutorAssign)
        }
    }

    private fun checkButton() {
        // Send needs the view model's check on subject and difficulty plus finished uploads. A
        // null image list, or any path without a URL, keeps it disabled.
        val buttonState = questionAnswerPostViewModel.checkSendButtonState(unitViewModel.subjectLiveData.value?.data?.selectedSubject?.id, difficulty)
        val isImagesUploaded = imageUriList != null && mediaUrls.size == imageUriList?.size && mediaUrls.values.contains(null).not()
        enableButton(buttonState && isImagesUploaded)
    }

    private fun enableButton(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
    }

    private fun refreshFonts(rootView: RadioGroup?) {
        rootView?.let {
            // The range includes childCount itself. getChildAt returns null there, and the safe
            // cast turns that, or any child that is not a RadioButton, into a break. The checked
            // button gets the medium font and the others regular.
            for (i in 0..rootView.childCount) {
                val child = rootView.getChildAt(i) as? RadioButton ?: break
                if (child.isChecked) {
                    child.typeface = fontMedium
                } else {
                    child.typeface = fontRegular
                }
            }
        }
    }

    private fun sentSubmitAnswerEvent() {
        // Unit and question id go into the event only while the unit row is visible. Otherwise the
        // event is tracked with no properties.
        val props = if (binding.llytUnit.isVisible) {
            Properties().putValue("unit", unitViewModel.unitLiveData.value?.data?.selectedUnit?.name)
                .putValue("Question ID", questionAnswerPostViewModel.task?.questionId)
        } else null

        trackEventTutorSegment("Tutor Answer Submitted", props)
    }

    override fun onResume() {
        super.onResume()

        // Subject runs before unit because initSelectedUnit may auto-select a subject and refresh
        // the subject chip again. Send is rechecked after both picks are read.
        initSelectedSubject(binding)
        initSelectedUnit(binding)
        checkButton()
    }

    companion object {
        // Marks an image whose upload has finished in uploadPercent
        const val CONST_UPLOAD_DONE = 101
    }
}
