/*
 * Shows the tutor's question inbox. The list comes from TutorInboxViewModel's inbox live data, and
 * the screen adds two filter radio groups, a shimmer loading state, an empty state, bank and email
 * banners, and a button that opens the assign page. Setup starts in onViewCreated: the fragment
 * registers on the process lifecycle, wires views and observers, then connects the socket. Most
 * behaviour reacts to live-data flags in the view model, and each handler clears its flag by
 * posting false or null so an event is handled once. For resident tutors, tutorCheckResident and
 * getChannelRoot route to the QA search or resident chat page, sometimes after a status update
 * call.
 */
package com.midalor.teacher.ui.home.inbox

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midalor.teacher.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.dataObserver
import com.midalor.data.local.inbox.BaseInboxEntity
import com.midalor.data.local.inbox.TutorInboxEntity
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.databinding.ItemQuestionInboxBinding
import com.midalor.databinding.LayoutEmptyStateBinding
import com.midalor.ext.adapterDataObserver
import com.midalor.ext.hasTutorAddAnyBankInfo
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.scrollListener
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.FragmentInboxBinding
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.ui.component.CommonRoomRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.engagement.EngagementPersonalizationWrapper
import com.midalor.util.engagement.RemoteVariables
import com.midalor.vm.TutorInboxViewModel
import com.midalor.vm.TutorMainViewModel
import com.segment.analytics.Properties
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as a LifecycleObserver on the whole process, not on the fragment, so onAppForegrounded runs
 * when the app comes to the foreground. It is registered in initializeFragment and removed in
 * onDestroy.
 */
class InboxFragment : BindingFragment<FragmentInboxBinding>(), LifecycleObserver {
    private val inboxViewModel: TutorInboxViewModel by viewModel()
    private val mainViewModel: TutorMainViewModel by viewModel()
    private val questionAnswerV3PostViewModel: QuestionAnswerV3PostViewModel by viewModel()
    /**
     * Built lazily once per fragment instance and kept across filter changes. Each row binds its
     * item to ItemQuestionInboxBinding as a BaseInboxEntity.
     */
    private val inboxAdapter by lazy {
        CommonRoomRecyclerAdapter<TutorInboxEntity>(
            com.midalor.R.layout.item_question_inbox,
            { binding, item ->
                (binding as ItemQuestionInboxBinding).inbox = item as BaseInboxEntity
            }).apply {
            setOnItemClickListener {
                // getListItem returns null when the position has no item, and ChatDetail is then
                // fired with a null uuid.
                ActionManager.fire(Action.ChatDetail, getListItem(it)?.uuid)
            }
            setOnBankItemClickListener {
                fillTheFormAction()
            }
            setOnEmailItemClickListener {
                ActionManager.fire(Action.TutorEmailVerification)
            }
        }
    }
    /**
     * The three boolean flags below are written by the teacher-info observer and by
     * updateBankInfoBanner.
     */
    var bannerItem: TutorInboxViewModel.BannerItem? = null
    var isBankInfoVisible = false
    /**
     * Cleared when the bank banner wins the banner order, so the bank and email banners are not
     * both marked visible by that path.
     */
    var isEmailInfoVisible = false
    var isEmailVerificationAllowed = false

    override fun onResume() {
        // Cleared before super.onResume. navigateToAnswerV3 sets it to true when it opens a task,
        // so coming back to the inbox resets it.
        inboxViewModel.setAnswersPageOpen(false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFragment()
    }

    private fun initializeFragment() {
        // When an observer is added to a lifecycle that is already started, it receives the missed
        // ON_START at once. So onAppForegrounded runs here too if the app is already in the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@InboxFragment)
        setStatusColor()
        initializeViews(binding)
        initializeObservers()
        // Runs after the observers are attached, so socket-driven live data already has its
        // handlers.
        inboxViewModel.connectSocket()
        EngagementPersonalizationWrapper.getInstance()?.clevertapApi?.resumeInAppNotifications()
    }

    private fun initializeViews(binding: FragmentInboxBinding) {
            initFilters(binding)
            setupRecyclerView(binding)

           binding.fabButtonInbox.onClick { navigateToAssignPage() }

        // The data loads start only after the filters and list are wired.
        inboxViewModel.fetchBannerData()
        inboxViewModel.getReceiveAssigned()
    }

    /**
     * Reads the resident type from the session profile, using an empty string when the profile or
     * resident info is missing. Type qa opens the task search page, followUp opens the resident
     * chat page and updates two flags, and unknown does nothing.
     */
    fun getChannelRoot() {
        val residentType = SessionManager.getTutorProfile()?.residentInfo?.residentType.orEmpty()
        when (ResidentType.getResidentType(residentType)) {
            ResidentType.qa -> {
                navigateToResidentTaskSearchPage(
                )
            }
            ResidentType.followUp -> {
                navigateToResidentChatPage(
                )
                // Posting false to the not-assigned flag stops its observer from running
                // tutorCheckResident again.
                inboxViewModel.getResidentTutorChatPage().postValue(true)
                inboxViewModel.getNotAssignedQuestion().postValue(false)
            }

            ResidentType.unknown -> {
            }
        }
    }

    /**
     * With no session profile nothing changes. A non-resident gets the normal filter and the
     * assign button. A resident gets the resident filter, has the button hidden and, only while
     * the not-assigned flag is true, is routed by type and status. For example, a followUp
     * resident whose status is "paused" gets the flag cleared and is sent through getChannelRoot
     * to the chat page.
     */
    private fun tutorCheckResident() {
            val tutorProfile = SessionManager.getTutorProfile()
        if (tutorProfile != null) {
            if (tutorProfile.isResident) {
                binding.layoutInboxFilter.visibility = View.GONE
                binding.scrollFilter.visibility = View.GONE
                binding.scrollFilterResident.visibility = View.VISIBLE
                // callOnClick runs only the view's click listener; it does not change the checked
                // state.
                binding.radioBtnAll.callOnClick()
                binding.fabButtonInbox.visibility = View.GONE
                val residentType = tutorProfile.residentInfo?.residentType.orEmpty()
                val residentTypeEnum = ResidentType.getResidentType(residentType)
                // The status string must equal an enum name exactly. A null or unmatched status
                // becomes unknown.
                val residentStatus = TeacherResidentStatus.values()
                    .firstOrNull { s -> s.name == tutorProfile.residentInfo?.status } ?: TeacherResidentStatus.unknown
                if (inboxViewModel.getNotAssignedQuestion().value == true) {
                    // This is a synchronous set, so later reads in this pass already see false.
                    // LiveData requires this to run on the main thread.
                    inboxViewModel.getNotAssignedQuestion().value = false
                    if (residentTypeEnum == ResidentType.qa) {
                        // For qa residents every status except inactive sends "stop", and there is
                        // no navigation on this path.
                        if (residentStatus != TeacherResidentStatus.inactive) inboxViewModel.tutorStuatusUpdate(
                            "stop"
                        )
                    } else {
                        when (residentStatus) {
                            TeacherResidentStatus.paused -> {
                                if (residentTypeEnum == ResidentType.followUp) {

                                    getChannelRoot()
                                }

                            }
                            // For non-qa types, active always routes through getChannelRoot, while
                            // paused routes only for followUp.
                            TeacherResidentStatus.active ->
                                getChannelRoot()
                            TeacherResidentStatus.inactive,
                            TeacherResidentStatus.unknown -> {
                            }

                        }

                    }


                }
            } else {
                binding.fabButtonInbox.visibility = View.VISIBLE
                binding.scrollFilter.visibility = View.VISIBLE
                binding.scrollFilterResident.visibility = View.GONE
            }
        }
    }

    /**
     * Reads a remote variable that defaults to "bank". Callers compare the result with "bank" and
     * "mail".
     */
    private fun orderOfInboxBanner(): String =
        RemoteVariables.getVariable("order_of_inbox_banner", "bank")

    /**
     * Driven by the show-animation observer. It makes the shimmer container visible and gives
     * every child of its four rows a new GradientAnimationDrawable, which it then starts.
     */
    fun animationShimmerStart() {
        binding.shimmerPathList.layoutShimmerContent.visibility = View.VISIBLE
        binding.shimmerPathList.layoutShimmerContentOne.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.start()
        }
        binding.shimmerPathList.layoutShimmerContentTwo.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.start()
        }
        binding.shimmerPathList.layoutShimmerContentThree.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.start()
        }
        binding.shimmerPathList.layoutShimmerContentFour.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.start()
        }

    }

    /**
     * Reverse of animationShimmerStart: hides the container and, for every child of the four rows,
     * sets a drawable and stops it.
     */
    fun disableAnimation() {
        binding.shimmerPathList.layoutShimmerContent.visibility = View.GONE
        binding.shimmerPathList.layoutShimmerContentOne.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.stop()
        }
        binding.shimmerPathList.layoutShimmerContentTwo.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.stop()
        }
        binding.shimmerPathList.layoutShimmerContentThree.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.stop()
        }
        binding.shimmerPathList.layoutShimmerContentFour.children.forEach {
            it.setBackground(GradientAnimationDrawable())
            val gradientAnimationDrawable = it.background as GradientAnimationDrawable
            gradientAnimationDrawable.stop()
        }
    }

    /**
     * Called once from initializeViews and again every time a filter radio becomes checked. Each
     * call rebinds the adapter to the view model's inbox live data and refreshes the empty state,
     * both right away and on every adapter data change.
     */
    private fun setupRecyclerView(binding: FragmentInboxBinding) {
        inboxAdapter.setLiveData(viewLifecycleOwner, inboxViewModel.getInboxLiveData())
        inboxAdapter.adapterDataObserver { binding.emptyStateLayout.showEmptyLayout() }
        binding.emptyStateLayout.showEmptyLayout()
        binding.rvInbox.apply {
            itemAnimator = null
            adapter = inboxAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The first callback shrinks or extends the button based on its boolean argument. The
            // second requests older inbox items when it reports true.
            scrollListener(requireContext(), {
                if (it) binding.fabButtonInbox.shrink()
                else binding.fabButtonInbox.extend()
            }) {
                if (it) {
                    inboxViewModel.getOlderInboxItems()
                }
            }
        }
    }

    private fun initializeObservers() {
        // Posting true makes the teacher-info observer below run once it is attached. That
        // observer posts false when it finishes.
        if (SessionManager.getTutorProfile() != null) {
            inboxViewModel.getTeacherUserInfo().postValue(true)
        }
        inboxViewModel.getShowAnimation().observe(viewLifecycleOwner) { show ->
            if (show) {
                animationShimmerStart()
            } else {
                disableAnimation()
            }
        }

        inboxViewModel.getAssignQuestionLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                // A task with a missing or zero duration is not opened, but it is still cleared.
                // For example, duration 0 leads only to the null post.
                if ((it.duration?.duration ?: 0L) > 0L) navigateToAnswerV3(it)
                // Clearing with null stops the same task from being handled again when the
                // observer re-attaches.
                inboxViewModel.getAssignQuestionLiveData().postValue(null)
            }
        }

        inboxViewModel.getTeacherBankAccountBannerLiveData().observe(viewLifecycleOwner,
            dataObserver {
                // Responses whose data is null are ignored.
                it.data?.let { bannerItem ->
                    updateBankInfoBanner(bannerItem)
                }

            }
        )

        inboxViewModel.getSocketConnectionFailedData().observe(viewLifecycleOwner,
            dataObserver {
                // Reports each socket connection failure as an analytics event, with the failure
                // data under "fail_reason".
                trackEventTutorSegment(
                    "${app.name} Socket Connection Failed",
                    Properties().apply {
                        putValue(
                            "fail_reason",
                            it.data
                        )
                    })
            }
        )
        // A null count is ignored. A count of 0 disables the button; any other count enables it.
        // For example, 3 gives an enabled, extended button whose label is formatted with "3".
        inboxViewModel.getQueueCountLiveData().observe(viewLifecycleOwner) { queueCount ->
            if (queueCount != null) {
                binding.fabButtonInbox.extend()
                binding.fabButtonInbox.isEnabled = queueCount != 0
                binding.fabButtonInbox.text = getString(
                    R.string.plus_button_with_available_questions_label_text,
                    queueCount.toString()
                )
            }
        }
        inboxViewModel.getTeacherUserInfo()
            .observe(viewLifecycleOwner) { teacherUserInfo ->
                if (teacherUserInfo) {
                    val tutorProfile = SessionManager.getTutorProfile()
                    if (tutorProfile != null) {
                        if (!tutorProfile.isResident) {
                            // Only non-resident tutors connect the queue socket, which matches the
                            // queue count used on the assign button.
                            inboxViewModel.connectQueueSocket()
                        }

                        // A verified email hides the email banner. An unverified email shows it
                        // only when the remote flag is on (default true) and the banner order is
                        // "mail". A null value leaves the flag unchanged.
                        val isEmailVerify = tutorProfile.isEmailVerified
                        if (isEmailVerify != null) {
                            if (isEmailVerify) {
                                isEmailInfoVisible = false
                            } else if (RemoteVariables.getVariable("enable_mail_verification_banner", true)) {
                                if (orderOfInboxBanner() == "mail") {
                                    isEmailInfoVisible = true
                                }
                            }
                        }
                        val isEmailVerifyAllowed = tutorProfile.isEmailVerificationAllowed
                        if (isEmailVerifyAllowed != null) {
                                isEmailVerificationAllowed = isEmailVerifyAllowed
                        }

                        // This is a one-shot flag. It is cleared and persisted right away, so the
                        // banner update and the toast happen once per sent verification email.
                        if (tutorProfile.isEmailVerificationSent) {
                            isEmailInfoVisible = true
                            tutorProfile.isEmailVerificationSent = false
                            SessionManager.persistTutorResidentInfo(tutorProfile)

                            showUndoToast()
                        }
                    }
                    // Runs before this observer clears its own trigger flag.
                    tutorCheckResident()
                    inboxViewModel.getTeacherUserInfo().postValue(false)
                }
            }


        // postValue is deferred, so the flag still reads true inside tutorCheckResident and its
        // routing branch runs. tutorCheckResident then clears the flag synchronously.
        inboxViewModel.getNotAssignedQuestion().observe(viewLifecycleOwner) {
            if (it) {
                inboxViewModel.getNotAssignedQuestion().postValue(false)
                tutorCheckResident()

            }
        }
        inboxViewModel.getPushDeepLinkData().observe(viewLifecycleOwner) {
            it?.let {
                // On the chat screen the app goes back first and fires the deep-link action inside
                // the delay(1000) block. On any other screen the action fires at once.
                if (findNavController().currentDestination?.label == "ChatFragment") {
                    ActionManager.fire(Action.Back)
                    delay(1000) {
                        ActionManager.fire(it.action, it.extras)
                    }
                } else {
                    ActionManager.fire(it.action, it.extras)
                }
                // Consumed with null, so the same deep link is not fired again.
                inboxViewModel.getPushDeepLinkData().postValue(null)
            }
        }
    }

    private fun showUndoToast() {
        binding.apply {
            // The visibility check stops a second call from resetting the text or scheduling
            // another hide while the toast is showing. The toast hides inside the delay(3000)
            // block.
            if (toastView.visibility != View.VISIBLE) {
                toastView.visibility = View.VISIBLE
                toastDesc.text =
                    getString(R.string.verification_email_successfully_sent_alert_text)
                delay(3000) {
                    toastView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires two radio groups: all/pending/followUp for regular tutors and all/like/dislike for
     * residents. A change in either group sets the view model filter and calls setupRecyclerView
     * again.
     */
    private fun initFilters(binding: FragmentInboxBinding) {
        binding.radioAll.onClick { scrollUp() }
        binding.radioPending.onClick { scrollUp() }
        binding.radioFollowUp.onClick { scrollUp() }
        binding.layoutInboxFilter.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The isChecked guard reacts only to the button that is now checked.
                R.id.radioAll -> if (binding.radioAll.isChecked) {
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.ALL)
                    setupRecyclerView(binding)
                }
                R.id.radioPending -> if (binding.radioPending.isChecked) {
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.PENDING)
                    setupRecyclerView(binding)
                }
                R.id.radioFollowUp -> if (binding.radioFollowUp.isChecked) {
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.FOLLOWUP)
                    setupRecyclerView(binding)
                }
            }
        }
        binding.radioBtnAll.onClick { scrollUp() }
        binding.radioBtnLike.onClick { scrollUp() }
        binding.radioBtnDislike.onClick { scrollUp() }

        binding.layoutInboxFilterResident.setOnCheckedChangeListener { _, checkedId ->
            binding.radioBtnAll.text = ""
            binding.radioBtnLike.text = ""
            binding.radioBtnDislike.text = ""
            when (checkedId) {
                R.id.radioBtnAll -> if (binding.radioBtnAll.isChecked) {
                    binding.radioBtnAll.text = getString(R.string.inbox_filter_status_all_label)
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.ALL)
                    setupRecyclerView(binding)
                }
                R.id.radioBtnLike -> if (binding.radioBtnLike.isChecked) {
                    binding.radioBtnLike.text =
                        getString(R.string.inbox_filter_status_liked_label)
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.LIKE)
                    setupRecyclerView(binding)
                }
                R.id.radioBtnDislike -> if (binding.radioBtnDislike.isChecked) {
                    binding.radioBtnDislike.text =
                        getString(R.string.inbox_filter_status_disliked_label)
                    inboxViewModel.setSelectedFilter(TutorInboxViewModel.Filter.DISLIKE)
                    setupRecyclerView(binding)
                }
            }
            // Unlike the regular group, this group always scrolls up after a change, whichever id
            // was reported.
            scrollUp()
        }
    }

    private fun scrollUp() {
        // The scroll and the empty-state refresh run inside a delay block, not inline.
        delay {
            binding.rvInbox.scrollToPosition(0)
            binding.emptyStateLayout.showEmptyLayout()
        }
    }

    /**
     * Gets the visible question count from the view model through a callback. A count of 0 shows
     * the empty layout with the icon and texts for the current filter; any other count hides it.
     */
    private fun LayoutEmptyStateBinding.showEmptyLayout() {
        inboxViewModel.getInboxVisibleQuestionCount {
            val isEmpty = it == 0
            root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (isEmpty) {
                when (inboxViewModel.getSelectedFilter()) {
                    // ALL does not call setIsIconBackgroundTransparent, so it keeps whatever value
                    // that setting had before.
                    TutorInboxViewModel.Filter.ALL -> {
                        setEmptyIcon(com.midalor.R.drawable.ic_tutor_mailbox)
                        setTitleText(getString(R.string.question_inbox_empty_state_title))
                        setDescriptionText(getString(R.string.question_inbox_empty_state_description))
                    }
                    TutorInboxViewModel.Filter.PENDING -> {
                        setEmptyIcon(com.midalor.R.drawable.ic_empty_pending)
                        setTitleText(getString(R.string.inbox_filter_status_waiting_feedback_empty_state_title))
                        setDescriptionText(getString(R.string.inbox_filter_status_waiting_feedback_empty_state_description))
                        setIsIconBackgroundTransparent(true)
                    }
                    TutorInboxViewModel.Filter.FOLLOWUP -> {
                        setEmptyIcon(com.midalor.R.drawable.ic_empty_requested)
                        setTitleText(getString(R.string.inbox_filter_status_in_follow_up_empty_state_title))
                        setDescriptionText(getString(R.string.inbox_filter_status_in_follow_up_empty_state_description))
                        setIsIconBackgroundTransparent(true)
                    }
                    TutorInboxViewModel.Filter.LIKE -> {
                        setEmptyIcon(R.drawable.ic_empty_liked)
                        setTitleText(getString(R.string.inbox_filter_status_liked_empty_state_title))
                        setDescriptionText(getString(R.string.inbox_filter_status_liked_empty_state_description))
                        setIsIconBackgroundTransparent(true)

                    }
                    TutorInboxViewModel.Filter.DISLIKE -> {
                        setEmptyIcon(R.drawable.ic_empty_disliked)
                        setTitleText(getString(R.string.inbox_filter_status_disliked_empty_state_title))
                        setDescriptionText(getString(R.string.inbox_filter_status_disliked_empty_state_description))
                        setIsIconBackgroundTransparent(true)
                    }
                }
            }
        }

    }


    /**
     * Changes the visibility flags only when the banner is incomplete and the remote flag is on
     * (default true). With order "bank" the bank banner shows and the email banner is hidden; with
     * any other order the bank banner is hidden and the email flag is untouched.
     */
    private fun updateBankInfoBanner(bannerItem: TutorInboxViewModel.BannerItem) {
        val isBankInfoUpdateBanner = RemoteVariables.getVariable("enable_bank_update_banner", true)

        with(bannerItem) {
            if (!bannerItem.isCompleted && isBankInfoUpdateBanner) {
                if (orderOfInboxBanner() == "bank") {
                    this@InboxFragment.isBankInfoVisible =true
                    this@InboxFragment.isEmailInfoVisible=false
                } else {
                    this@InboxFragment.isBankInfoVisible = false
                }
            }
        }

        // The empty state is told a banner exists whenever the banner is incomplete, even when the
        // remote flag turns it off.
        binding.emptyStateLayout.setHasBanner(!bannerItem.isCompleted)
    }

    private fun fillTheFormAction() {
        trackEventTutorSegment("Tutor Bank Account Redirection Banner Tapped")
        // A tutor with no bank info is sent to the earning briefing. Otherwise the tutor goes to
        // the bank account status page.
        if (!hasTutorAddAnyBankInfo(SessionManager.getTutorProfile()))
            ActionManager.fire(Action.EarningBriefing)
        else
            ActionManager.fire(Action.BankAccountStatus)
    }
    private fun navigateToAssignPage() {
        ActionManager.fire(Action.TutorAssign, Bundle().apply {
            // Every navigation from this screen passes redirect_from_home set to true.
            putBoolean("redirect_from_home", true)
        })
    }

    private fun navigateToResidentChatPage() {
        val tutorProfile = SessionManager.getTutorProfile()
        // The status is null when the profile, resident info or status is missing, and no status
        // update is sent then.
        val residentStatus = tutorProfile?.residentInfo?.status?.let {
            TeacherResidentStatus.values().firstOrNull { s -> s.name == it } ?: TeacherResidentStatus.unknown
        }
        if (residentStatus != null) {

            when (residentStatus) {
                TeacherResidentStatus.inactive -> {
                    // Only an inactive resident triggers "start" here. All other statuses go
                    // straight to the navigation step.
                    inboxViewModel.tutorStuatusUpdate("start")
                }
                TeacherResidentStatus.unknown -> {
                }
                else -> {
                }
            }
        }

        // Navigates only while the inbox is the current destination, so repeated triggers from
        // another screen do not push the page again.
        if (findNavController().currentDestination?.label == "InboxFragment")

            ActionManager.fire(Action.TutorResidentChat, Bundle().apply {
                putBoolean("redirect_from_home", true)
            })

    }

    /**
     * Only an active resident is navigated, and only from the inbox. A paused resident sends
     * "resume", an inactive one sends "start", and unknown or missing statuses do nothing.
     */
    private fun navigateToResidentTaskSearchPage() {
        val tutorProfile = SessionManager.getTutorProfile()
          val residentStatus = tutorProfile?.residentInfo?.status?.let {
            TeacherResidentStatus.values().firstOrNull { s -> s.name == it } ?: TeacherResidentStatus.unknown
        }
        if (residentStatus != null) {

            when (residentStatus) {
                TeacherResidentStatus.active -> {
                    if (findNavController().currentDestination?.label == "InboxFragment"
                    )

                        ActionManager.fire(Action.TutorResidentQASearch, Bundle().apply {
                            putBoolean("redirect_from_home", true)
                        })
                }
                TeacherResidentStatus.paused -> {
                    inboxViewModel.tutorStuatusUpdate("resume")
                }
                TeacherResidentStatus.inactive -> {
                    inboxViewModel.tutorStuatusUpdate("start")
                }
                TeacherResidentStatus.unknown -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this@InboxFragment)
        super.onDestroy()
    }


    /**
     * A null task is ignored. A channel whose status is "pending_chat" opens the chat and returns.
     * Otherwise work happens only when the task id differs from the stored one. For example, with
     * 42 stored, task 42 does nothing, while task 43 stores 43 and opens it.
     */
    private fun navigateToAnswerV3(taskResponse: NewTaskResponse?) {
        AndroidSchedulers.mainThread().let {
            if (taskResponse != null) {

                inboxViewModel.setAnswersPageOpen(true)
                if (taskResponse.channel?.isNotNull() == true) {
                    if (taskResponse.channel?.status == "pending_chat") {
                        ActionManager.fire(Action.ChatDetail, taskResponse.channel?.uuid)
                        return
                    }
                }

                if (inboxViewModel.getTaskId() != taskResponse.id) {
                    // A null id is stored as 0.
                    inboxViewModel.setTaskId(taskResponse.id ?: 0)
                    if (findNavController().currentDestination?.label == "ResidentQASearchFragment"
                    )
                        // On the resident QA search screen the task is posted back to the assign
                        // live data instead of being opened. The stored id now matches, so a
                        // second pass through here does nothing.
                        inboxViewModel.getAssignQuestionLiveData().postValue(taskResponse)
                    else {
                        // The task is handed to the post view model before the action fires, so
                        // the answer screen can read it.
                        questionAnswerV3PostViewModel.task = taskResponse
                        ActionManager.fire(
                            Action.TutorAssignQuestion
                        )
                    }
                }
            }
        }
    }

    /**
     * Called on each process ON_START, including the catch-up event at registration, to request
     * the system time from the main view model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        mainViewModel.getSystemTime()
    }


}
