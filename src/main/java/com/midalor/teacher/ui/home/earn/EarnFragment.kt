/*
 * Builds the tutor earnings screen from several view-model streams, each filling its own list
 * section. Startup is deferred until the API interceptor holds a request id. After that, views and
 * observers are set up, a loading dialog is shown and the view-model socket is restarted. Each
 * LiveData observer rebuilds one section: bonus campaigns, goal grids, rewards ready to claim, and
 * the referral banner. Campaign join, claim and dismiss taps update `bonusCampaignList` before the
 * server answers. For joins, `chooseItem` carries the tapped campaign to the participation result
 * observer.
 */
package com.midalor.teacher.ui.home.earn

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.midalor.common.Status
import com.midalor.data.local.earn.CampaignModel
import com.midalor.data.local.earn.RewardItemModel
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.remote.ApiInterceptor
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentEarnBinding
import com.midalor.teacher.ui.home.earn.rushhour.RushHourError
import com.midalor.teacher.ui.home.resident.adapter.ResidentSessionAdapter
import com.midalor.teacher.ui.home.resident.summary.BonusRewardedStatus
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.StudentDateHelper
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat
import java.util.Calendar

/**
 * Holds a few public mutable lists and `chooseItem` as fields, which adapter callbacks and
 * observers read and replace directly.
 */
class EarnFragment : BindingFragment<FragmentEarnBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits until a request id is available before loading the screen, retrying every 400 ms
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            // The first attempt runs 100 ms after the view is created. Retries run on the main
            // looper, so every check happens on the UI thread.
            override fun run() {
                // Either id being non-empty is enough. While both stay empty, each attempt logs
                // another analytics event and posts itself again 400 ms later, for as long as the
                // fragment still has a view.
                if (ApiInterceptor.adId.isNotEmpty() || ApiInterceptor.uniqueId.isNotEmpty()) {
                    // If an id is present but this check fails, the runnable is not posted again,
                    // so nothing is initialized for that view.
                    if (!isDetached && isAdded && activity != null && this@EarnFragment.view != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Suspends until the view lifecycle reaches STARTED, so
                            // `initializeFragment` never runs against a view that is only created.
                            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                                activity?.runOnUiThread { initializeFragment() }
                            }
                        }
                    }
                } else {
                    context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("no_id_for_requests", null)
                    }
                    // Retrying stops once the view is gone, which keeps the loop from outliving
                    // the view.
                    if (this@EarnFragment.view != null) Handler(Looper.getMainLooper()).postDelayed(this, 400)
                }
            }
        }, 100)
    }

    /**
     * Order matters. Adapters must be attached before observers push lists into them, and
     * observers must be registered before the socket reconnects. The loading dialog shown here is
     * hidden only by the rewarded-component observer or by the rush-hour result observer.
     */
    internal fun initializeFragment() {
        initializeViews(binding)
        initializeObservers()
        showLoadingDialog(requireContext())
        // Disconnects before connecting so that a second initialization does not stack a second
        // connection on the first.
        earnViewModel.disconnectSocket()
        earnViewModel.connectSocket()
    }

    override fun onDestroy() {
        earnViewModel.disconnectSocket()
        super.onDestroy()
    }

    private fun initializeViews(binding: FragmentEarnBinding) {
        setupRecyclerView(binding)

        binding.tvReferral.onClick { startShareIntent() }

        // The referral link is hidden only for country code 91. It stays visible when the profile,
        // phone or code is null, because null is not equal to 91.
        val showReferralView = SessionManager.tutorProfile?.phone?.countryCode != 91

        if (!showReferralView) {
            binding.tvReferral.visibility = View.GONE
        }
    }

    private fun initializeObservers() {
        // Registered with an empty body, so emissions of this section model change nothing on
        // screen.
        earnViewModel.sectionDataModel.observe(viewLifecycleOwner) { }

        // Each emission starts a fresh list, so campaigns from the previous emission never carry
        // over. Order on screen is active, pending, completed, then not-participated campaigns.
        earnViewModel.bonusCampaignModel.observe(viewLifecycleOwner) {
            bonusCampaignList = ArrayList()
            // `onEach` sets the layout type on every item before the filter runs, so dropped items
            // are tagged too.
            it.data?.participatedActiveCampaigns?.onEach { item ->
                item.setLayoutType(1)
            }?.let { items ->
                val newList = items
                    .filter {
                        // Active campaigns (type 1) are kept only while now is before `endTime`.
                        Calendar.getInstance().time.before(it.endTime)
                    }
                bonusCampaignList.addAll(newList)
            }
            it.data?.participatedPendingCampaigns?.onEach { item ->
                item.setLayoutType(2)
            }?.let { items ->
                val newList = items
                    .filter {
                        // Pending campaigns (type 2) need a `displayTime` that has already passed.
                        // A null `displayTime` hides the item.
                        it.displayTime != null && Calendar.getInstance().time.after(it.displayTime)
                    }
                bonusCampaignList.addAll(newList)
            }
            // A completed campaign with amount 12.5 gets type 3. One with a null or 0.0 amount
            // gets type 5.
            it.data?.participatedCompletedCampaigns?.onEach { item ->
                if ((item.amount ?: 0.0) > 0) {
                    item.setLayoutType(3)
                } else {
                    item.setLayoutType(5)
                }
            }?.let { items ->
                val newList = items
                    .filter {
                        it.displayTime != null && Calendar.getInstance().time.after(it.displayTime)
                    }
                bonusCampaignList.addAll(newList)
            }
            it.data?.notParticipatedCampaigns?.onEach { item ->
                item.setLayoutType(4)
            }?.let { items ->
                val newList = items
                    .filter {
                        it.displayTime != null && Calendar.getInstance().time.after(it.displayTime)
                    }
                bonusCampaignList.addAll(newList)
            }
            // A new layout manager is assigned on every emission, which resets the scroll state of
            // the campaign list.
            binding.rvCampaign.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            campaignAdapter.setList(bonusCampaignList)
            // The section title follows the list after filtering, so a response whose campaigns
            // all fail the time checks leaves the title hidden.
            if (bonusCampaignList.isNotEmpty()) {
                binding.tvCampingGoalTitle.visibility = View.VISIBLE
            } else {
                binding.tvCampingGoalTitle.visibility = View.GONE
            }
        }

        // Reads `bonusComponentModel.value` instead of the lambda parameter. Only the first entry
        // of each section type is used.
        earnViewModel.bonusComponentModel.observe(viewLifecycleOwner) { targetList ->
            val questionList =
                earnViewModel.bonusComponentModel.value?.data
                    ?.firstOrNull { bc ->
                        bc.type?.let {
                            BonusRewardedStatus.getBonusRewardedStatus(
                                it
                            )
                        } == BonusRewardedStatus.EarnSection
                    }
            // `tvGoalTitle` is set visible by any present section and is never hidden in this
            // observer.
            if (questionList != null) {
                binding.constraintRewarded.visibility = View.VISIBLE
                binding.tvGoalTitle.visibility = View.VISIBLE
                binding.supportingText.visibility = View.VISIBLE
                earnList = questionList.targets ?: ArrayList()
                // The span count equals the number of targets, so all targets sit in one row. For
                // example, 4 targets give 4 columns, while an empty list still gives 1 column
                // because a span count of 0 is not allowed.
                binding.rvRewarded.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        earnList.size.coerceAtLeast(1)
                    )
                binding.tvRewardedCount.text =
                    (questionList.current ?: 0).toString()
                // A missing resident type becomes an empty string. Only `ResidentType.qa` swaps in
                // the QA title and icon, and every other type keeps the layout defaults.
                val residentType =
                    SessionManager.tutorProfile?.residentInfo?.residentType
                        ?: ""
                when (ResidentType.getResidentType(residentType)) {
                    ResidentType.qa -> {
                        binding.rewardQues.text =
                            getString(R.string.earn_screen_daily_completed_qa_task_target_title)
                        binding.imgIcon.setImageDrawable(resources.getDrawable(com.midalor.R.drawable.ic_reward_qa_icons))
                    }

                    else -> {}
                }
                // The adapter receives the targets and the current count together, and a null
                // count becomes 0.
                questionRewardedAdapter.setList(earnList, questionList.current ?: 0)
            } else {
                binding.constraintRewarded.visibility = View.GONE
            }

            // Same lookup as the question section, but matching `LikeSection`.
            val likeList = earnViewModel.bonusComponentModel.value?.data
                ?.firstOrNull {
                    it.type?.let { it1 ->
                        BonusRewardedStatus.getBonusRewardedStatus(
                            it1
                        )
                    } == BonusRewardedStatus.LikeSection
                }
            if (likeList != null) {
                binding.tvGoalTitle.visibility = View.VISIBLE
                binding.constraintLike.visibility = View.VISIBLE
                likedList = likeList.targets ?: ArrayList()
                binding.rvLikeRewarded.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        likedList.size.coerceAtLeast(1)
                    )
                binding.tvLikeRewardedCount.text =
                    (likeList.current ?: 0).toString()
                likeRewardedAdapter.setList(likedList, likeList.current ?: 0)
            } else {
                binding.constraintLike.visibility = View.GONE
            }

            val sessionList = earnViewModel.bonusComponentModel.value?.data
                ?.firstOrNull {
                    it.type?.let { it1 ->
                        BonusRewardedStatus.getBonusRewardedStatus(
                            it1
                        )
                    } == BonusRewardedStatus.NewSessionSection
                }
            if (sessionList != null) {
                binding.tvGoalTitle.visibility = View.VISIBLE
                binding.constraintSession.visibility = View.VISIBLE
                // The local `sessionList` shadows the field, so `this.` is needed to assign the
                // field.
                this.sessionList = sessionList.targets ?: ArrayList()
                binding.rvSession.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        this.sessionList.size.coerceAtLeast(1)
                    )
                // Unlike the question and like counts, session and specific-hour counts go through
                // `StudentDateHelper.getRewardedTitleTime` instead of being shown as a bare
                // number.
                binding.tvSessionCount.text =
                    StudentDateHelper.getRewardedTitleTime(
                        requireContext(),
                        sessionList.current ?: 0
                    )
                residentSessionAdapter.setList(
                    this.sessionList,
                    sessionList.current ?: 0
                )
            } else {
                binding.constraintSession.visibility = View.GONE
            }

            val specificList = earnViewModel.bonusComponentModel.value?.data
                ?.firstOrNull {
                    it.type?.let { it1 ->
                        BonusRewardedStatus.getBonusRewardedStatus(
                            it1
                        )
                    } == BonusRewardedStatus.SpecificHoursSection
                }
            if (specificList != null) {
                binding.tvGoalTitle.visibility = View.VISIBLE
                binding.constraintSpesificHours.visibility = View.VISIBLE
                spesificHourList = specificList.targets ?: ArrayList()
                binding.rvSpesificHours.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        spesificHourList.size.coerceAtLeast(1)
                    )
                binding.tvSpesificCount.text =
                    StudentDateHelper.getRewardedTitleTime(
                        requireContext(),
                        specificList.current ?: 0
                    )
                // Fills the first two format placeholders with the campaign `startTime` and
                // `endTime`, in that order.
                binding.tvSpesificDetail.text =
                    getString(R.string.earn_screen_daily_new_assignment_specific_duration_target_title).format(
                        specificList.startTime,
                        specificList.endTime
                    )

                specificHoursAdapter.setList(
                    spesificHourList,
                    specificList.current ?: 0
                )
            } else {
                binding.constraintSpesificHours.visibility = View.GONE
            }
        }

        earnViewModel.rewardedComponentModel.observe(viewLifecycleOwner) {
            rewardedList = it.data
            // Dismisses the loading dialog shown in `initializeFragment`, so this emission marks
            // the end of the initial load.
            hideLoadingDialog()
            rewardedAdapter.setList(rewardedList)
            // The title is hidden first and shown again only when rewards exist, so an empty
            // emission clears a previously shown title.
            binding.tvRewardedTitle.visibility = View.GONE
            if (rewardedList.isNotEmpty()) {
                binding.tvRewardedTitle.visibility = View.VISIBLE
            }
        }

        earnViewModel.referralComponentsModel.observe(viewLifecycleOwner) { model ->
            binding.tvReferralProgramTitle.visibility = View.GONE
            // Only the first referral component is read. The layout stays in whatever visibility
            // it had when the list is empty.
            if (model.isNotNull() && model.data.isNotNull() && model.data.any()) {
                binding.layoutReferral.visibility = View.VISIBLE
                binding.tvReferralProgramTitle.visibility = View.VISIBLE
                // The formatter uses the default locale with no fraction digits. With a currency
                // set, an amount of 50000 prints as whole units with no decimal part.
                val formatter: NumberFormat =
                    NumberFormat.getCurrencyInstance()
                formatter.maximumFractionDigits = 0
                val currencyCode =
                    SessionManager.country?.currency?.code
                // `Currency.getInstance` throws `IllegalArgumentException` for a code that is not
                // ISO 4217. Without a code, the locale's own currency is kept.
                val currency =
                    currencyCode?.let { java.util.Currency.getInstance(it) }
                currency?.let { formatter.currency = it }
                binding.tvReferralDetail.text =
                    getString(R.string.tutor_referral_title_v2).format(
                        (formatter.format(
                            model.data.first().amount
                        ))
                    )
            }
        }

        earnViewModel.claimRewardedLiveData.observe(viewLifecycleOwner, stateObserver {
            // Any non-success state restarts the socket connection, so the screen state comes back
            // from the server.
            if (status != Status.SUCCESS) {
                earnViewModel.disconnectSocket()
                earnViewModel.connectSocket()
            }
        })

        earnViewModel.participateRushHourDetailLiveData.observe(viewLifecycleOwner, stateObserver {
            // The dialog shown on a join tap is hidden for both success and error.
            if (status != Status.LOADING) {
                hideLoadingDialog()
            }
            when (status) {
                Status.ERROR -> {
                    // Status code 201, or an error without an `errorKey`, is handled exactly like
                    // `SUCCESS`.
                    if (error?.statusCode == 201 || error?.data?.errorKey == null) {
                        chooseItem?.let {
                            // Removing and re-adding moves the campaign to the end of the list. It
                            // becomes type 1 if its start time has passed, otherwise type 2. For
                            // example, a campaign starting in an hour becomes pending (type 2).
                            bonusCampaignList.remove(it)
                            if (Calendar.getInstance().time.after(it.startTime)) {
                                it.setLayoutType(1)
                            } else {
                                it.setLayoutType(2)
                            }
                            bonusCampaignList.add(it)
                            campaignAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // Keyed errors always log the reason and drop the campaign from the list.
                        // A key outside the three cases below shows no dialog.
                        val errorKey = error?.data?.errorKey ?: ""

                        trackEventTutorSegment(
                            "Tutor Campaign Result Screen Seen",
                            Properties().apply {
                                putValue("fail_reason", errorKey)
                            }
                        )
                        chooseItem?.let {
                            bonusCampaignList.remove(it)
                            campaignAdapter.notifyDataSetChanged()
                        }
                        when (errorKey) {
                            RushHourError.CampaignExpired.errorKey -> {
                                val errorMessage = error?.data?.message ?: ""
                                showInformativeErrorDialog(title  = errorMessage, message = "", clickOnly =  false)
                            }
                            RushHourError.QuotaLimit.errorKey ->{
                                val errorMessage = error?.data?.message ?: ""
                                showInformativeErrorDialog(title = errorMessage, message = "", clickOnly =  false)
                            }
                            RushHourError.AlreadyJoined.errorKey -> {
                                // Uses the shared informative dialog rather than the full-screen
                                // campaign dialog used for the other two keys.
                                context?.showInformativeDialog(
                                    error?.data?.message ?: "",
                                    "",
                                    getString(com.midalor.R.string.common_error_cta_label),
                                    false
                                ) { }
                            }
                        }
                    }
                }

                Status.SUCCESS -> {
                    chooseItem?.let {
                        bonusCampaignList.remove(it)
                        if (Calendar.getInstance().time.after(it.startTime)) {
                            it.setLayoutType(1)
                        } else {
                            it.setLayoutType(2)
                        }
                        bonusCampaignList.add(it)
                        campaignAdapter.notifyDataSetChanged()
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * An empty `title` hides the title view. With `clickOnly` true, back and outside taps cannot
     * close the dialog, leaving only the approve button.
     */
    fun showInformativeErrorDialog(title: String, message: String, clickOnly: Boolean = false) {
        val informativeView: View = View.inflate(requireContext(), R.layout.alert_full_campaign, null)

        val textTitle = informativeView.findViewById<TextView>(com.midalor.R.id.textTitle)
        textTitle?.let { itemView ->
            if (title.isNotEmpty()) {
                itemView.text = title
            } else {
                itemView.visibility = View.GONE
            }
        }
        informativeView.findViewById<TextView>(com.midalor.R.id.textMessage).text = message

        val dialog = Dialog(requireContext(), com.midalor.R.style.AppTheme_AlertDialogTheme)
        dialog.setContentView(informativeView)
        // The dismiss listener is empty, so closing the dialog triggers nothing else.
        dialog.setOnDismissListener {
        }
        informativeView.findViewById<MaterialButton>(com.midalor.R.id.buttonApprove).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        val window = dialog.window
        // Applied after `show()` because the window only gets its layout once the dialog is shown.
        // Setting it here makes the dialog full screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(!clickOnly)
    }

    private val earnViewModel: EarnViewModel by viewModel()
    /**
     * Set on each join tap and read by the participation result observer, so only the most recent
     * join is tracked.
     */
    var chooseItem: CampaignModel? = null

    var earnList = ArrayList<RewardedCount>()
    var likedList = ArrayList<RewardedCount>()
    var rewardedList = ArrayList<RewardItemModel>()
    var sessionList = ArrayList<RewardedCount>()
    var spesificHourList = ArrayList<RewardedCount>()
    var bonusCampaignList = ArrayList<CampaignModel>()

    /**
     * Dismiss and claim remove the campaign locally right after the request starts, without
     * waiting for a reply. A null `audienceId` is sent as 0.
     */
    private val campaignAdapter: CampaignAdapter by lazy {
        CampaignAdapter().also { item ->
            item.onDismissItemClickListener = {
                earnViewModel.dismissEarn(it.audienceId ?: 0)
                bonusCampaignList.remove(it)
                item.notifyDataSetChanged()
            }
            // A failed claim triggers no local re-add. The list only comes back through the socket
            // reconnect in the claim-result observer, if that reconnect repopulates it.
            item.onClaimItemClickListener = {
                earnViewModel.claimAudienceRewarded(it.audienceId ?: 0)
                bonusCampaignList.remove(it)
                item.notifyDataSetChanged()
            }
            // Logs the join, shows the loading dialog and records `chooseItem` before requesting,
            // so the result observer can find the campaign. A null id is sent as the string "0".
            item.onJoinItemClickListener = { item ->

                val properties = Properties().apply {
                    putValue(
                        "campaign_id",
                        item.id ?: ""
                    )
                    putValue(
                        "campaign_quota",
                        item.quota ?: ""
                    )
                    putValue(
                        "aggregation",
                        item.aggregation
                    )
                    putValue(
                        "rewarded_type",
                        item.rewardType
                    )
                }
                trackEventTutorSegment(
                    "Tutor Campaign Join Button Tapped",
                    properties
                )

                showLoadingDialog(requireContext())
                chooseItem = item
                earnViewModel.participateBonusCampaign((item.id ?: 0).toString())
            }
        }
    }

    /**
     * These four goal adapters have no listeners. They only display the target list and the
     * current count passed to `setList`.
     */
    private val questionRewardedAdapter: QuestionRewardedAdapter by lazy {
        QuestionRewardedAdapter()
    }

    private val likeRewardedAdapter: LikeRewardedAdapter by lazy {
        LikeRewardedAdapter()
    }
    private val specificHoursAdapter: SpecificHoursAdapter by lazy {
        SpecificHoursAdapter()
    }
    private val residentSessionAdapter: ResidentSessionAdapter by lazy {
        ResidentSessionAdapter()
    }

    /**
     * Records the id of the last reward tapped. Nothing else in this class reads it.
     */
    var rewardedId = 0

    private val rewardedAdapter: RewardedAdapter by lazy {
        RewardedAdapter().also { item ->
            item.onItemClickListener = {
                if (rewardedList.isNotEmpty()) {
                    // Uses the adapter position as an index into `rewardedList`, so the adapter
                    // list and this field must stay in step. Both are set together in the rewarded
                    // observer.
                    val model = rewardedList[it]
                    rewardedId = model.id ?: 0
                    earnViewModel.claimRewarded(model.id ?: 0)
                }
            }
        }
    }

    /**
     * Only the adapters are attached here. The grid layout managers are set later by the
     * observers, once target counts are known.
     */
    private fun setupRecyclerView(binding: FragmentEarnBinding) {
        binding.rvRewarded.adapter = questionRewardedAdapter
        binding.rvLikeRewarded.adapter = likeRewardedAdapter
        binding.rvRewardedItem.adapter = rewardedAdapter
        binding.rvSession.adapter = residentSessionAdapter
        binding.rvSpesificHours.adapter = specificHoursAdapter
        binding.rvCampaign.adapter = campaignAdapter
    }

    private fun startShareIntent() {
        trackEventTutorSegment(
            "%s Referral Share Button Tapped".format(
                app.name
            )
        )

        // The same share string fills the title, the text and the chooser title. It is rebuilt on
        // each call from the current profile's referral code.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, getShareString())
            putExtra(Intent.EXTRA_TEXT, getShareString())
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, getShareString()))
    }

    private fun getShareString(): String {
        // A null referral code is still passed as the format argument.
        val referralCode = SessionManager.tutorProfile?.referral?.code
        return getString(
            com.midalor.R.string.tutor_referral_share_message,
            referralCode
        )
    }
}
