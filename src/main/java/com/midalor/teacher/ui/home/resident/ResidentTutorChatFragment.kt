/*
 * Runs the resident tutor's live session screen: it switches the tutor between resumed and paused
 * through the view model, lists the assigned inbox chats, counts the elapsed active time and draws
 * the bonus and campaign progress sections. onResume connects the socket and requests the inbox,
 * and the LiveData observers set up in initializeObservers react to status update results, bonus
 * components, campaigns and earnings. The resident status lives in SessionManager's tutor profile.
 * The status observer writes each server result there before calling timerStart, which reads it
 * back, as do adapterItemCheck and the toggle setup. While the view model's isShowInfo is set, an
 * info overlay is shown and showInfoCheckConnection polls until the status becomes active or
 * paused.
 */
package com.midalor.teacher.ui.home.resident

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.TipInstantObject
import com.midalor.data.local.earn.CampaignModel
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.local.inbox.TutorInboxEntity
import com.midalor.data.remote.model.response.TeacherResidentInfo
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.data.socket.BaseEmit
import com.midalor.databinding.ItemQuestionInboxBinding
import com.midalor.ext.adapterDataObserver
import com.midalor.ext.disposable
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.plusAssign
import com.midalor.ext.rotateAnimation
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentResidentTutorChatBinding
import com.midalor.teacher.ui.home.earn.CampaignAdapter
import com.midalor.teacher.ui.home.earn.LikeRewardedAdapter
import com.midalor.teacher.ui.home.earn.QuestionRewardedAdapter
import com.midalor.teacher.ui.home.earn.SpecificHoursAdapter
import com.midalor.teacher.ui.home.resident.adapter.ResidentSessionAdapter
import com.midalor.teacher.ui.home.resident.adapter.TutorInfoAdapter
import com.midalor.teacher.ui.home.resident.summary.BonusRewardedStatus
import com.midalor.ui.binding.bindSrcCompat
import com.midalor.ui.component.CommonRoomRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.StudentDateHelper
import com.midalor.vm.TutorInboxViewModel
import com.segment.analytics.Properties

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also observes the process lifecycle, since it is registered on ProcessLifecycleOwner in
 * onCreate, so the annotated ON_START and ON_PAUSE handlers follow the whole app going to
 * foreground or background, not this fragment's own lifecycle.
 */
class ResidentTutorChatFragment : BindingFragment<FragmentResidentTutorChatBinding>(), LifecycleObserver {

    private val residentTutorChatViewModel: ResidentTutorChatViewModel by viewModel()
    private val inboxViewModel: TutorInboxViewModel by viewModel()
    /**
     * Emits right away and then once per second; every subscription is added to disposable, so
     * clearing disposable stops the duration counter.
     */
    var timerObservable: Observable<Long> = Observable.interval(0, 1, TimeUnit.SECONDS)
    /**
     * Active time in milliseconds, summed over residentInfo states. Zero means not yet computed,
     * which is the only case where timerStart sums it itself. Example: states 10:00 to 10:20 and
     * 10:30 still open at 10:45 give 20 + 15 minutes = 2,100,000 ms.
     */
    var longTimer: Long = 0
    /**
     * These four lists are replaced with the targets of the matching bonus section on each
     * bonusComponentModel emission.
     */
    var spesificHourList = ArrayList<RewardedCount>()
    var earnList = ArrayList<RewardedCount>()
    var likedList = ArrayList<RewardedCount>()
    var sessionList = ArrayList<RewardedCount>()
    var bonusCampaignList = ArrayList<CampaignModel>()
    /**
     * Set by the process ON_PAUSE event and consumed by the next ON_START, so the status is
     * re-requested only after a real background trip.
     */
    var isAppBackground = false
    /**
     * Inbox size captured when the toggle is pressed; the inactive branch of the status observer
     * compares the server's chat count with it to detect chats that arrived meanwhile.
     */
    var countOfInbox: Int = 0

    /**
     * Makes the delayed polling call checkTutorResidentSession only on its first run.
     */
    var isFirstTimeOpen = true
    /**
     * Sent as the "source" property of the pause failure analytics event; the cancel button sets
     * it to the pause process value and a toggle pause resets it.
     */
    var source: String = "Lobby Screen"

    /**
     * Holds only the polling callbacks of showInfoCheckConnection, so onDestroyView can drop them
     * before they touch a destroyed binding.
     */
    private val infoCheckHandler = Handler(Looper.getMainLooper())

    private val specificHoursAdapter by lazy { SpecificHoursAdapter() }
    private val questionRewardedAdapter by lazy { QuestionRewardedAdapter() }
    private val likeRewardedAdapter by lazy { LikeRewardedAdapter() }
    private val residentSessionAdapter by lazy { ResidentSessionAdapter() }
    private val campaignAdapter by lazy {
        CampaignAdapter().apply {
            onDismissItemClickListener = {

            }
            onClaimItemClickListener = {

            }
            onJoinItemClickListener = {

            }
        }
    }

    /**
     * Binds each TutorInboxEntity into the inbox item layout; a tap fires ChatDetail with the
     * entity's uuid, which is null when no item is found at that position.
     */
    private val inboxAdapter by lazy {
        CommonRoomRecyclerAdapter<TutorInboxEntity>(
            layoutId = com.midalor.R.layout.item_question_inbox,
            bindViews = { v, i -> (v as ItemQuestionInboxBinding).inbox = i }
        ).apply {
            setOnItemClickListener { position ->
                val entity = getListItem(position)
                ActionManager.fire(Action.ChatDetail, entity?.uuid)
            }
        }
    }

    /**
     * When the info overlay is not active, reconnects the socket (disconnecting first so only one
     * connection stays open), requests the inbox and refreshes the timer. The loading dialog shown
     * here is hidden by the bonusComponentModel or teacherStatus observer. While the overlay is
     * active, showInfoCheckConnection does the connecting instead.
     */
    override fun onResume() {
        if (!residentTutorChatViewModel.isShowInfo) {
            residentTutorChatViewModel.disconnectSocket()
            residentTutorChatViewModel.connectSocket()
            inboxViewModel.getTutorInbox(BaseEmit())

            timerStart()

            showLoadingDialog(requireContext())

        }
        super.onResume()
    }

    override fun onDestroyView() {
        infoCheckHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Undoes the process observer registration made in onCreate and closes the socket.
     */
    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        residentTutorChatViewModel.disconnectSocket()
        super.onDestroy()
    }

    /**
     * Views and adapters are set up before observers so data that arrives is bound to attached
     * adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(binding)
        initializeObservers(binding)
    }

    /**
     * Status strings are matched to TeacherResidentStatus by enum name, so an unknown or empty
     * status matches nothing and leaves the toggle unselected.
     */
    private fun initializeViews(binding: FragmentResidentTutorChatBinding) = with(binding) {
        val sessionStatus =
            SessionManager.getTutorProfile()?.residentInfo?.status ?: ""
        if (TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } == TeacherResidentStatus.active) {
            buttonActive.isSelected = true
        }
        setupRecyclerView(binding)

        // Back navigation is swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
        // Records the inbox size, disables cancel and swaps the toggle for a spinner until the
        // statusLiveData observer restores them. The selection is flipped before the request, so
        // the new state picks it: selected sends "resume", unselected sends "pause".
        buttonActive.onClick {
            countOfInbox = inboxAdapter.currentList?.size ?: 0
            cancelButton.isEnabled = false
            cancelButton.background = requireContext().getDrawable(R.drawable.bg_disable_button)
            buttonActive.isSelected = !buttonActive.isSelected
            buttonActive.visibility = View.INVISIBLE
            newassigmentLoadingImage.visibility = View.VISIBLE
            newassigmentLoadingImage.rotateAnimation()
            if (buttonActive.isSelected) {
                residentTutorChatViewModel.tutorStuatusUpdate("resume")
            } else {
                source = "Lobby Screen"
                residentTutorChatViewModel.tutorStuatusUpdate("pause")
            }

        }

        tvNewAssigments.onClick {
            ActionManager.fire(
                Action.ReferralDetail,
                getString(R.string.instant_follow_up_online_new_assignment_info_screen_description)
            )
        }

        // Pausing from here is allowed only with an empty inbox. The close overlay stays visible
        // while the request runs, which tells the status observer that the pause came from this
        // button. With chats open, only a warning dialog is shown.
        cancelButton.onClick {
            if (inboxAdapter.currentList.isNullOrEmpty()) {
                sessionCloseLayout.isVisible = true
                sessionCloseImage.rotateAnimation()
                source = "Session Pause Process Screen"
                // A local Handler is used here rather than infoCheckHandler, so the
                // removeCallbacksAndMessages call in onDestroyView does not remove this delayed
                // pause.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    residentTutorChatViewModel.tutorStuatusUpdate("pause")

                }, 2000)

            } else {
                requireContext().showInformativeDialog(
                    getString(R.string.instant_follow_up_online_active_chat_warning_popup_title),
                    getString(R.string.instant_follow_up_online_active_chat_warning_popup_description),
                    R.drawable.ic_error_resident_chat,
                    getString(R.string.instant_follow_up_new_assignment_modal_cta_label),
                )
            }
        }
        loadingImage.rotateAnimation()
        residentTutorChatViewModel.getRandomIcon { courseIcon.bindSrcCompat(it) }

        // The earnings tab is made visible only when the country config flag is true; a missing
        // country or config counts as false and leaves the layout's visibility unchanged.
        SessionManager.getCountry().let {
            val isOnlineEnable = it?.config?.isTutorEarningVisible ?: false
            if (isOnlineEnable) {
                tvTabEarn.isVisible = true

            }
        }

    }


    /**
     * Tears down the socket and opens the summary screen, passing activityId as a string.
     */
    fun closeView() {
        residentTutorChatViewModel.disconnectSocket()
        residentTutorChatViewModel.onCleared()
        ActionManager.fire(Action.ResidentSummary, residentTutorChatViewModel.activityId.toString())
    }

    // Re-checks every 3 seconds until the resident session is active or paused
    fun showInfoCheckConnection() {
        // The delayed block re-reads status from the tutorProfile captured at the start of this
        // call, while each recursive call in its else branch fetches the profile again. Any
        // exception is logged to Crashlytics and ends the polling, because nothing is rescheduled
        // from the catch.
        try {
            val tutorProfile = SessionManager.getTutorProfile()
            val sessionStatus =
                tutorProfile?.residentInfo?.status
                    ?: ""
            var statusValue = TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } ?: TeacherResidentStatus.unknown
            // Once active or paused, the socket is reconnected, the overlay hidden and isShowInfo
            // cleared, so later onResume calls take the normal connect path.
            if (statusValue == TeacherResidentStatus.active || statusValue == TeacherResidentStatus.paused) {
                residentTutorChatViewModel.disconnectSocket()
                residentTutorChatViewModel.connectSocket()
                inboxViewModel.getTutorInbox(BaseEmit())
                binding.infoLayout.visibility = View.GONE
                residentTutorChatViewModel.isShowInfo = false

                if (statusValue == TeacherResidentStatus.active) {
                    binding.buttonActive.isSelected = true
                }
                timerStart()
            } else {
                val handler = infoCheckHandler
                // Waits 3 * SECOND_IN_MILLIS = 3000 ms before checking again.
                handler.postDelayed({
                    if (isFirstTimeOpen) {
                        isFirstTimeOpen = false
                        residentTutorChatViewModel.checkTutorResidentSession()
                    }
                    val sessionStatus =
                        tutorProfile?.residentInfo?.status
                            ?: ""
                    statusValue = TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } ?: TeacherResidentStatus.unknown
                    if (statusValue == TeacherResidentStatus.active || statusValue == TeacherResidentStatus.paused) {
                        residentTutorChatViewModel.disconnectSocket()
                        residentTutorChatViewModel.connectSocket()
                        inboxViewModel.getTutorInbox(BaseEmit())
                        binding.infoLayout.visibility = View.GONE
                        residentTutorChatViewModel.isShowInfo = false
                        if (statusValue == TeacherResidentStatus.active) {
                            binding.buttonActive.isSelected = true
                        }
                    } else {
                        // Reschedules through the handler, so the repetition runs as separate
                        // posted messages and does not grow the call stack.
                        showInfoCheckConnection()
                    }
                }, 3 * DateUtils.SECOND_IN_MILLIS)

            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }
    }

    private fun initializeObservers(binding: FragmentResidentTutorChatBinding) {

        // The overlay tips come from a Remote Config JSON string parsed by Gson into
        // TipInstantObject; null tips leave the info list empty.
        if (residentTutorChatViewModel.isShowInfo) {
            binding.infoLayout.visibility = View.VISIBLE
            binding.infoLoadingImage.rotateAnimation()
            val value =
                FirebaseRemoteConfig.getInstance().getString("resident_qa_tutor_session_start")
            val tipObject = Gson().fromJson(value, TipInstantObject::class.java)
            val tips = tipObject.tips
            if (tips != null) {
                instantInfoAdapter.setList(tips)
            }
            binding.rvInstantInfo.adapter = instantInfoAdapter
            binding.rvInstantInfo.layoutManager = LinearLayoutManager(requireContext())
            showInfoCheckConnection()
        }


        // Rebuilds the campaign list on each emission: every participated active campaign gets
        // layout type 1, and only those whose endTime is still after now are kept. Null data gives
        // an empty list.
        residentTutorChatViewModel.campaignModel.observe(viewLifecycleOwner, {
            bonusCampaignList = ArrayList()
            it.data?.participatedActiveCampaigns?.onEach { model -> model.setLayoutType(1) }
                ?.filter {
                Calendar.getInstance().time.before(
                    it.endTime
                )
            }?.let {
                bonusCampaignList.addAll(it)
            }



            binding.layoutEarnSection.rvCampaign.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            campaignAdapter.setList(bonusCampaignList)
        })
        // For each of the four section types, the first entry whose type maps to it is shown, or
        // the section is hidden. Each grid gets one column per target, at least 1, because
        // GridLayoutManager rejects a span count below 1. Example: 3 targets give 3 columns in one
        // row, 0 targets give 1 column.
        residentTutorChatViewModel.bonusComponentModel.observe(viewLifecycleOwner, {
            hideLoadingDialog()
            val earnSection = residentTutorChatViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.EarnSection
            }
            if (earnSection != null) {
                binding.layoutEarnSection.constraintRewarded.visibility = View.VISIBLE
                earnList = earnSection.targets ?: ArrayList()
                binding.layoutEarnSection.rvRewarded.layoutManager = GridLayoutManager(requireContext(), earnList.size.coerceAtLeast(1))
                binding.layoutEarnSection.tvRewardedCount.text = "${earnSection.current ?: 0}"
                questionRewardedAdapter.setList(earnList, earnSection.current ?: 0)

            } else {
                binding.layoutEarnSection.constraintRewarded.visibility = View.GONE
            }

            val likeSection = residentTutorChatViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.LikeSection
            }
            if (likeSection != null) {
                binding.layoutEarnSection.constraintLiked.visibility = View.VISIBLE
                likedList = likeSection.targets ?: ArrayList()
                binding.layoutEarnSection.rvLikeRewarded.layoutManager = GridLayoutManager(requireContext(), likedList.size.coerceAtLeast(1))
                binding.layoutEarnSection.tvLikeRewardedCount.text = "${likeSection.current ?: 0}"
                likeRewardedAdapter.setList(likedList, likeSection.current ?: 0)

            } else {
                binding.layoutEarnSection.constraintLiked.visibility = View.GONE
            }

            val sessionSection = residentTutorChatViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.NewSessionSection
            }

            if (sessionSection != null) {
                binding.layoutEarnSection.constraintSession.visibility = View.VISIBLE
                sessionList = sessionSection.targets ?: ArrayList()
                binding.layoutEarnSection.rvSession.layoutManager = GridLayoutManager(requireContext(), sessionList.size.coerceAtLeast(1))
                // Session and specific-hours counts are formatted as time by StudentDateHelper,
                // while the earn and like counts are shown as plain numbers.
                binding.layoutEarnSection.tvSessionCount.text = StudentDateHelper.getRewardedTitleTime(requireContext(), sessionSection.current ?: 0)
                residentSessionAdapter.setList(sessionList, sessionSection.current ?: 0)

            } else {
                binding.layoutEarnSection.constraintSession.visibility = View.GONE

            }

            val specificSection = residentTutorChatViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.SpecificHoursSection
            }



            if (specificSection != null) {
                binding.layoutEarnSection.layoutEarnSpesificHour.constraintSpesificHours.visibility = View.VISIBLE
                spesificHourList = specificSection.targets ?: ArrayList()
                binding.layoutEarnSection.layoutEarnSpesificHour.rvSpesificHours.layoutManager = GridLayoutManager(requireContext(), spesificHourList.size.coerceAtLeast(1))
                binding.layoutEarnSection.layoutEarnSpesificHour.tvSpesificCount.text = StudentDateHelper.getRewardedTitleTime(requireContext(), specificSection.current ?: 0)
                // Fills the section's startTime and endTime, in that order, into the duration
                // target format string.
                binding.layoutEarnSection.layoutEarnSpesificHour.tvSpesificDetail.text =
                    String.format(getString(R.string.earn_screen_daily_new_assignment_specific_duration_target_title), specificSection.startTime, specificSection.endTime)
                specificHoursAdapter.setList(spesificHourList, specificSection.current ?: 0)

            } else {
                binding.layoutEarnSection.layoutEarnSpesificHour.constraintSpesificHours.visibility = View.GONE

            }




            scrollUp()
        })


        // On success the toggle and cancel button are restored, and the server's residentInfo is
        // persisted into the stored profile before any timerStart call, which reads the status
        // from there. A missing activityId becomes 1.
        residentTutorChatViewModel.statusLiveData.observe(viewLifecycleOwner, {
            it?.let { result ->
                if (result.status == Status.SUCCESS) {
                    binding.buttonActive.isVisible = true
                    binding.newassigmentLoadingImage.visibility = View.GONE
                    binding.cancelButton.isEnabled = true
                    binding.cancelButton.background = requireContext().getDrawable(com.midalor.R.drawable.bg_circle_red)
                    SessionManager.getTutorProfile()?.let { tutor ->
                        tutor.residentInfo = result.data
                        SessionManager.persistTutorResidentInfo(tutor)
                    }
                    val activityId = result.data?.activityId ?: 1
                    residentTutorChatViewModel.activityId = activityId
                    val status = result.data?.status ?: ""
                    when (TeacherResidentStatus.values().firstOrNull { s -> s.name == status } ?: TeacherResidentStatus.unknown) {
                        TeacherResidentStatus.active -> {
                            timerStart()
                        }
                        TeacherResidentStatus.paused -> {
                            // A visible close overlay means the pause came from the cancel button.
                            // If chats remain, the tutor is warned and stays; with none, the
                            // screen closes to the summary. Without the overlay, the pause came
                            // from the toggle, and timerStart shows the stopped duration.
                            if (binding.sessionCloseLayout.isVisible) {
                                if ((result.data?.chats?.size ?: 0) != 0) {
                                    binding.sessionCloseLayout.isVisible = false
                                    requireContext().showInformativeDialog(
                                        getString(R.string.instant_follow_up_session_stop_warning_popup_title),
                                        getString(R.string.instant_follow_up_session_stop_warning_popup_description),
                                        R.drawable.ic_error_resident_chat,
                                        getString(R.string.instant_follow_up_session_stop_warning_popup_cta_label),
                                    )
                                    timerStart()
                                } else {
                                    closeView()
                                }
                            } else {
                                timerStart()
                            }

                        }
                        TeacherResidentStatus.inactive -> {
                            // Example: the toggle was pressed with 2 inbox chats and the server
                            // returns 3, so the new assignment dialog is shown and the screen
                            // stays. Equal counts close to the summary.
                            if ((result.data?.chats?.size ?: 0) != countOfInbox) {
                                binding.sessionCloseLayout.isVisible = false

                                requireContext().showInformativeDialog(
                                    getString(R.string.instant_follow_up_new_assignment_modal_title),
                                    getString(R.string.instant_follow_up_new_assignment_modal_description),
                                    R.drawable.ic_error_new_assigment,
                                    getString(R.string.instant_follow_up_new_assignment_modal_cta_label),
                                )
                                timerStart()
                            } else {
                                closeView()
                            }
                        }
                        else -> {}
                    }
                    // Posting null clears the consumed result; the null emission is skipped by the
                    // let above.
                    residentTutorChatViewModel.statusLiveData.postValue(null)

                } else if (result.status == Status.ERROR) {
                    // The pause failure event is tracked only when the failed request came from
                    // the cancel overlay.
                    if (binding.sessionCloseLayout.isVisible) {
                        val tutorSessionFailed = Properties()
                            .putValue(
                                "session_id",
                                residentTutorChatViewModel.activityId.toString()
                            )
                            .putValue(
                                "tutor_id",
                                SessionManager.getTutorProfile()?.id
                            )
                            .putValue(
                                "tutor_group",
                                "Resident Followup Tutor"
                            )
                            .putValue(
                                "source", source
                            )
                            .putValue(
                                "reason",
                                result.error?.data?.message ?: ""
                            )
                        trackEventTutorSegment(
                            "Tutor Active Session Pause Failed",
                            tutorSessionFailed
                        )
                    }


                    // A server message is shown as a suspension warning. Without one, the generic
                    // error applies. Either way the toggle is restored if it is still waiting.
                    result.error?.data?.message?.let { message ->
                        requireContext().showInformativeDialog(
                            getString(R.string.suspension_warning_title),
                            message,
                            getString(R.string.suspension_warning_cta_label),
                            false
                        ) {}
                    } ?: run {
                        if (binding.sessionCloseLayout.isVisible) {
                            requireContext().showInformativeDialog(
                                getString(R.string.instant_follow_up_session_online_active_chat_error_popup_title),
                                getString(R.string.instant_follow_up_session_online_active_chat_error_popup_description),
                                R.drawable.ic_error_resident_chat,
                                getString(R.string.instant_follow_up_session_online_active_chat_error_popup_cta_label),
                            )
                        }
                    }

                        // A visible spinner means a toggle request was waiting. Since the stored
                        // profile was not updated on error, the toggle selection is rebuilt from
                        // the stored status.
                        if (binding.newassigmentLoadingImage.isVisible) {
                            binding.buttonActive.isVisible = true
                            binding.newassigmentLoadingImage.visibility = View.GONE
                            binding.cancelButton.isEnabled = true
                            binding.cancelButton.background = requireContext().getDrawable(com.midalor.R.drawable.bg_circle_red)
                            val sessionStatus =
                                SessionManager.getTutorProfile()?.residentInfo?.status
                                    ?: ""
                            binding.buttonActive.isSelected =
                                TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } == TeacherResidentStatus.active

                        }

                    // The close overlay is hidden after every error, whether it came from the
                    // cancel button or the toggle.
                    binding.sessionCloseLayout.isVisible = false
                    residentTutorChatViewModel.statusLiveData.postValue(null)
                }

            }
        })

        // Only a true value restarts the timer; false and null are ignored.
        residentTutorChatViewModel.checkStatusLiveData.observe(viewLifecycleOwner, {
            if (it != null && it) {
                timerStart()
            }
        })

        // Recomputes the duration from the pushed TeacherResidentInfo, then clears the value with
        // null, which the let skips.
        residentTutorChatViewModel.teacherStatus.observe(viewLifecycleOwner, {
            it?.let { teacherInfo ->
                hideLoadingDialog()
                teacherBecomeStatusChange(teacherInfo)
                residentTutorChatViewModel.teacherStatus.postValue(null)

            }
        })




        // Formats earnings with the default locale's currency format, at most 2 fraction digits,
        // and switches the currency to the country's code when one is stored.
        inboxViewModel.earningTeacherLiveData.observe(viewLifecycleOwner, {
            if (it.isNotNull()) {
                val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
                formatter.maximumFractionDigits = 2
                if (SessionManager.getCountry()?.currency?.code.isNotNull()) {
                    formatter.currency =
                        Currency.getInstance(SessionManager.getCountry()?.currency?.code)

                }
                binding.tvTabEarn.text = formatter.format(it.earning)


            }
        })
    }

    /**
     * The inbox size comes from tutorInboxLiveData and drives visibility through adapterItemCheck,
     * while the rows come from tutorInstantInboxLiveData bound to inboxAdapter.
     */
    private fun setupRecyclerView(binding: FragmentResidentTutorChatBinding) = with(binding) {
        binding.layoutEarnSection.rvRewarded.adapter = questionRewardedAdapter
        binding.layoutEarnSection.rvLikeRewarded.adapter = likeRewardedAdapter
        binding.layoutEarnSection.rvSession.adapter = residentSessionAdapter
        binding.layoutEarnSection.layoutEarnSpesificHour.rvSpesificHours.adapter = specificHoursAdapter
        binding.layoutEarnSection.rvCampaign.adapter = campaignAdapter


        inboxViewModel.tutorInboxLiveData.observe(viewLifecycleOwner, {
            adapterItemCheck(it.size)
        })
        inboxAdapter.setLiveData(viewLifecycleOwner, inboxViewModel.tutorInstantInboxLiveData)
        inboxAdapter.adapterDataObserver {

        }
        // With no item animator, list updates apply without change animations.
        rvInbox.itemAnimator = null
        rvInbox.adapter = inboxAdapter
        scrollUp()
    }

    /**
     * Lowers countOfInbox to the current size so chats that have closed do not count as new in the
     * inactive status check. Example: countOfInbox 3 and size 1 give 1. An empty inbox while
     * paused hides everything; empty otherwise shows the waiting title and loader; non-empty shows
     * only the list.
     */
    fun adapterItemCheck(size: Int) {
        if (countOfInbox > size) {
            countOfInbox = size
        }
        if (size == 0) {
            val sessionStatus =
                SessionManager.getTutorProfile()?.residentInfo?.status ?: ""
            if (TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } == TeacherResidentStatus.paused) {
                binding.rvInbox.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE

            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.VISIBLE
                binding.rvInbox.visibility = View.GONE
            }


        } else {
            binding.titleText.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.rvInbox.visibility = View.VISIBLE

        }
    }

    /**
     * Registers on the process lifecycle before super, matching the removal in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * fullScroll moves focus to the top and scrollTo pins the offset at 0, 0.
     */
    private fun scrollUp() {
        (binding.nestedScrollView).apply {
            fullScroll(View.FOCUS_UP)
            scrollTo(0, 0)
        }
    }

    /**
     * Runs when the whole app returns to the foreground; only after a recorded background trip
     * does it request the receive status again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (isAppBackground) {
            isAppBackground = false
            residentTutorChatViewModel.getReceiveStatus()
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_PAUSE when the app's last activity pauses, not when this
     * fragment does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        isAppBackground = true
    }


    /**
     * Hides the close overlay, then reads the stored status. When active and longTimer is 0, it
     * sums the states and starts ticking; otherwise teacherBecomeStatusChange resets and
     * recomputes the duration. Inbox visibility follows the same rules as adapterItemCheck, except
     * that a null currentList fails the isEmpty() == true test and shows the list.
     */
    fun timerStart() {
        binding.sessionCloseLayout.isVisible = false
        val tutorProfile = SessionManager.getTutorProfile()
        val sessionStatus =
            tutorProfile?.residentInfo?.status ?: ""
        val statusType = TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } ?: TeacherResidentStatus.unknown
        if (statusType == TeacherResidentStatus.active && longTimer == 0L) {
            binding.buttonActive.isSelected = true
            // Drops earlier subscriptions so only one counter adds seconds.
            disposable.clear()

            tutorProfile?.residentInfo?.states?.apply {
                forEach {
                    val activate = StudentDateHelper.calculateTutorMilliseconds(it.activatedAt)
                    longTimer += if (it.deactivatedAt.isNotNull()) {
                        StudentDateHelper.calculateTutorMilliseconds(it.deactivatedAt) - activate
                    } else {
                        System.currentTimeMillis() - activate
                    }
                }
            }

            // The first tick comes right away. A second is added only when longTimer is non-zero;
            // with no states summed, the text falls back to the difference from activatedAt.
            disposable += timerObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (longTimer != 0L) {
                    longTimer += DateUtils.SECOND_IN_MILLIS
                }
                var datetime: String? = StudentDateHelper.formatMillis(longTimer)
                if (longTimer == 0L) {
                    datetime = StudentDateHelper.calculateTutorDifference(tutorProfile?.residentInfo?.activatedAt)
                }
                if (!datetime.isNullOrBlank()) {
                    binding.tvActiveSessionDuration.text = datetime
                }

            }
        } else {
            tutorProfile?.residentInfo?.let { teacherBecomeStatusChange(it) }
        }

        if (statusType == TeacherResidentStatus.paused) {
            binding.titleText.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            if (inboxAdapter.currentList?.isEmpty() == true) {
                binding.rvInbox.visibility = View.GONE
            } else {
                binding.rvInbox.visibility = View.VISIBLE
            }
        } else {
            if (inboxAdapter.currentList?.isEmpty() == true) {
                binding.titleText.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.VISIBLE
                binding.rvInbox.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                binding.rvInbox.visibility = View.VISIBLE
            }
        }
        // Marks the first open as done through the view model's isFirstOpen.
        residentTutorChatViewModel.isFirstOpen.postValue(false)


    }

    /**
     * Resets longTimer and sums every state again. Paused stops the counter and shows the frozen
     * duration with the stopped suffix. Active restarts ticking, one second per emission, and
     * since the first emission comes at once the display starts one second above the sum. Any
     * other status leaves the subscriptions as they are.
     */
    fun teacherBecomeStatusChange(teacherInfo: TeacherResidentInfo) {
        val sessionStatus = teacherInfo.status
        val statusType = TeacherResidentStatus.values().firstOrNull { s -> s.name == sessionStatus } ?: TeacherResidentStatus.unknown
        // The reset keeps repeated calls from adding the same states twice.
        longTimer = 0
        teacherInfo.states?.apply {
            forEach {
                val activate = StudentDateHelper.calculateTutorMilliseconds(it.activatedAt)
                longTimer += if (it.deactivatedAt.isNotNull()) {
                    StudentDateHelper.calculateTutorMilliseconds(it.deactivatedAt) - activate
                } else {
                    System.currentTimeMillis() - activate
                }
            }
        }

        if (statusType == TeacherResidentStatus.paused) {
            disposable.clear()
            binding.titleText.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            var datetime: String? = StudentDateHelper.formatMillis(longTimer)
            if (longTimer == 0L) {
                datetime = StudentDateHelper.calculateTutorDifference(teacherInfo.activatedAt)
            }
            if (!datetime.isNullOrBlank()) {
                binding.buttonActive.isSelected = false
                binding.tvActiveSessionDuration.text = "$datetime(${getString(R.string.instant_follow_up_new_assignment_duration_stopped_description)})"
            }

        } else if (statusType == TeacherResidentStatus.active) {
            disposable.clear()
            disposable += timerObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    longTimer += DateUtils.SECOND_IN_MILLIS
                    val datetime = StudentDateHelper.formatMillis(longTimer)
                    if (!datetime.isNullOrBlank()) {
                        binding.tvActiveSessionDuration.text = datetime
                    }
                }

        }
    }


    /**
     * Built only when the info overlay fills it with tips.
     */
    private val instantInfoAdapter by lazy {
        TutorInfoAdapter()
    }


}
