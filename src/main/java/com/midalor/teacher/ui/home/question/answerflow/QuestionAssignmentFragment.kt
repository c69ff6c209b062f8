/*
 * Shows a question assigned to the tutor, with its images in a pager and a draggable bottom sheet
 * holding the conversation, and lets the tutor answer, follow up, reject, report or change the
 * course before a queue timer runs out. onViewCreated takes the question from the post view model,
 * builds the views through initQuestion and initializeView, picks up any image the camera flow
 * left in the camera view model, and then subscribes to the view models' live data. The question,
 * a pending image path and a typed comment are kept as fragment state, and Send uses the image
 * when one is pending and the comment otherwise. Successful sends, rejections and timeouts all end
 * in navigateToAssignPage, which leaves the screen either by going back or by opening the assign
 * page.
 */
package com.midalor.teacher.ui.home.question.answerflow

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.midalor.BuildConfig
import com.midalor.teacher.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.GlideApp
import com.midalor.common.Status
import com.midalor.data.remote.model.request.SendMessageRequest
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.data.remote.model.response.AskedQuestionResponse.State
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.data.remote.model.response.UploadResponse
import com.midalor.ext.adapterDataObserver
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.ext.showCommonError
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.DialogRoundedAlertFollowupBinding
import com.midalor.teacher.databinding.FragmentAssignmentBinding
import com.midalor.teacher.databinding.LayoutQuestionDetailBottomSheetBinding
import com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter
import com.midalor.teacher.ui.home.question.answerflow.component.FeedbackCommentDialog
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import com.midalor.ui.component.NetworkImage
import com.midalor.ui.component.PhotosRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.ui.fragment.camera.CameraAction
import com.midalor.util.stateObserver
import com.midalor.vm.CameraViewModel
import com.midalor.vm.QuestionDetailViewModel
import com.segment.analytics.Properties
import java.io.File
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionAssignmentFragment : BindingFragment<FragmentAssignmentBinding>() {

    /**
     * Assigned only in initializeView, which runs only for a non-null question; updateOverlay,
     * showFilledCommentUI and showPhotoUI set its state, so they rely on that assignment having
     * happened first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Koin's viewModel delegates create each view model on first access, scoped to this fragment.
     */
    private val questionAssignmentViewModel by viewModel<QuestionDetailViewModel>()
    private val questionAnswerSubjectsViewModel: QuestionAnswerSubjectsViewModel by viewModel()
    private val questionAnswerPostViewModel: QuestionAnswerPostViewModel by viewModel()
    private val cameraViewModel: CameraViewModel by viewModel()
    /**
     * Taken from the post view model in onViewCreated and set again in initQuestion; several
     * handlers below unwrap it with !!, so they assume a question was loaded.
     */
    private var question: AskedQuestionResponse? = null
    /**
     * Local file path of a captured follow-up image. While it is non-null, Send opens the
     * follow-up or new-answer choice instead of sending text; showEmptyCommentUI clears it.
     */
    private var resultUri: String? = null
    /**
     * Last non-blank text accepted from the comment dialog; Send turns it into a text message when
     * no image is pending.
     */
    private var comment: String? = null
    /**
     * Draft text reported by the comment dialog, passed back to it so that reopening the dialog
     * shows the same draft; showEmptyCommentUI resets it.
     */
    private var messageText = ""

    /**
     * Runs each time the fragment comes back to the front, for example after the camera or another
     * screen, so the sheet root is enabled again.
     */
    override fun onResume() {
        isBottomSheetEnabled()
        super.onResume()
    }

    /**
     * Returns nothing; it only marks the bottom-sheet root as enabled, and most click handlers
     * call it before doing their own work.
     */
    private fun isBottomSheetEnabled() {
        binding.layoutBottomSheetItems.apply {
            root.isEnabled = true
        }
    }

    private fun hasFollowUpImageCaptured() {
        // Returns without change when the camera flow left no image path.
        val fileRoot = cameraViewModel.imagePath.value ?: return
        resultUri = fileRoot
        showPhotoUI(binding.layoutBottomSheetItems, resultUri!!)
        // Clearing the camera data after showing the preview keeps the same path from being picked
        // up again the next time the view is created.
        cameraViewModel.clearData()
    }

    /**
     * The order matters: initQuestion must run first, because it creates bottomSheetBehavior,
     * which showPhotoUI uses when an image is waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusColor()
        question = questionAnswerPostViewModel.question
        initQuestion(binding, question)
        hasFollowUpImageCaptured()
        initObservables()
    }

    /**
     * Builds the image pager, animates and wires the bottom sheet, and prepares the conversation
     * list; initQuestion calls it only after the question is known to be non-null.
     */
    private fun initializeView(binding: FragmentAssignmentBinding) {
        initClickListeners(binding)
        binding.pagerImages.run {
            // Collects at most two URLs, the question's original image first and then the
            // answer's, each added only when isNotNull holds for it.
            val list = mutableListOf<String>()
            question?.media?.mediaVersions?.original?.let {
                if (it.isNotNull()) {
                    list.add(it)
                }
            }
            question?.answer?.media?.mediaVersions?.original?.let {
                if (it.isNotNull()) {
                    list.add(it)
                }
            }

            photosAdapter.updateItems(
                list.map {
                    // Each image's load callback fades the progress out and the pager in; the dots
                    // fade in only when there is more than one image.
                    NetworkImage(it) {
                        binding.progressPager.animate().alpha(0f).setDuration(300).start()
                        binding.pagerImages.animate().alpha(1f).setDuration(350).start()
                        if (photosAdapter.itemCount > 1) {
                            binding.dotsIndicator.animate().alpha(1f).setDuration(350).start()
                        }
                    }
                },
                { i1, i2 -> i1.imageUrl == i2.imageUrl },
                { i1, i2 -> i1.imageUrl == i2.imageUrl },
            )

            // With zero or one image the dots indicator is removed from the layout entirely.
            if (photosAdapter.itemCount < 2) {
                binding.dotsIndicator.visibility = View.GONE
            }
            adapter = photosAdapter
            binding.dotsIndicator.setViewPager2(binding.pagerImages)
        }

        // BottomSheetBehavior.from needs linearBottomSheet to carry a bottom sheet behavior inside
        // a CoordinatorLayout, otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.linearBottomSheet)
        // ofInt with the "peekHeight" property name calls setPeekHeight through reflection, going
        // from the current peek height to the dimension value; it starts after 650 ms and lasts
        // 350 ms.
        ObjectAnimator.ofInt(
            bottomSheetBehavior,
            "peekHeight",
            bottomSheetBehavior.peekHeight,
            resources.getDimension(com.midalor.R.dimen.height_student_question_detail_sheet_peek).toInt()
        ).run {
            // An overshoot tension of 1.2 makes the peek height pass its target slightly and then
            // settle back.
            interpolator = OvershootInterpolator(1.2f)
            startDelay = 650
            duration = 350
            start()
        }
        // A question with text opens half expanded so the text is visible at once; an empty text
        // leaves the sheet in its current state.
        if (!question!!.text.isNullOrEmpty())
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bottomSheetBehavior.setBottomSheetCallback(QuestionBottomSheetCallback(binding))

        binding.layoutBottomSheetItems.also {
            it.question = question
            it.grade = it.question?.grade
            it.adapter = conversationAdapter
            // The overlay type starts at 1; the adapter data observer below recomputes the overlay
            // each time the conversation data changes.
            it.overlayViewType = 1
            conversationAdapter.adapterDataObserver { updateOverlay(it) }

            // Seeds the conversation with the student's own question text.
            conversationAdapter.setStudentComment(it.question!!.text)
            it.recyclerConversation.run {
                // Keeps up to 20 off-screen item views bound, so scrolling back to them needs no
                // rebinding.
                setItemViewCacheSize(20)
                val layoutManager = LinearLayoutManager(requireContext())
                // reverseLayout places position 0 at the bottom and fills upwards, the usual
                // arrangement for a chat list.
                layoutManager.reverseLayout = true
                layoutManager.stackFromEnd = true
                setLayoutManager(layoutManager)
                addOnScrollListener(ConversationScrollListener(layoutManager, this@QuestionAssignmentFragment))
            }
        }
    }

    /**
     * Called by the adapter data observer. An empty conversation sets the overlay value to 1 and
     * leaves the sheet as it is; with, say, 3 messages the value is 0 and the sheet moves to half
     * expanded. executePendingBindings applies the variable at once rather than on the next frame.
     */
    private fun updateOverlay(bottomSheetViewBinding: LayoutQuestionDetailBottomSheetBinding) {
        // 29 is the generated binding variable id of the empty-conversation overlay
        bottomSheetViewBinding.setVariable(
            29,
            if (conversationAdapter.itemCount <= 0) 1 else 0
        )
        if (conversationAdapter.itemCount != 0) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        bottomSheetViewBinding.executePendingBindings()
    }

    /**
     * Created on first use; tapping an image in the conversation opens the image detail screen
     * with the image under the "url" key.
     */
    private val conversationAdapter: ConversationBindingAdapter by lazy {
        ConversationBindingAdapter().apply {
            setOnImageClickListener {
                val bundle = Bundle()
                bundle.putString("url", it)
                ActionManager.fire(Action.QuestionImageDetailScreen, bundle)
            }
        }
    }

    /**
     * A tutor whose resident type resolves to qa always goes back. Any other tutor goes back when
     * the question came from a resident search and opens the tutor assign screen otherwise.
     */
    private fun navigateToAssignPage() {
        val residentType = SessionManager.tutorProfile?.residentInfo?.residentType.orEmpty()
        if (ResidentType.getResidentType(residentType) == ResidentType.qa) {
            ActionManager.fire(Action.Back)
            return
        }
        if (questionAnswerPostViewModel.isResidentSearch) {
            ActionManager.fire(Action.Back)
        } else {
            ActionManager.fire(Action.TutorAssign)
        }
    }

    private fun initObservables() {
        // A non-null value is the remaining time to display; null means time ran out and brings up
        // the expiry dialog.
        questionAnswerPostViewModel.timerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvQueueTimer.text = it
            } else {
                showQuestionExpireDialog()
            }
        }

        questionAssignmentViewModel.conversationResponseLiveData.observe(viewLifecycleOwner) {
            // The loading dialog is hidden for every status. An error enables Send again, and
            // success shows a confirmation whose button leaves the screen.
            hideLoadingDialog()
            if (it.status == Status.ERROR) {
                binding.btnSend.isEnabled = true
                showCommonError()
            }
            if (it.status == Status.SUCCESS) {
                context?.showInformativeDialog(
                    getString(R.string.provide_a_follow_up_success_message_title),
                    getString(R.string.provide_a_follow_up_success_message_description),
                    getString(R.string.provide_a_follow_up_success_message_cta_label)
                ) {
                    navigateToAssignPage()
                }
            }
        }

        questionAssignmentViewModel.questionRejectLiveData.observe(viewLifecycleOwner) {
            // Only a successful rejection leaves the screen; other statuses are ignored here.
            if (it.status == Status.SUCCESS) {
                navigateToAssignPage()
            }
        }

        // Loading is hidden on both success and error. Errors already handled elsewhere show
        // nothing more; otherwise the server's message is shown as a toast when present, and the
        // common error when it is not.
        questionAnswerPostViewModel.timeoutLiveData.observe(viewLifecycleOwner, stateObserver {
            when {
                status == Status.SUCCESS -> {
                    hideLoadingDialog()
                    navigateToAssignPage()
                }
                status == Status.ERROR -> {
                    hideLoadingDialog()
                    if (!isPreHandledError) {
                        if (hasErrorMessage()) {
                            showToast(errorMessage!!)
                        } else {
                            showCommonError()
                        }
                    }
                }
            }
        })

        // LiveData replays its latest value to a new observer, so each redirect is fired and then
        // handed back to the view model through clearRedirect.
        questionAnswerPostViewModel.redirectTo.observe(viewLifecycleOwner, {
            ActionManager.fire(it.action, it.data)
            questionAnswerPostViewModel.clearRedirect()
        })
    }

    private fun initClickListeners(binding: FragmentAssignmentBinding) {
        // Send is disabled at once to block repeated taps. The follow-up dialog's dismiss or a
        // failed text send enables it again. A pending image takes priority over a text comment.
        binding.btnSend.onClick {
            isBottomSheetEnabled()
            binding.btnSend.isEnabled = false
            if (resultUri != null) {
                sendFollowUpImage()
            } else {
                requireContext().showLoadingDialog()
                val sendMessageRequest = SendMessageRequest(comment!!)
                // The result arrives through conversationResponseLiveData, which hides the loading
                // dialog shown above.
                questionAssignmentViewModel.sendMessage(
                    question?.assignmentId!!,
                    sendMessageRequest
                )
            }
        }

        // Opens the comment sheet; the comment is only stored here and goes out when Send is
        // tapped.
        binding.btnSendMessage.onClick {
            isBottomSheetEnabled()
            showCommentBottomSheet()
        }

        binding.btnCamera.onClick {
            cameraButtonClick()
        }

        binding.btnCameraPrimary.onClick {
            cameraButtonClick()
        }

        // Opens the course update screen with the assignment, course and question ids and a config
        // in the FLOW_UPDATE_COURSE state.
        binding.btnCourse.onClick {
            isBottomSheetEnabled()
            val bundle = Bundle()
            bundle.putLong("QUESTION_ASSIGN_ID", question?.assignmentId.safeGet())
            bundle.putInt("CURRENT_COURSE_ID", question?.course?.id.safeGet())
            bundle.putInt("CURRENT_QUESTION_ID", question?.id.safeGet())
            bundle.putSerializable(
                "UPDATE_COURSE_PAGE_CONFIG", CourseUpdateViewModel.UpdateCourseConfig(
                    flowState = CourseUpdateViewModel.UpdateCourse.FLOW_UPDATE_COURSE,
                )
            )
            ActionManager.fire(Action.UpdateCourse, bundle)
        }

        binding.btnCancel.onClick {
            isBottomSheetEnabled()
            showRejectDialog()
        }

        // Opens the report screen with the assignment id and a config carrying the course name and
        // grade; the assignment id must be non-null here.
        binding.btnReport.onClick {
            isBottomSheetEnabled()
            val bundle = Bundle()
            bundle.putLong("QUESTION_ASSIGN_ID", question!!.assignmentId!!)
            bundle.putSerializable(
                "arg.report.config",
                QuestionReportViewModel.ReportConfig(
                    flowState = QuestionReportViewModel.ReportType.FLOW_REPORT,
                    courseName = question?.course?.name,
                    grade = question?.grade,
                )
            )
            ActionManager.fire(Action.ReportQuestion, bundle)
        }
    }

    /**
     * Both camera buttons come here. The post view model is prepared with the question in either
     * case; a pending follow-up opens the camera in follow-up mode, and any other state calls
     * qualityCheck instead of opening the camera directly.
     */
    private fun cameraButtonClick() {
        isBottomSheetEnabled()
        trackEventTutorSegment("Tutor Camera Button Tapped")

        val isFollowUp = question?.state == State.PendingFollowup
        questionAnswerPostViewModel.prepareForAnswerPost(question)
        if (isFollowUp) {
            ActionManager.fire(Action.Camera, CameraAction.FollowUp)
        } else {
            questionAnswerPostViewModel.qualityCheck()
        }
    }

    /**
     * Back press is disabled before anything else. With a null question nothing more is set up: no
     * views, no timer, no event, and bottomSheetBehavior stays unassigned.
     */
    private fun initQuestion(binding: FragmentAssignmentBinding, question: AskedQuestionResponse?) {
        disableBackPress()
        questionAnswerSubjectsViewModel.clearData()
        if (question != null) {
            this.question = question
            initializeView(binding)
            questionAnswerPostViewModel.initTimer(question)
            // A pending follow-up shows the message and secondary camera buttons and hides the
            // primary camera and course buttons.
            if (question.state == State.PendingFollowup) {
                binding.let {
                    it.btnSendMessage.visibility = View.VISIBLE
                    it.btnCamera.visibility = View.VISIBLE
                    it.btnCameraPrimary.visibility = View.GONE
                    it.btnCourse.visibility = View.GONE
                }
            }
            setQuestionEvent(question)
        }
    }

    /**
     * Camera data is cleared first so that a captured image is not shown after the question has
     * expired. The texts depend on whether the question is a pending follow-up.
     */
    private fun showQuestionExpireDialog() {
        cameraViewModel.clearData()
        val isFollowUp = question!!.state == State.PendingFollowup
        context?.showInformativeDialog(
            getString(if (isFollowUp) R.string.assigned_follow_up_timeout_modal_title else R.string.assigned_question_timeout_modal_title),
            getString(if (isFollowUp) R.string.assigned_follow_up_timeout_modal_description else R.string.assigned_question_timeout_modal_description),
            getString(R.string.assigned_question_timeout_modal_cta_label),
            true
        ) {
            // Confirming shows loading and asks for the timeout; its result arrives on
            // timeoutLiveData, which hides loading and leaves the screen on success.
            requireContext().showLoadingDialog()
            question?.assignmentId?.let {
                questionAnswerPostViewModel.timeoutQuestion(it)
            }
        }
    }

    /**
     * Confirming sends the rejection and logs the reject event at once, before any result;
     * questionRejectLiveData leaves the screen only on success. Cancelling does nothing.
     */
    private fun showRejectDialog() {
        val isFollowUp = question?.state ==
            State.PendingFollowup
        context?.showInformativeDialog(
            getString(if (isFollowUp) R.string.reject_a_follow_up_warning_message_title else R.string.reject_an_answer_warning_message_title),
            getString(if (isFollowUp) R.string.reject_a_follow_up_warning_message_description else R.string.reject_an_answer_warning_message_description),
            getString(R.string.reject_a_follow_up_warning_message_cta_label),
            getString(R.string.reject_a_follow_up_warning_message_cancel_label),
            {
                question?.assignmentId?.let {
                    questionAssignmentViewModel.rejectQuestion(it)
                    setRejectEvent()
                }
            },
            { }
        )
    }

    /**
     * The first choice sends the image as a follow-up (isNewAnswer false), the second as a new
     * answer (true). If resultUri has become null by then, nothing is uploaded.
     */
    private fun sendFollowUpImage() {
        context?.showFollowUpDialog(
            { resultUri?.let { uploadMultipart(it, false) } },
            { resultUri?.let { uploadMultipart(it, true) } },
        )
    }

    /**
     * Inflates the dialog layout without a parent. Each button runs its action and then dismisses
     * the dialog, and every dismissal, whether from a button or not, enables Send again.
     */
    private fun Context.showFollowUpDialog(sendFollowUp: () -> Unit, sendNewAnswer: () -> Unit) {
        val dialogBinding: DialogRoundedAlertFollowupBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this@QuestionAssignmentFragment.context),
                R.layout.dialog_rounded_alert_followup,
                null,
                false
            )
        val materialDialog = MaterialDialog(this)

        dialogBinding.run {
            buttonFollowUpAnswer.onClick {
                sendFollowUp()
                materialDialog.dismiss()
            }

            buttonNewAnswer.onClick {
                sendNewAnswer()
                materialDialog.dismiss()
            }
        }
        materialDialog.onDismiss {
            binding.btnSend.isEnabled = true
        }
        materialDialog.setContentView(
            dialogBinding.root
        )
        materialDialog.show()
    }

    /**
     * A blank result is ignored, so the stored comment and its views stay unchanged. The second
     * callback stores whatever draft text the dialog reports.
     */
    private fun showCommentBottomSheet() {
        FeedbackCommentDialog.show(
            requireFragmentManager(),
            getString(R.string.provide_a_follow_up_comment_modal_title), true,
            messageText,
            { comment ->
                if (comment.isBlank()) return@show
                binding.layoutBottomSheetItems?.run {
                    tvComment.visibility = View.VISIBLE
                    tvDeleteComment.visibility = View.VISIBLE
                    tvDeleteComment.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
                this.comment = comment
                initCommentUI(comment)
            }, { messageText = it }
        )

        // The delete listener is set each time this sheet is opened; tapping it clears the comment
        // and image views together.
        binding.layoutBottomSheetItems.tvDeleteComment.setOnClickListener {
            showEmptyCommentUI()
        }
    }

    /**
     * Hides both the comment and the image preview and brings back the bottom controls. The
     * comment field keeps its value and resultUri is cleared.
     */
    private fun showEmptyCommentUI() {
        resultUri = null
        binding.layoutBottomSheetItems.run {
            root.visibility = View.VISIBLE
            tvComment.text = ""
            messageText = ""
            tvComment.visibility = View.GONE
            tvDeleteComment.visibility = View.GONE
            tvDeleteImage.visibility = View.GONE
            photoView.visibility = View.GONE
        }
        binding.layoutBottomControls.visibility = View.VISIBLE
        binding.cardBottom.visibility = View.GONE
    }

    /**
     * Switches to the filled layout first, then puts the comment text into its view.
     */
    private fun initCommentUI(comment: String) {
        showFilledCommentUI()
        binding.layoutBottomSheetItems.tvComment.text = comment
    }

    /**
     * Expands the sheet fully, hides the sheet items root and shows the bottom card.
     */
    private fun showFilledCommentUI() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.layoutBottomSheetItems.run {
            tvComment.visibility = View.VISIBLE
            tvDeleteComment.visibility = View.VISIBLE
            root.visibility = View.GONE
        }
        // INVISIBLE keeps the bottom controls' space in the layout, unlike GONE.
        binding.layoutBottomControls.visibility = View.INVISIBLE
        binding.cardBottom.visibility = View.VISIBLE
    }

    /**
     * Shows a captured local image as a preview in the same places as a comment; deleting it
     * returns to the empty layout.
     */
    private fun showPhotoUI(
        layoutBottomSheetItems: LayoutQuestionDetailBottomSheetBinding,
        uri: String
    ) {
        layoutBottomSheetItems.tvDeleteImage.onClick {
            showEmptyCommentUI()
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.layoutBottomControls.visibility = View.INVISIBLE
        layoutBottomSheetItems.photoView.visibility = View.VISIBLE
        layoutBottomSheetItems.photoView.onClick {
            val bundle = Bundle()
            // A local preview passes its path under "uri", while conversation images use "url".
            bundle.putString("uri", uri)
            ActionManager.fire(Action.QuestionImageDetailScreen, bundle)
        }
        layoutBottomSheetItems.tvDeleteImage.visibility = View.VISIBLE
        layoutBottomSheetItems.tvDeleteImage.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.cardBottom.visibility = View.VISIBLE
        layoutBottomSheetItems.root.visibility = View.GONE
        // Converts 12 dp to pixels for the corner radius; at a density of 2.0 that is 24 px, and
        // toInt drops any fraction.
        val radius: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f,
            layoutBottomSheetItems.photoView.resources.displayMetrics
        ).toInt()
        // The image is centre-cropped first and then its corners are rounded, so the rounding
        // applies to the cropped frame.
        GlideApp.with(requireContext())
            .load(File(uri))
            .transform(CenterCrop(), RoundedCorners(radius))
            .listener(PhotoRequestListener())
            .into(layoutBottomSheetItems.photoView)
    }

    /**
     * Uploads the file as the "medias" part of a multipart request to the media URL, with the
     * session token in the Authorization header. Subscribing with viewLifecycleOwner ties the
     * callbacks to the view's lifecycle.
     */
    private fun uploadMultipart(filePath: String, isNewAnswer: Boolean) {
        requireContext().showLoadingDialog()
        val token = SessionManager.token
        MultipartUploadRequest(requireContext(), BuildConfig.API_BASE_MEDIA_URL)
            .addFileToUpload(filePath, "medias")
            .addHeader("Authorization", "Token $token")
            .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    getString(R.string.submit_an_answer_upload_progress_info_text)
                }

                override fun onSuccess(
                    context: Context,
                    uploadInfo: UploadInfo,
                    serverResponse: ServerResponse
                ) {
                    try {
                        // Any parse failure or missing body throws inside the try and is passed to
                        // onError, which hides loading and reports it.
                        val parsedResponse = Gson().fromJson(
                            serverResponse.bodyString, UploadResponse::class.java
                        )
                        val uploadResponse = UploadResponse(
                            parsedResponse.statusCode,
                            parsedResponse.body,
                            parsedResponse.errorMessage
                        )
                        // An image message has no text; it carries the uploaded URL and whether it
                        // is a new answer. Its result comes back through
                        // conversationResponseLiveData.
                        val sendMessageRequest =
                            SendMessageRequest(null, uploadResponse.body.url, isNewAnswer)
                        questionAssignmentViewModel.sendMessage(
                            question?.assignmentId!!,
                            sendMessageRequest
                        )
                    } catch (e: Exception) {
                        onError(context, uploadInfo, e)
                    }
                }

                override fun onError(
                    context: Context,
                    uploadInfo: UploadInfo,
                    exception: Throwable
                ) {
                    // Reports the failure to two trackers, using the exception's message or the
                    // generic upload failure text when the message is null.
                    sendEventForAppCenter(
                        "image_upload_error",
                        exception.message ?: getString(R.string.submit_an_answer_upload_fail_info_text)
                    )
                    hideLoadingDialog()
                    showToast(getString(R.string.submit_an_answer_upload_fail_info_text))
                    val properties = Properties().also {
                        it.putValue(
                            "error_message", exception.message
                                ?: getString(R.string.submit_an_answer_upload_fail_info_text)
                        )
                        // The file size is recorded as the upload's total byte count in string
                        // form.
                        it.putValue("file_size", uploadInfo.totalBytes.toString())
                    }
                    trackEventTutorSegment("Tutor Question Image Upload Failed", properties)
                }

                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                }

                override fun onCompletedWhileNotObserving() {
                }
            })
    }

    /**
     * Logged once per initQuestion call with a non-null question, with course name, grade and
     * reason id as properties.
     */
    private fun setQuestionEvent(question: AskedQuestionResponse?) {
        val properties = Properties().also {
            it.putValue("course", question?.course?.name)
            it.putValue("grade", question?.grade)
            it.putValue("reason_to_ask", question?.reasonCategory?.id)
        }
        trackEventTutorSegment("Tutor Assigned Question Received", properties)
    }

    /**
     * Uses the same three properties as the received event.
     */
    private fun setRejectEvent() {
        val properties = Properties().also {
            it.putValue("course", question?.course?.name)
            it.putValue("grade", question?.grade)
            it.putValue("reason_to_ask", question?.reasonCategory?.id)
        }
        trackEventTutorSegment("Tutor Question Reject Submitted", properties)
    }

    /**
     * Created on first use; a tap opens the pager detail screen with the whole question and the
     * tapped position.
     */
    private val photosAdapter: PhotosRecyclerAdapter by lazy {
        PhotosRecyclerAdapter().apply {
            setOnItemClickListener {
                val bundle = Bundle()
                bundle.putSerializable("inbox", question)
                bundle.putInt("position", it)
                ActionManager.fire(
                    Action.QuestionImagePagerDetailScreen,
                    bundle
                )
            }
        }
    }
}
