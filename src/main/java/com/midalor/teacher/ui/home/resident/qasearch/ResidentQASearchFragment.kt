/*
 * Screen a resident tutor sees while waiting to be assigned a question. On view creation it opens
 * a socket through ResidentAQSearchViewModel, and it closes that socket only in onDestroy. A
 * question can arrive two ways: from the inbox's assignQuestionLiveData, or from assignLiveData
 * after checkQuestion runs during a cancel. Both lead either to navigateToAnswerV3 or, while the
 * closing overlay is visible, to a warning dialog. Status requests ("pause" or "stop") are stored
 * in tutorStuatusUpdate so that a failed update can be resent, and the bonus and campaign
 * observers fill the earn module's lists.
 */
package com.midalor.teacher.ui.home.resident.qasearch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.local.earn.CampaignModel
import com.midalor.data.local.earn.RewardItemModel
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.ext.disposable
import com.midalor.ext.onClick
import com.midalor.ext.rotateAnimation
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentResidentSearchBinding
import com.midalor.teacher.ui.home.earn.CampaignAdapter
import com.midalor.teacher.ui.home.earn.LikeRewardedAdapter
import com.midalor.teacher.ui.home.earn.QuestionRewardedAdapter
import com.midalor.teacher.ui.home.earn.SpecificHoursAdapter
import com.midalor.teacher.ui.home.instant.InstantInfoAdapter
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.teacher.ui.home.resident.adapter.ResidentSessionAdapter
import com.midalor.teacher.ui.home.resident.summary.BonusRewardedStatus
import com.midalor.ui.binding.bindSrcCompat
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.StudentDateHelper
import com.midalor.util.engagement.RemoteVariables
import com.midalor.vm.TutorInboxViewModel
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class ResidentQASearchFragment : BindingFragment<FragmentResidentSearchBinding>(), LifecycleObserver {
    private val inboxViewModel by viewModel<TutorInboxViewModel>()
    private val residentAQSearchViewModel by viewModel<ResidentAQSearchViewModel>()
    private val questionAnswerPostViewModel by viewModel<QuestionAnswerV3PostViewModel>()
    /**
     * Counts resends made after ERROR statuses. Nothing shown resets it, so the fragment instance
     * makes at most three resends in total.
     */
    var retryCount = 0
    var earnList: ArrayList<RewardedCount> = arrayListOf()
    var likedList: ArrayList<RewardedCount> = arrayListOf()
    var rewardedList: ArrayList<RewardItemModel> = arrayListOf()
    var sessionList: ArrayList<RewardedCount> = arrayListOf()
    var spesificHourList: ArrayList<RewardedCount> = arrayListOf()
    var bonusCampaignList: ArrayList<CampaignModel> = arrayListOf()
    /**
     * Last status requested, "pause" or "stop". The status observer resends it on ERROR, and it
     * stays empty until pauseSocket, onBack or navigateToAnswerV3 sets it.
     */
    var tutorStuatusUpdate = ""

    private val questionRewardedAdapter by lazy {
        QuestionRewardedAdapter()
    }

    private val likeRewardedAdapter by lazy {
        LikeRewardedAdapter()
    }

    private val specificHoursAdapter by lazy {
        SpecificHoursAdapter()
    }

    private val residentSessionAdapter by lazy {
        ResidentSessionAdapter()
    }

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

    private val instantInfoAdapter by lazy {
        InstantInfoAdapter()
    }

    /**
     * Runs on every resume, including each return from another screen, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        residentAQSearchViewModel.tutorResidentSessionDelay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the subscriptions held by the shared disposable extension when the view goes away,
        // so they do not outlive the binding.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(binding)
        initializeObservers(binding)
        // The socket connects only after the views and observers are set up, so anything it
        // triggers has its observers already in place.
        residentAQSearchViewModel.connectSocket()
    }

    override fun onDestroy() {
        // Disconnecting here rather than in onDestroyView keeps the socket alive while the view is
        // recreated for the same fragment instance.
        residentAQSearchViewModel.disconnectSocket()
        super.onDestroy()
    }

    private fun initializeViews(binding: FragmentResidentSearchBinding) {
        // Back presses are consumed and ignored while searching
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        // A cancel shows the closing overlay and sends "pause", then waits before checking for a
        // question. The delay is the remote variable in seconds, so the default 3 gives 3000 ms.
        // The checkQuestion result arrives in assignLiveData.
        binding.cancelButton.onClick {
            binding.sessionCloseLayout.visibility = View.VISIBLE
            binding.sessionCloseImage.rotateAnimation()
            pauseSocket()

            Handler(Looper.getMainLooper()).postDelayed({
                // Null means no inbox assignment is waiting. The inbox observer posts null after
                // handling one, so an assignment that was already handled also reads as null and
                // does not block the check.
                if (inboxViewModel.assignQuestionLiveData.value == null) {
                    residentAQSearchViewModel.checkQuestion()
                }
            }, 1000L * RemoteVariables.getVariable("tutor_assignment_search_delay", 3))
        }

        binding.loadingImage.rotateAnimation()
        residentAQSearchViewModel.getRandomTip(requireContext()) {

        }

        residentAQSearchViewModel.getRandomIcon {
            binding.courseIcon.bindSrcCompat(it)
        }

        setupInstantInfoRecyclerView(binding)
    }

    private fun pauseSocket() {
        tutorStuatusUpdate = "pause"
        residentAQSearchViewModel.tutorStuatusUpdate("pause")
    }

    private fun onBack() {
        tutorStuatusUpdate = "stop"
        residentAQSearchViewModel.tutorStuatusUpdate("stop")
    }

    private fun initializeObservers(binding: FragmentResidentSearchBinding) {
        // LOADING is ignored. Any other result that carries data means a question came in during
        // the cancel, so the dialog is shown. A result without data ends the session with "stop"
        // and disposes the timer.
        residentAQSearchViewModel.assignLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> return@observe
                else -> {
                    it.data?.let { data ->
                        questionAssignedWhileCancelling(data)
                    } ?: run {

                        onBack()
                        residentAQSearchViewModel.timerDisposable?.dispose()
                    }
                }
            }
        }

        // While the closing overlay is visible, a cancel is in progress, so the tutor is warned
        // rather than moved straight to the answer screen.
        inboxViewModel.assignQuestionLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (binding.sessionCloseLayout.visibility == View.VISIBLE) {
                    questionAssignedWhileCancelling(it)
                } else {
                    navigateToAnswerV3(it)
                    residentAQSearchViewModel.timerDisposable?.dispose()
                }

                // Posting null consumes the assignment, so it is not handled again when the view
                // is recreated, and the delayed cancel check sees no pending assignment.
                inboxViewModel.assignQuestionLiveData.postValue(null)
            }
        }

        residentAQSearchViewModel.statusLiveData.observe(viewLifecycleOwner, {
            when {
                it.status == Status.SUCCESS -> {
                    // A "paused" response leaves the overlay and stored profile unchanged. Any
                    // other status hides the overlay and persists the returned resident info into
                    // the session profile.
                    if (it.data?.status != "paused") {
                        binding.sessionCloseLayout.visibility = View.GONE
                        SessionManager.tutorProfile?.let { tutorProfile ->
                            tutorProfile.residentInfo = it.data
                            SessionManager.persistTutorResidentInfo(tutorProfile)
                            // The status string is matched against enum names. For example,
                            // "inactive" matches TeacherResidentStatus.inactive and sends the
                            // tutor to the inbox, while an unknown string gives null and the tutor
                            // stays here.
                            if (TeacherResidentStatus.values().firstOrNull { s -> s.name == it.data?.status } == TeacherResidentStatus.inactive
                            ) {
                                residentAQSearchViewModel.timerDisposable?.dispose()
                                ActionManager.fire(Action.InboxPage)
                            }
                        }
                    }
                }
                it.status == Status.ERROR -> {
                    // With the counter at 0, 1 and 2 this resends three times. A fourth error is
                    // ignored.
                    if (retryCount < 3) {
                        retryCount++
                        residentAQSearchViewModel.tutorStuatusUpdate(tutorStuatusUpdate)
                    }
                }
            }
        })

        residentAQSearchViewModel.enableButtonLiveData.observe(viewLifecycleOwner, { enable ->
            binding.cancelButton.isEnabled = enable
        })

        residentAQSearchViewModel.campaignModel.observe(viewLifecycleOwner) {
            // The list is rebuilt on every emission, so null data or no participating campaigns
            // clears the adapter.
            bonusCampaignList = arrayListOf()
            it.data?.participatedActiveCampaigns?.let {
                it.forEach {
                    // Each participating campaign is marked with layout type 1 before filtering.
                    // Only campaigns whose endTime is still after the current time are kept.
                    it.layoutType = 1
                }
                val tmpList = it.filter {
                    Calendar.getInstance().time.before(it.endTime)
                }
                bonusCampaignList.addAll(tmpList)
            }
            binding.layoutEarnModule.rvBonusCampaign.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            campaignAdapter.setList(bonusCampaignList)
        }

        residentAQSearchViewModel.bonusComponentModel.observe(viewLifecycleOwner) {
            // Finds the first bonus entry whose type maps to EarnSection. When there is none, the
            // section is hidden.
            var rewardedModel = residentAQSearchViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.EarnSection
            }
            rewardedModel?.let {
                earnList = rewardedModel?.targets ?: arrayListOf()
                binding.layoutEarnModule.constraintRewarded.visibility = View.VISIBLE
                // There is one grid column per target. For example, 4 targets give 4 columns, and
                // an empty list gives 1 column because GridLayoutManager rejects a span count
                // below 1.
                binding.layoutEarnModule.rvRewarded.layoutManager = GridLayoutManager(requireContext(), earnList.size.coerceAtLeast(1))
                binding.layoutEarnModule.tvRewardedCount.text = (rewardedModel?.current
                    ?: 0).toString()
                // Only the qa resident type replaces the title and icon. Any other type keeps the
                // layout's defaults.
                when (ResidentType.getResidentType(SessionManager.tutorProfile?.residentInfo?.residentType
                    ?: "")) {
                    ResidentType.qa -> {
                        binding.layoutEarnModule.rewardQues.setText(getString(R.string.earn_screen_daily_completed_qa_task_target_title))
                        binding.layoutEarnModule.imgIcon.setImageDrawable(resources.getDrawable(com.midalor.R.drawable.ic_reward_qa_icons))
                    }
                    else -> {

                    }
                }
                // The adapter receives the targets and the current count, with 0 when current is
                // missing.
                questionRewardedAdapter.setList(earnList, rewardedModel?.current
                    ?: 0)
            } ?: run { binding.layoutEarnModule.constraintRewarded.visibility = View.GONE }

            // Same lookup as the earn section, but for LikeSection, which is hidden when no entry
            // matches.
            var likeRewardedModel = residentAQSearchViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.LikeSection
            }
            likeRewardedModel?.let {
                binding.layoutEarnModule.constraintLike.visibility = View.VISIBLE
                likedList = likeRewardedModel?.targets ?: arrayListOf()
                binding.layoutEarnModule.rvLikeRewarded.layoutManager = GridLayoutManager(requireContext(), likedList.size.coerceAtLeast(1))
                binding.layoutEarnModule.tvLikeRewardedCount.text = (likeRewardedModel?.current
                    ?: 0).toString()
                likeRewardedAdapter.setList(likedList, likeRewardedModel?.current
                    ?: 0)
            } ?: run { binding.layoutEarnModule.constraintLike.visibility = View.GONE }

            // Looks up the NewSessionSection entry. Its current value is shown as a time through
            // StudentDateHelper rather than as a plain count.
            var specificTimesRewardedModel = residentAQSearchViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.NewSessionSection
            }

            specificTimesRewardedModel?.let {
                binding.layoutEarnModule.constraintSession.visibility = View.VISIBLE
                sessionList = specificTimesRewardedModel?.targets ?: arrayListOf()
                binding.layoutEarnModule.rvSession.layoutManager = GridLayoutManager(requireContext(), sessionList.size.coerceAtLeast(1))
                binding.layoutEarnModule.tvSessionCount.text = StudentDateHelper.getRewardedTitleTime(requireContext(), specificTimesRewardedModel?.current
                    ?: 0)

                residentSessionAdapter.setList(sessionList, specificTimesRewardedModel?.current
                    ?: 0)
            }

            // This variable holds the SpecificHoursSection entry despite its name.
            var sessionRewardedModel = residentAQSearchViewModel.bonusComponentModel.value?.data?.firstOrNull {
                it.type?.let { type -> BonusRewardedStatus.getBonusRewardedStatus(type) } == BonusRewardedStatus.SpecificHoursSection
            }

            sessionRewardedModel?.let {
                binding.layoutEarnModule.constraintSpesificHours.visibility = View.VISIBLE
                spesificHourList = sessionRewardedModel?.targets ?: arrayListOf()
                binding.layoutEarnModule.rvSpesificHours.layoutManager = GridLayoutManager(requireContext(), spesificHourList.size.coerceAtLeast(1))
                binding.layoutEarnModule.tvSpesificCount.text = StudentDateHelper.getRewardedTitleTime(requireContext(), sessionRewardedModel?.current
                    ?: 0)

                // Formats the entry's startTime and endTime into the resource string. If either is
                // null, String.format prints "null".
                binding.layoutEarnModule.tvSpesificDetail.text = String.format(getString(R.string.earn_screen_daily_new_assignment_specific_duration_target_title), sessionRewardedModel?.startTime, sessionRewardedModel?.endTime)

                specificHoursAdapter.setList(spesificHourList, sessionRewardedModel?.current
                    ?: 0)
            }
        }
    }

    /**
     * Records a Segment event that the session could not be completed because a question arrived,
     * then shows a dialog. Only its primary button hides the overlay and opens the question.
     */
    private fun questionAssignedWhileCancelling(response: NewTaskResponse) {
        val properties = Properties()
        properties["tutor_id"] = SessionManager.tutorProfile?.id
        properties["tutor_group"] = "resident_qanda_tutor"
        properties["reason"] = "incoming_question_during_action"
        trackEventSegment("Tutor Active Session Complete Failed", properties)
        requireContext().showInformativeDialog(title = getString(R.string.active_session_stop_warning_popup_title),
                desc = getString(R.string.active_session_stop_warning_popup_description),
                image = R.drawable.ic_qa_have_question,
                primaryCTALabel = getString(R.string.active_session_stop_warning_popup_cta_button_label),
                primaryCTAOnClick = {
                    binding.sessionCloseLayout.visibility = View.GONE
                    navigateToAnswerV3(response)
                    residentAQSearchViewModel.timerDisposable?.dispose()
                })
    }

    /**
     * Attaches the adapters once. Layout managers are set later by the observers as data arrives.
     */
    private fun setupInstantInfoRecyclerView(binding: FragmentResidentSearchBinding) {
        binding.layoutEarnModule.run {
            rvRewarded.adapter = questionRewardedAdapter
            rvLikeRewarded.adapter = likeRewardedAdapter
            rvSession.adapter = residentSessionAdapter
            rvSpesificHours.adapter = specificHoursAdapter
            rvBonusCampaign.adapter = campaignAdapter
        }
    }

    private fun navigateToAnswerV3(taskResponse: NewTaskResponse?) {
        // Returns early when this task id has already been handled. If the same task arrives
        // through both the inbox and assignLiveData, navigation happens only once.
        if (taskResponse != null && inboxViewModel.taskId == taskResponse.id) return
        // A null response resets the stored id to 0 and still sends "pause", but does not
        // navigate.
        inboxViewModel.taskId = taskResponse?.id ?: 0

        tutorStuatusUpdate = "pause"
        residentAQSearchViewModel.tutorStuatusUpdate("pause")

        taskResponse?.let {
            // The task is handed to questionAnswerPostViewModel before the action fires, so the
            // answer screen can read it once it opens.
            inboxViewModel.answersPageOpen = true
            questionAnswerPostViewModel.task = taskResponse
            ActionManager.fire(Action.TutorAssignQuestion)
        }
    }
}
