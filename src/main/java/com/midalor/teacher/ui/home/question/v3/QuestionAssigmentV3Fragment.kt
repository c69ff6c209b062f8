/*
 * Shows a tutor an assigned question (course, grade, answer key, earnings, images and a countdown)
 * and lets them answer with the camera or open a bottom sheet to reject it, report it or move it
 * to another course. onViewCreated copies the task from QuestionAnswerV3PostViewModel, builds the
 * screen through initTaskResponse, picks up any captured camera path and registers the LiveData
 * observers. The sheet's single RecyclerView rvReject is switched between three
 * SelectableRecyclerAdapters (reject options, report reasons, courses) as the tutor drills down.
 * selectedCourse and selectedReportType decide what the send button submits, and most finished
 * server calls end in navigateToAssignPage.
 */
package com.midalor.teacher.ui.home.question.v3

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.request.QuestionReportRequest
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.QuestionReportTypeResponse
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.plusAssign
import com.midalor.ext.showCommonError
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.DialogRoundedAlertFollowupBinding
import com.midalor.teacher.databinding.FragmentNewAssigmentBinding
import com.midalor.teacher.databinding.LayoutNewQuestionDetailBottomSheetBinding
import com.midalor.teacher.ui.home.question.answerflow.component.ConversationBindingAdapter
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.teacher.ui.home.question.v3.viewmodel.RejectTypeResponse
import com.midalor.ui.component.NetworkImage
import com.midalor.ui.component.PhotosRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerAdapter
import com.midalor.ui.component.SelectableRecyclerItem
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.engagement.RemoteVariables
import com.midalor.vm.CameraViewModel
import com.midalor.vm.QuestionDetailViewModel
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat
import java.util.Currency

/**
 * Needs QuestionAnswerV3PostViewModel.task set before the view is created; without it
 * initTaskResponse skips the whole view setup.
 */
class QuestionAssigmentV3Fragment : BindingFragment<FragmentNewAssigmentBinding>() {
    /**
     * Copied from the view model in onViewCreated and read later by the photo click bundle, the
     * course filter and fetchCourses.
     */
    private var question: NewTaskResponse? = null
    /**
     * Last list of report reasons delivered by getReportTypesLiveData; stays null until that call
     * returns data.
     */
    private var reportReasonList: List<QuestionReportTypeResponse>? = null
    /**
     * Set only by toggling a row in questionReportAdapter and cleared whenever the sheet is closed
     * or another reject option is picked; its id goes into QuestionReportRequest.
     */
    private var selectedReportType: QuestionReportTypeResponse? = null
    /**
     * When non-null, the send button updates the course instead of reporting, so it takes
     * precedence over selectedReportType.
     */
    private var selectedCourse: CourseResponse? = null
    /**
     * Holds the image path taken over from cameraViewModel in hasFollowUpImageCaptured.
     */
    private var resultUri: String? = null
    /**
     * Assigned only when the cancel button opens the sheet; observers check isInitialized before
     * touching it because report or course data may arrive earlier.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * All three view models are resolved through Koin's viewModel delegate.
     */
    private val questionAssignmentViewModel: QuestionDetailViewModel by viewModel()
    private val questionAnswerPostViewModel: QuestionAnswerV3PostViewModel by viewModel()
    private val cameraViewModel by viewModel<CameraViewModel>()

    /**
     * The three fixed sheet options; their ids 1, 2 and 3 are what rejectAdapter branches on.
     */
    private var rejectListArray: ArrayList<RejectTypeResponse> = arrayListOf()

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clears the camera view model after copying, so the same path is not picked up again the next
     * time the view is created.
     */
    private fun hasFollowUpImageCaptured() {
        val imagePath = cameraViewModel.imagePath.value
        if (imagePath != null) {
            resultUri = imagePath
            cameraViewModel.clearData()
        }
    }

    /**
     * Order matters: question must be copied before initTaskResponse, because initializeView reads
     * the field for labels, earnings and the comment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusColor()

        question = questionAnswerPostViewModel.task

        initTaskResponse(binding)
        hasFollowUpImageCaptured()
        initObservables()

        val tutorProfile = SessionManager.getTutorProfile()
        // A resident tutor is put on "pause" while viewing the assignment; the statusLiveData
        // observer later stores the resident info the server returns.
        if (tutorProfile?.isResident == true) {
            questionAnswerPostViewModel.tutorStatusUpdate("pause")
        }

        // Cleared first so a recreated view does not end up with six or nine options; the list is
        // only read when the cancel button opens the sheet.
        rejectListArray.clear()
        rejectListArray.add(
            RejectTypeResponse(
                R.drawable.ic_assigment_remove,
                1,
                getString(R.string.assigned_question_reject_cta_label),
                getString(R.string.reject_a_question_description),
                false
            )
        )
        rejectListArray.add(
            RejectTypeResponse(
                R.drawable.ic_assigment_warning,
                2,
                getString(R.string.assigned_question_report_cta_label),
                getString(R.string.report_a_question_description),
                false
            )
        )
        rejectListArray.add(
            RejectTypeResponse(
                R.drawable.ic_assigment_folder,
                3,
                getString(R.string.assigned_question_update_course_cta_label),
                getString(R.string.course_update_a_question_description),
                false
            )
        )
    }

    /**
     * Fills every static part of the screen from the task and wires the image pager and send
     * button; called only from initTaskResponse when a task exists.
     */
    private fun initializeView(binding: FragmentNewAssigmentBinding) {
        initClickListeners(binding)

        // The callback is enabled for the whole view lifetime, so it receives back presses; when
        // the sheet layout is not visible it does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.bottomLayout.visibility == View.VISIBLE) {
                        // Hiding is only accepted when the behavior is hideable; the sheet
                        // callback then sets bottomLayout to GONE on STATE_HIDDEN.
                        bottomSheetBehavior.isHideable = true
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        )

        // The send button stays disabled until a course or report reason is picked.
        disableButton()

        // A local copy allows smart casts on the nullable field inside the rest of the method.
        val question = question
        binding.textCourse.text = question?.course?.name
        binding.textGrade.text = question?.grade
        val selectedOption = question?.selectedOption

        // With no selected option the screen shows the separate "null" label instead of formatting
        // an empty choice.
        if (selectedOption != null) {
            binding.textAnswerKey.text =
                this.getString(R.string.question_correct_choice_label, selectedOption)
        } else {
            binding.textAnswerKey.text = this.getString(R.string.question_correct_choice_null_label)
        }

        // Earnings text is only written when earnAmount is present; otherwise textAmount keeps its
        // layout text.
        question?.earnAmount?.toDouble()?.also { earnAmount ->
            val tutorProfile = SessionManager.getTutorProfile()
            // With no profile or resident info the type string falls back to "" before being
            // mapped by ResidentType.
            val residentType = tutorProfile?.residentInfo?.residentType ?: ""
            val isResident = ResidentType.getResidentType(residentType)


            var text = getString(R.string.question_assigned_max_earning_title)

            // For the qa resident type the template is just "%s", so the label shows the bare
            // formatted amount without the title.
            if (isResident == ResidentType.qa) {
                text = "%s"
            }

            // Uses the device locale's currency format limited to two fraction digits, replacing
            // the currency with the session country's code when one is known.
            val format = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 2
                SessionManager.getCountry()?.currency?.code?.also {
                    currency = Currency.getInstance(it)
                }
            }
            // For example an amount of 12.5 is formatted by the currency formatter and then
            // inserted into the template's single %s.
            val format2 = String.format(text, format.format(earnAmount))
            val bonusCampaign = this.question!!.bonusCampaign
            // With a bonus campaign the rush-hour icon is shown and the text becomes "<campaign
            // name> - <formatted text> "; otherwise it is the formatted text alone.
            if (bonusCampaign != null) {
                binding.imgRushHour.visibility = View.VISIBLE
                binding.textAmount.text = bonusCampaign.name + " - " + format2 + " "
            } else {
                binding.textAmount.text =
                    String.format(text, format.format(earnAmount))
            }
        }

        // The comment view is only made visible for a non-null, non-empty comment; otherwise its
        // layout visibility is left as is.
        question?.let {
            val comment = it.comment
            if (comment != null) {
                if (comment.isNotEmpty()) {
                    binding.textComment.visibility = View.VISIBLE
                    binding.textComment.text = comment
                }
            }
        }

        // The question image comes first and the answer image second, so pager position 0 is
        // always the question image when both exist.
        with(binding.pagerImages) {
            val images = mutableListOf<String>()
            val questionImage = questionAnswerPostViewModel.task?.questionImage
            val answerImage = questionAnswerPostViewModel.task?.answerImage
            if (questionImage.isNotNull())
                images.add(questionImage!!)
            if (answerImage.isNotNull())
                images.add(answerImage!!)

            photosAdapter.updateItems(
                images.map {
                    // The callback given to each NetworkImage fades the progress view out and the
                    // pager in; the dots only fade in when there is more than one image.
                    NetworkImage(it) {
                        binding.pagerImages.let { pager ->
                            // Make progressPager fade out
                            binding.progressPager
                                .animate()
                                .alpha(0f)
                                .setDuration(300L)
                                .start()

                            binding.pagerImages
                                .animate()
                                .alpha(1f)
                                .setDuration(350L)
                                .start()

                            if (photosAdapter.itemCount > 1) {
                                binding.dotsIndicator
                                    .animate()
                                    .alpha(1f)
                                    .setDuration(350L)
                                    .start()
                            }
                        }
                    }
                },
                uniqueKey = { old, new -> old.imageUrl == new.imageUrl },
                contentKey = { old, new -> old.imageUrl == new.imageUrl }
            )
            // With zero or one image there is nothing to page through, so the dots indicator is
            // removed from layout.
            if (photosAdapter.itemCount < 2) {
                binding.dotsIndicator.visibility = View.GONE
            }
            adapter = photosAdapter
        }

        // Links the dots to the pager so they follow its current page.
        binding.dotsIndicator.setViewPager2(binding.pagerImages)

        // Does nothing unless the task and its id are present; a chosen course sends updateCourse,
        // otherwise the chosen report reason id is sent, and the matching observer navigates back
        // when done.
        binding.btnSendReport.onClick {
            questionAnswerPostViewModel.task?.let { newTaskResponse ->
                newTaskResponse.id?.let { id ->
                    if (selectedCourse != null) {
                        questionAnswerPostViewModel.updateCourse(id, selectedCourse!!)
                    } else {
                        questionAnswerPostViewModel.reportQuestion(
                            id,
                            QuestionReportRequest(selectedReportType?.id)
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes whether the conversation list is empty into the sheet layout's binding and
     * half-expands the sheet when it has items; executePendingBindings applies the change at once.
     */
    private fun updateOverlay(binding: LayoutNewQuestionDetailBottomSheetBinding) {
        binding.setVariable(29, conversationAdapter.itemCount <= 0)
        if (conversationAdapter.itemCount != 0) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        binding.executePendingBindings()
    }

    /**
     * Resets the posted answer state before firing Action.Back, so the next assignment starts
     * clean.
     */
    private fun navigateToAssignPage() {
        questionAnswerPostViewModel.resetAnswer()
        ActionManager.fire(Action.Back)
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun initObservables() {
        questionAnswerPostViewModel.statusLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only on success is the returned resident info saved into the session profile;
            // posting null afterwards stops the same result from being applied again when the
            // observer re-attaches.
            if (it?.status == Status.SUCCESS) {
                SessionManager.getTutorProfile()?.let { tutorProfile ->
                    tutorProfile.residentInfo = it.data
                    SessionManager.persistTutorResidentInfo(tutorProfile)
                }
                questionAnswerPostViewModel.statusLiveData.postValue(null)
            }
        }

        // Earnings visibility is gated by remote flags, one for residents and one for others, both
        // defaulting to false; when off, textAmount keeps its layout visibility.
        val tutorProfile = SessionManager.getTutorProfile()
        tutorProfile?.let {
            if (it.isResident) {
                val isResidentType =
                    RemoteVariables.getVariable("resident_tutor_task_earning_on_the_assignment", false)
                if (isResidentType != null) {
                    if (isResidentType) {
                        binding.textAmount.visibility = View.VISIBLE
                    }
                }
            } else {
                val isNotResidentType =
                    RemoteVariables.getVariable("normal_tutor_task_earning_on_the_assignment", false)
                if (isNotResidentType != null) {
                    if (isNotResidentType) {
                        binding.textAmount.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Any finished status hides the loading dialog, but only SUCCESS leaves the screen; on
        // error the tutor stays on the sheet and can try again.
        questionAnswerPostViewModel.getCourseUpdateLiveData().observe(
            viewLifecycleOwner
        ) { status ->
            status?.let {
                if (status != Status.LOADING) {
                    hideLoadingDialog()
                }

                when (status) {
                    Status.SUCCESS -> {
                        navigateToAssignPage()
                    }

                    else -> {

                    }
                }
            }
        }

        // The timer posts the remaining time as text and "-1" once it runs out; posting null first
        // makes sure the expiry dialog is shown only once.
        questionAnswerPostViewModel.timerLiveData.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                if (it != "-1") {
                    binding.tvQueueTimer.text = it
                } else {
                    questionAnswerPostViewModel.timerLiveData.postValue(null)
                    showQuestionExpireDialog()
                }
            }
        }

        // On success an informative dialog is shown and only its button navigates back; failures
        // just hide the loading dialog.
        questionAssignmentViewModel.conversationResponseLiveData.observe(
            viewLifecycleOwner
        ) {
            hideLoadingDialog()

            if (it.status == Status.SUCCESS) {
                context?.showInformativeDialog(
                    title = getString(R.string.provide_a_follow_up_success_message_title),
                    message = getString(R.string.provide_a_follow_up_success_message_description),
                    buttonText = getString(R.string.provide_a_follow_up_success_message_cta_label),
                    onPositiveButtonClick = {
                        navigateToAssignPage()
                    }
                )
            }
        }

        // Same flow as the conversation response: success shows the follow-up dialog, and its
        // button leaves the screen.
        questionAnswerPostViewModel.questionAnswerLiveData.observe(
            viewLifecycleOwner
        ) {
            hideLoadingDialog()

            if (it?.status == Status.SUCCESS) {

                context?.showInformativeDialog(
                    title = getString(R.string.provide_a_follow_up_success_message_title),
                    message = getString(R.string.provide_a_follow_up_success_message_description),
                    buttonText = getString(R.string.provide_a_follow_up_success_message_cta_label),
                    onPositiveButtonClick = {
                        navigateToAssignPage()
                    }
                )
            }
        }

        // Any finished reject result, success or error, navigates back; LOADING and null are
        // ignored.
        questionAnswerPostViewModel.questionRejectLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it != null && it.status != Status.LOADING) {
                navigateToAssignPage()
            }
        }

        // A timeout success leaves the screen, an error shows the shared error message, and
        // LOADING is ignored so the loading dialog stays up.
        questionAnswerPostViewModel.timeoutLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                if (it.status == Status.SUCCESS) {
                    hideLoadingDialog()
                    navigateToAssignPage()
                } else if (it.status == Status.ERROR) {
                    hideLoadingDialog()
                    showCommonError()
                }
            }
        }

        // As with rejecting, any finished report result hides loading and navigates back
        // regardless of outcome.
        questionAnswerPostViewModel.reportLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it != null && it.status != Status.LOADING) {
                hideLoadingDialog()
                navigateToAssignPage()
            }
        }

        // Forwards the server-chosen action and data to ActionManager and then clears it, so
        // re-observing does not fire the same redirect again.
        questionAnswerPostViewModel.redirectTo.observe(
            viewLifecycleOwner
        ) { redirect ->
            val action = redirect.action
            ActionManager.fire(action, redirect.data)

            questionAnswerPostViewModel.clearRedirect()
        }

        // Fills the sheet with report reasons: swaps rvReject to questionReportAdapter, shows the
        // send button and expands the sheet if it has been created.
        questionAnswerPostViewModel.getReportTypesLiveData().observe(
            viewLifecycleOwner
        ) {
            it?.let {
                if (it.status != Status.LOADING) {
                    hideLoadingDialog()
                }
                // The new list has no selection yet, so the send button is disabled again.
                disableButton()
                reportReasonList = it.data?.result

                if (reportReasonList != null) {

                    with(binding.rvReject) {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = questionReportAdapter
                    }

                    binding.btnSendReport.visibility = View.VISIBLE
                    setupRecyclerView(reportReasonList!!)
                    if (this::bottomSheetBehavior.isInitialized) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

        // Fills the sheet with courses the question can be moved to, excluding its current course,
        // and restores a previously chosen course kept in the live data.
        questionAnswerPostViewModel.getCoursesLiveData().observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                if (it.status != Status.LOADING) {
                    hideLoadingDialog()
                }
                disableButton()
                it.data?.courses?.result?.let { result ->
                    with(binding.rvReject) {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = coursesAdapter
                    }

                    binding.btnSendReport.visibility = View.VISIBLE
                    if (this::bottomSheetBehavior.isInitialized) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // For example, with courses 4, 7 and 9 and a question in course 7, only 4 and
                    // 9 are listed; a course with no id gets -1.
                    val courses =
                        result.filter { courseResponse -> courseResponse.id != question?.course?.id }.map { e ->
                            SelectableRecyclerItem(e.id ?: -1, e.name, data = e)
                        }
                    // The reset's disposable is added to lifecycleDisposable so it is disposed
                    // together with the fragment's other subscriptions.
                    lifecycleDisposable += coursesAdapter.resetItems(courses)
                    val selectedCourse = it.data?.selectedCourse
                    // With no stored course any earlier highlight is cleared; otherwise the stored
                    // course is marked selected.
                    if (selectedCourse == null) {
                        coursesAdapter.resetSelectedItem()
                    }

                    selectedCourse?.let {
                        coursesAdapter.selectItem(
                            SelectableRecyclerItem(
                                it.id ?: -1,
                                it.name,
                                data = it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each option's title serves as both item id and label, with its description, data and icon.
     */
    private fun setupRejectRecyclerView(data: List<RejectTypeResponse>) {
        val list = data.map {
            SelectableRecyclerItem(it.title ?: "", it.title ?: "", it.description, it, it.icon)
        }

        lifecycleDisposable.add(rejectAdapter.resetItems(list))
    }

    /**
     * Same mapping as the reject list but without an icon.
     */
    private fun setupRecyclerView(data: List<QuestionReportTypeResponse>) {
        val list = data.map {
            SelectableRecyclerItem(it.title ?: "", it.title ?: "", it.description, it, null)
        }

        lifecycleDisposable.add(questionReportAdapter.resetItems(list))
    }

    /**
     * Wires the camera button, the sheet's close label and the cancel button, which opens the
     * sheet.
     */
    private fun initClickListeners(binding: FragmentNewAssigmentBinding) {
        binding.btnCameraPrimary.onClick { cameraButtonClick() }

        // Closing clears both selections locally and in the view model, then hides the layout
        // directly without animating the sheet.
        binding.tvBottomClose.onClick {
            selectedReportType = null
            selectedCourse = null
            questionAnswerPostViewModel.setSelectedReportType(selectedReportType)
            questionAnswerPostViewModel.selectedCourse = selectedCourse
            questionAnswerPostViewModel.chooseCourse(selectedCourse)
            questionAnswerPostViewModel.getCoursesLiveData().value?.data?.selectedCourse

            binding.bottomLayout.visibility = View.GONE
        }

        // Opening the sheet always starts from the reject options: the send button is hidden,
        // rejectAdapter is put back into rvReject and its selection reset.
        binding.btnCancel.onClick {
            val hSheet = binding.linearBottomSheet
            binding.btnSendReport.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            with(binding.rvReject) {
                layoutManager = LinearLayoutManager(activity)
                adapter = rejectAdapter
            }

            rejectAdapter.resetSelectedItem()
            setupRejectRecyclerView(rejectListArray)

            // The behavior and its peek animation are created again on each tap;
            // BottomSheetBehavior.from throws if the sheet view has no BottomSheetBehavior in its
            // layout params.
            bottomSheetBehavior = BottomSheetBehavior.from(hSheet).apply {

                // Add ObjectAnimator to the bottom sheet so it slides up when coming up
                val peekAnimator = ObjectAnimator.ofInt(
                    this, "peekHeight",
                    peekHeight,
                    resources.getDimension(com.midalor.R.dimen.height_tutor_question_detail_sheet_peek).toInt()
                )

                peekAnimator.interpolator = OvershootInterpolator(1.2f)
                peekAnimator.startDelay = 650
                peekAnimator.duration = 350
                peekAnimator.start()

                // Start half expanded
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // setBottomSheetCallback replaces any earlier callback; hidden removes the layout,
                // and collapsed animates the peek height to 0 so the sheet slides out of sight.
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            binding.bottomLayout.visibility = View.GONE
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheetBehavior.setPeekHeight(0, true) // hides the bottom sheet
                        }
                    }

                    override fun onSlide(p0: View, p1: Float) {}
                })
            }
        }
    }

    /**
     * Logs the tap, hands the current task to the view model as the base of a new answer, then
     * runs its quality check.
     */
    private fun cameraButtonClick() {
        trackEventTutorSegment("Tutor Camera Button Tapped")
        questionAnswerPostViewModel.prepareForNewAnswerPost(question)
        questionAnswerPostViewModel.qualityCheck()
    }

    /**
     * The view is only built when a task exists; the timer starts only while expiredDialogShow is
     * still null, so once the expiry dialog has been shown a recreated view does not restart it.
     */
    private fun initTaskResponse(binding: FragmentNewAssigmentBinding) {
        disableBackPress()
        questionAnswerPostViewModel.task?.also {
            initializeView(binding)
            if (questionAnswerPostViewModel.expiredDialogShow.value == null) {
                questionAnswerPostViewModel.initTimer(it)
            }
            setQuestionEvent()
        }
    }

    /**
     * Tapping a conversation image opens the image detail screen with its URL under "url".
     */
    private val conversationAdapter by lazy {
        ConversationBindingAdapter().apply {
            onImageClickListener = {
                Bundle().also { bundle ->
                    bundle.putString("url", it)
                    ActionManager.fire(Action.QuestionImageDetailScreen, bundle)
                }
            }
        }
    }

    /**
     * Tapping a photo opens the pager detail screen with the whole task and the tapped position,
     * which follows the question-then-answer order.
     */
    private val photosAdapter by lazy {
        PhotosRecyclerAdapter().apply {
            setOnItemClickListener {
                Bundle().also { bundle ->
                    bundle.putSerializable("new_task_response", question)
                    bundle.putInt("position", it)
                    ActionManager.fire(Action.QuestionImagePagerDetailScreen, bundle)
                }
            }
        }
    }

    /**
     * Tapping courses toggles: a new course becomes selected and enables sending, tapping the
     * selected one clears it. For example with course 4 selected, tapping 9 selects 9, and tapping
     * 9 again clears it and the copy in the live data so it is not restored.
     */
    private val coursesAdapter by lazy {
        SelectableRecyclerAdapter<CourseResponse>().apply {
            setOnItemClickListener { item ->
                item.data?.also { data ->
                    if (selectedCourse != null) {
                        if (selectedCourse!!.id != data.id) {
                            enableButton()
                            selectedCourse = data
                            questionAnswerPostViewModel.chooseCourse(data)
                        } else {
                            disableButton()
                            selectedCourse = null
                            questionAnswerPostViewModel.chooseCourse(null)
                            questionAnswerPostViewModel.getCoursesLiveData().value?.data?.selectedCourse = null
                        }
                    } else {
                        enableButton()
                        selectedCourse = data
                        questionAnswerPostViewModel.chooseCourse(data)
                    }
                }
                this.selectItem(item)
            }
        }
    }

    /**
     * Clears camera data and marks the expiry dialog as shown; its button shows a loading dialog
     * and asks the server to time the question out, and the timeoutLiveData observer then hides
     * it.
     */
    private fun showQuestionExpireDialog() {
        cameraViewModel.clearData()
        questionAnswerPostViewModel.expiredDialogShow.postValue(true)
        context?.let { dialogContext ->
            dialogContext.showInformativeDialog(
                title = getString(R.string.assigned_question_timeout_modal_title),
                message = getString(R.string.assigned_question_timeout_modal_description),
                buttonText = getString(R.string.assigned_question_timeout_modal_cta_label),
                isDismissable = true,
                onPositiveButtonClick = {
                    this.showLoadingDialog(dialogContext)
                    questionAnswerPostViewModel.task?.id?.also { id ->
                        questionAnswerPostViewModel.timeoutQuestion(id)
                    }
                }
            )
        }
    }

    /**
     * Branches on the fixed option ids: 1 asks for reject confirmation, 2 and 3 clear both
     * selections and load report reasons or courses, which their observers put into rvReject.
     */
    private val rejectAdapter by lazy {
        SelectableRecyclerAdapter<RejectTypeResponse>().apply {
            setOnItemClickListener { item ->
                item.data?.also { data ->
                    if (data.id == 1) {
                        showRejectDialog()
                    } else if (data.id == 2) {
                        selectedReportType = null
                        selectedCourse = null
                        disableButton()
                        questionAnswerPostViewModel.getReportTypes()
                    } else if (data.id == 3) {
                        selectedReportType = null
                        selectedCourse = null
                        disableButton()
                        questionAnswerPostViewModel.fetchCourses(question?.questionId!!)
                    }
                }
                this.selectItem(item)
            }
        }
    }

    /**
     * Tapping a reason flips the isSelected flag on its data object; the last toggled-on reason
     * becomes selectedReportType and toggling it off clears it and disables sending.
     */
    private val questionReportAdapter by lazy {
        SelectableRecyclerAdapter<QuestionReportTypeResponse>().apply {
            setOnItemClickListener { item ->
                item.data?.also { data ->
                    data.isSelected = !data.isSelected
                    if (data.isSelected) {
                        enableButton()
                        this@QuestionAssigmentV3Fragment.selectedReportType =
                            data
                    } else {
                        disableButton()
                        this@QuestionAssigmentV3Fragment.selectedReportType =
                            null
                    }
                    questionAnswerPostViewModel.setSelectedReportType(selectedReportType)
                }

                this.selectItem(item)
            }
        }
    }

    /**
     * Confirming rejects the task and logs the event, and the questionRejectLiveData observer then
     * leaves the screen; cancelling clears the highlight and redraws the list.
     */
    private fun showRejectDialog() {
        context?.showInformativeDialog(
            title = getString(R.string.reject_an_answer_warning_message_title),
            message = getString(R.string.reject_an_answer_warning_message_description),
            positiveButtonText = getString(R.string.reject_a_follow_up_warning_message_cta_label),
            negativeButtonText = getString(R.string.reject_a_follow_up_warning_message_cancel_label),
            onPositiveButtonClick = {
                questionAnswerPostViewModel.task?.id?.also { id ->
                    questionAnswerPostViewModel.rejectQuestion(id)
                    setRejectEvent()
                }
            },
            onNegativeButtonClick = {
                rejectAdapter.resetSelectedItem()
                rejectAdapter.notifyDataSetChanged()
            }
        )
    }

    /**
     * Inflates the custom follow-up layout into a MaterialDialog; each button runs its callback
     * and then dismisses the dialog.
     */
    private fun Context.showFollowUpDialog(
        sendFollowUp: () -> Unit,
        sendNewAnswer: () -> Unit
    ) {
        val binding: DialogRoundedAlertFollowupBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_rounded_alert_followup,
                null,
                false
            )
        val alertDialog = MaterialDialog(this)

        binding.buttonFollowUpAnswer.onClick {
            sendFollowUp()
            alertDialog.dismiss()
        }

        binding.buttonNewAnswer.onClick {
            sendNewAnswer()
            alertDialog.dismiss()
        }

        alertDialog.setContentView(binding.root)
        alertDialog.show()
    }

    /**
     * Logs the assignment with the task's course name and grade; either may be null when the task
     * lacks them.
     */
    private fun setQuestionEvent() {
        val properties = Properties()
        val task = questionAnswerPostViewModel.task
        properties.putValue("course", task?.course?.name)
        properties.putValue("grade", task?.grade)
        trackEventTutorSegment("Tutor Assigned Question Received", properties)
    }

    /**
     * Logs the reject with the same course and grade properties as the assignment event.
     */
    private fun setRejectEvent() {
        val properties = Properties()
        val task = questionAnswerPostViewModel.task
        properties.putValue("course", task?.course?.name)
        properties.putValue("grade", task?.grade)
        trackEventTutorSegment("Tutor Question Reject Submitted", properties)
    }

    /**
     * The send button is toggled with every selection change so a request can only be sent with a
     * course or reason chosen.
     */
    private fun disableButton() {
        binding.btnSendReport.isEnabled = false
    }

    private fun enableButton() {
        binding.btnSendReport.isEnabled = true
    }
}
