/*
 * Hosts the tutor's home screen: a bottom navigation bound to a child nav host, a floating button,
 * and an earnings tab, driven by four Koin-injected view models. onViewCreated polls on the main
 * looper until ApiInterceptor holds an ad id or unique id. Only then does initializeFragment set
 * up views, register LiveData observers and possibly log a launch event. The observers turn unread
 * counts, earnings, assigned tasks and resident status results into badges, Balloon popups or
 * ActionManager actions. The resident type on SessionManager's tutor profile (followUp or qa)
 * decides which page the floating button and an active status result open.
 */
package com.midalor.teacher.ui.home

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.common.dataObserver
import com.midalor.data.remote.ApiInterceptor
import com.midalor.data.remote.model.response.NewTaskResponse
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.data.remote.model.response.TeacherResidentStatus
import com.midalor.data.remote.model.response.TutorPaymentModel
import com.midalor.ext.getStringResourceByName
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentHomeBinding
import com.midalor.teacher.ui.home.earn.TutorEarnListAdapter
import com.midalor.teacher.ui.home.question.v3.viewmodel.QuestionAnswerV3PostViewModel
import com.midalor.teacher.ui.home.queue.QueueViewModel
import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import com.midalor.teacher.ui.signup.TeacherStatus
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.AuthenticationUtil
import com.midalor.util.DeepLinkManager
import com.midalor.util.SharedPrefHandler
import com.midalor.util.engagement.RemoteVariables
import com.midalor.util.stateObserver
import com.midalor.vm.TutorInboxViewModel
import com.segment.analytics.Properties
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat

class HomeFragment : BindingFragment<FragmentHomeBinding>() {
    /**
     * Each view model is resolved lazily through Koin's viewModel delegate, scoped to this
     * fragment, so it is created on first use.
     */
    private val inboxViewModel: TutorInboxViewModel by viewModel()
    private val queueViewModel: QueueViewModel by viewModel()
    private val questionAnswerV3PostViewModel: QuestionAnswerV3PostViewModel by viewModel()
    private val statisticsViewModel: StatisticsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting to the main looper makes every check of the runnable run on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Retries until an ad id or unique id is available for requests, then initializes the screen
        val runnable = object : Runnable {
            override fun run() {
                if (ApiInterceptor.adId.isNotEmpty() || ApiInterceptor.uniqueId.isNotEmpty()) {
                    // The fragment may have been removed, or its view destroyed, during the wait;
                    // initializeFragment uses binding and viewLifecycleOwner, which need a live
                    // view.
                    if (!isDetached && this@HomeFragment.isAdded && this@HomeFragment.activity != null && this@HomeFragment.view != null) {
                        // The coroutine only switches to the main dispatcher, so
                        // initializeFragment runs on the UI thread in a later dispatch rather than
                        // inside this run call.
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                initializeFragment()
                            }
                        }
                    }
                } else {
                    // The event is logged on every failed check, so a wait of two seconds logs
                    // about five events.
                    context?.let { FirebaseAnalytics.getInstance(it).logEvent("no_id_for_requests", null) }
                    // Re-posts the same runnable every 400 ms while this view is current, so the
                    // screen stays blank for as long as both ids are empty.
                    if (this@HomeFragment.view === view) handler.postDelayed(this, 400)
                }
            }
        }
        // The first check runs 100 ms after the view is created.
        handler.postDelayed(runnable, 100)
    }

    /**
     * checkQuestionV3 runs only while hasInitializedRootView is false, and this method then sets
     * the flag, so later calls (such as after the view is recreated) skip it. Views are set up
     * before observers because the teacherUserInfo observer calls initializeViews again.
     */
    internal fun initializeFragment() {
        inboxViewModel.setAnswersPageOpen(false)
        if (!hasInitializedRootView) {
            queueViewModel.checkQuestionV3()
            hasInitializedRootView = true
        }
        initializeViews(binding)
        initializeObservers()
        sendAppLaunchEventIfFromAuthentication()
    }

    private fun initializeViews(binding: FragmentHomeBinding) {
        // The layout must hold a NavHostFragment under homeNavFragment; the cast throws otherwise.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.homeNavFragment) as NavHostFragment
        binding.bottomNavigation.setupWithNavController(navHostFragment.navController)

        // The listener passes insets through untouched and replaces the bottom navigation's own
        // inset handling, so that view does not pad itself for the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { _, insets -> insets }

        SessionManager.tutorProfile?.let {
            if (it.isResident == true) {
                // The comparison is with false, so a null flag does not show the tutorial. The
                // flag is stored as true before the balloon shows, so it appears once.
                if (SessionManager.instantFollowUpOnboardingShow == false) {
                    SessionManager.instantFollowUpOnboardingShow(true)
                    onBoardingInstantFollowUp()
                }
                SessionManager.country?.isoCode?.let { code -> FirebaseAnalytics.getInstance(requireContext()).setUserProperty("kunduz_country", code) }
                (FirebaseRemoteConfig.getInstance()).fetchAndActivate()
                binding.bottomNavigation.menu.findItem(R.id.navigation_referral).isVisible = false
                binding.bottomNavigation.menu.findItem(R.id.navigation_earn).isVisible = true
                binding.fabButtonInstant.visibility = View.VISIBLE
                val residentTutorOpeningScreen = residentTutorOpeningScreen().lowercase()
                // The value is lowercased first, so "Earn_Page" becomes "earn_page" and matches.
                // The "isFirstOpen" pref is written true before navigating, so the earn page opens
                // this way only while that pref is still false.
                if (residentTutorOpeningScreen.contains("earn") && !SharedPrefHandler.read("isFirstOpen", false)) {
                    SharedPrefHandler.write("isFirstOpen", true)
                    navHostFragment.navController.navigate(R.id.open_earn_page)
                }
            }

            // Any status other than AC fires the onboarding status action with the full name, id
            // and first course name. It fires again each time initializeViews runs.
            if (TeacherStatus.getTeacherStatus(it.status) != TeacherStatus.AC) {
                ActionManager.fire(Action.TeacherOnBoardingStatus, TeacherOnBoardingStatusViewModel.TutorInfo("${it.firstName} ${it.lastName}", it.id.safeGet(), (it.courses?.firstOrNull()?.name).safeGet()))
            }
        }

        binding.ivProfile.onClick { ActionManager.fire(Action.Profile) }
        binding.tvTabEarn.onClick { queueViewModel.getTutorEarnList() }
        // The button clears isConnect before routing by resident type in getChannelRoot.
        binding.fabButtonInstant.onClick {
            statisticsViewModel.isConnect.value = false
            getChannelRoot()
        }

        // Residents already had referral hidden above, so it can stay visible only for
        // non-residents for whom isTutorTr is true.
        if (!SessionManager.isTutorTr()) {
            binding.bottomNavigation.menu.findItem(R.id.navigation_referral).isVisible = false
        }
    }

    /**
     * "inbox" is passed as the default; initializeViews checks only whether the value contains
     * "earn".
     */
    private fun residentTutorOpeningScreen(): String {
        return RemoteVariables.getVariable("resident_tutor_opening_screen", "inbox")
    }

    /**
     * Resource names are built from a prefix chosen by resident type plus a suffix. For followUp
     * the title is looked up as "instant_follow_up_tutorial_title". For unknown the prefix stays
     * empty, so "title", "description" and "cta_label" are looked up as they stand.
     */
    private fun onBoardingInstantFollowUp() {
        val balloon = Balloon.Builder(requireContext())
            .setLayout(R.layout.balloon_onboarding)
            .setHeight(213)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(12)
            .setCornerRadius(16f)
            .setBackgroundColorResource(com.midalor.R.color.colorWhite)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenClicked(true)
            .setMarginRight(24)
            .setMarginLeft(24)
            .setOnBalloonDismissListener { }
            .build()

        var prefix = ""
        val residentType = SessionManager.tutorProfile?.residentInfo?.residentType ?: ""
        when (ResidentType.getResidentType(residentType)) {
            ResidentType.followUp -> prefix = "instant_follow_up_tutorial_"
            ResidentType.qa -> prefix = "resident_qa_tutorial_"
            ResidentType.unknown -> { }
        }
        val tvOnboardingTitle = balloon.getContentView().findViewById<TextView>(R.id.tvOnboardingTitle)
        tvOnboardingTitle.text = requireContext().getStringResourceByName("$prefix" + "title")
        val tvOnboardingDesc = balloon.getContentView().findViewById<TextView>(R.id.tvOnboardingDesc)
        tvOnboardingDesc.text = requireContext().getStringResourceByName("$prefix" + "description")
        val tvOK = balloon.getContentView().findViewById<TextView>(R.id.tvOK)
        tvOK.text = requireContext().getStringResourceByName("$prefix" + "cta_label")
        balloon.showAlignTop(binding.fabButtonInstant)
        balloon.showAlignRight(binding.fabButtonInstant)
    }

    /**
     * The popup anchors to the earn tab and copies its text, which holds the formatted earning, as
     * its title.
     */
    private fun onEarnView(data: List<TutorPaymentModel>?) {
        val balloon = Balloon.Builder(requireContext())
            .setLayout(R.layout.balloon_tutor_earn_detail)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setHeight(550)
            .setArrowPosition(0.5f)
            .setArrowColor(Color.WHITE)
            .setCornerRadius(16f)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenClicked(true)
            .setOnBalloonDismissListener { }
            .build()

        balloon.showAlignBottom(binding.tvTabEarn)
        balloon.showAlignRight(binding.tvTabEarn)
        val tvEarnTitle = (balloon.getContentView().findViewById<View>(R.id.tvEarnTitle) as TextView)
        tvEarnTitle.text = binding.tvTabEarn.text
        val rvLastEarn = (balloon.getContentView().findViewById<View>(R.id.rvLastEarn) as RecyclerView)
        val tutorEarnListAdapter = TutorEarnListAdapter()
        data?.let { tutorEarnListAdapter.setList(it) }
        rvLastEarn.adapter = tutorEarnListAdapter
        val tvEarnDetail = (balloon.getContentView().findViewById<View>(R.id.tvEarnDetail) as TextView)
        // Null and empty lists both hide the bottom detail and swap in the empty-screen
        // description.
        if (data.isNullOrEmpty()) {
            (balloon.getContentView().findViewById<View>(R.id.tvEarnDetailBottom) as TextView).visibility = View.GONE
            tvEarnDetail.text = getString(R.string.earning_icon_empty_screen_description)
        }
        val nestedScrollView = (balloon.getContentView().findViewById(R.id.nestedScrollView) as NestedScrollView?)
        // post runs after the list is laid out, so the scroll to the top applies to the measured
        // content.
        rvLastEarn.post {
            nestedScrollView!!.fullScroll(View.FOCUS_UP)
            nestedScrollView.scrollTo(0, 0)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed. This
     * method runs only from initializeFragment.
     */
    private fun initializeObservers() {
        // The earn tab is only ever made visible here; when the config is off it keeps the
        // visibility from the layout.
        if (SessionManager.country?.config?.isTutorEarningVisible == true) {
            binding.tvTabEarn.visibility = View.VISIBLE
        }
        inboxViewModel.unreadMessageCountLiveData.observe(viewLifecycleOwner, dataObserver {
            (data as Int?)?.let { count ->
                showInboxBadges(count)
            }
        })

        // SUCCESS clears notAssignedQuestion and opens the task; ERROR sets it true; any other
        // status is ignored.
        queueViewModel.assignNewLiveData.observe(viewLifecycleOwner, stateObserver {
            when(status) {
                Status.SUCCESS -> {
                    inboxViewModel.notAssignedQuestion.postValue(false)
                    navigateToAnswerV3(data)
                }
                Status.ERROR -> inboxViewModel.notAssignedQuestion.postValue(true)
                else -> {}
            }
        })

        inboxViewModel.earningTeacherLiveData.observe(viewLifecycleOwner) {
            if (it.isNotNull()) {
                // getCurrencyInstance uses the device locale, and the session's country code picks
                // the currency. With code USD in a US locale, an earning of 1234.567 becomes
                // "$1,234.57" under the two-digit limit.
                val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
                formatter.maximumFractionDigits = 2
                SessionManager.country?.currency?.code?.let { code -> formatter.currency = java.util.Currency.getInstance(code) }
                binding.tvTabEarn.text = formatter.format(it.earning)
            }
        }

        inboxViewModel.rewardedCountTeacherLiveData.observe(viewLifecycleOwner) {
            if (it.isNotNull()) {
                // A null count is treated as 0, which removes the earn badge.
                checkEarnTabBadge(it.count ?: 0)
            }
        }

        queueViewModel.earnListLiveData.observe(viewLifecycleOwner) {
            if (it?.status == Status.SUCCESS) {
                onEarnView(it.data)
                // Posting null after the popup shows means a re-delivered value does not reopen
                // it, since null fails the SUCCESS check.
                queueViewModel.earnListLiveData.postValue(null)
            }
        }

        inboxViewModel.teacherUserInfo.observe(viewLifecycleOwner) {
            // Every emission reruns initializeViews, so menu items, the floating button and
            // onboarding checks follow the updated profile.
            initializeViews(binding)
        }

        inboxViewModel.statusLiveData.observe(viewLifecycleOwner) {
            // null is the reset value posted after a success is handled.
            if (it == null) return@observe

            when (it.status) {
                Status.SUCCESS -> {
                    SessionManager.tutorProfile?.let { tutor ->
                        tutor.residentInfo = it.data
                        SessionManager.persistTutorResidentInfo(tutor)

                        // The status string is matched against enum names. A null or unmatched
                        // status gives null, so no redirect happens; only active redirects, by
                        // resident type.
                        if (TeacherResidentStatus.values().firstOrNull { s -> s.name == it.data?.status } == TeacherResidentStatus.active) {
                            when (ResidentType.getResidentType(tutor.residentInfo?.residentType ?: "")) {
                                ResidentType.followUp -> {
                                    inboxViewModel.residentTutorChatPage.postValue(true)
                                    ActionManager.fire(Action.TutorResidentChat, Bundle().apply {
                                        putBoolean("redirect_from_home", true)
                                    })
                                }
                                ResidentType.qa -> ActionManager.fire(Action.TutorResidentQASearch, Bundle().apply {
                                    putBoolean("redirect_from_home", true)
                                })
                                else -> {

                                }
                            }
                        }
                    }

                    // Resetting to null stops the same success from being handled again when
                    // observers re-attach.
                    inboxViewModel.statusLiveData.postValue(null)
                }
                Status.ERROR -> {
                    // The suspension dialog shows only when the error carries a message; otherwise
                    // the error is ignored.
                    val errorMessage = it.error?.data?.message
                    errorMessage?.let {
                        requireContext().showInformativeDialog(
                            getString(R.string.suspension_warning_title),
                            it,
                            getString(R.string.suspension_warning_cta_label)
                        )
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * With maxCharacterCount 3, the Material badge shows numbers up to 99 and shows, for example,
     * 150 as "99+". A zero or negative count removes the badge instead.
     */
    private fun showInboxBadges(unreadMessageCount: Int) {
        val badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_inbox)
        badgeDrawable.applyTheme(requireActivity().theme)
        if (unreadMessageCount > 0) {
            badgeDrawable.number = unreadMessageCount
            badgeDrawable.maxCharacterCount = 3
            badgeDrawable.backgroundColor = ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTart)
        } else {
            binding.bottomNavigation.removeBadge(R.id.navigation_inbox)
        }
    }

    /**
     * A null task is ignored. A channel in "pending_chat" status opens that chat by uuid and skips
     * the question flow.
     */
    private fun navigateToAnswerV3(newTaskResponse: NewTaskResponse?) {
        if (newTaskResponse != null) {
            inboxViewModel.setAnswersPageOpen(true)
            if (newTaskResponse.channel.isNotNull() && newTaskResponse.channel?.status == "pending_chat") {
                ActionManager.fire(Action.ChatDetail, newTaskResponse.channel?.uuid)
            } else {
                // findNavController resolves this fragment's own controller, not the child host's,
                // so the label check reads the outer current destination.
                val currentDestination = findNavController().currentDestination
                if(currentDestination?.label == "ResidentQASearchFragment"){
                    // When the resident search screen is current, the task goes to it through
                    // assignQuestionLiveData instead of opening the assign page.
                    inboxViewModel.assignQuestionLiveData.postValue(newTaskResponse)
                }else{
                    // The task is set on the shared view model before the action fires.
                    questionAnswerV3PostViewModel.task = newTaskResponse
                    ActionManager.fire(Action.TutorAssignQuestion)
                }
            }
        }
    }

    /**
     * Runs only when the arguments mark a launch from authentication. The event records whether
     * notifications are enabled at that moment.
     */
    private fun sendAppLaunchEventIfFromAuthentication() {
        arguments?.let { arguments ->
            if (AuthenticationUtil.isLaunchedFromAuthentication(arguments)) {
                val properties = Properties()
                properties.putValue("notification_enabled", NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
                trackEventSegment("Tutor App Launched", properties, isTutorEvent = true)
            }
        }
    }

    /**
     * Mirrors showInboxBadges for the earn item, using the rewarded count.
     */
    private fun checkEarnTabBadge(unreadMessageCount: Int) {
        val badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_earn)
        badgeDrawable.applyTheme(requireActivity().theme)
        if (unreadMessageCount > 0) {
            badgeDrawable.number = unreadMessageCount
            badgeDrawable.maxCharacterCount = 3
            badgeDrawable.backgroundColor = ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTart)
        } else {
            binding.bottomNavigation.removeBadge(R.id.navigation_earn)
        }
    }

    /**
     * The followUp type opens the chat page and marks residentTutorChatPage. The qa type defers to
     * the status check below. Any other type does nothing.
     */
    fun getChannelRoot() {
        val residentType = SessionManager.tutorProfile?.residentInfo?.residentType ?: ""

        when (ResidentType.getResidentType(residentType)) {
            ResidentType.followUp -> {
                navigateToResidentChatPage()
                inboxViewModel.residentTutorChatPage.postValue(true)
            }
            ResidentType.qa -> {
                navigateToResidentTaskSearchPage()
            }
            else -> return
        }
    }

    private fun navigateToResidentChatPage() {
        ActionManager.fire(Action.TutorResidentChat, Bundle().apply {
            putBoolean("redirect_from_home", true)
        })
    }

    /**
     * Only an active resident goes straight to the search page. An inactive one sends "start", a
     * paused one sends "resume", and a missing status does nothing.
     */
    private fun navigateToResidentTaskSearchPage() {
        SessionManager.tutorProfile?.residentInfo?.status?.let {
            when (TeacherResidentStatus.values().firstOrNull { s -> s.name == it } ?: TeacherResidentStatus.unknown) {
                TeacherResidentStatus.inactive -> inboxViewModel.tutorStuatusUpdate("start")
                TeacherResidentStatus.paused -> inboxViewModel.tutorStuatusUpdate("resume")
                TeacherResidentStatus.active -> ActionManager.fire(Action.TutorResidentQASearch, Bundle().apply {
                    putBoolean("redirect_from_home", true)
                })
                else -> { }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Deep links are processed on every resume. A null instance is skipped, and any exception
        // is logged to Crashlytics and swallowed, so resume still completes.
        try {
            DeepLinkManager.getInstance()?.workDeepLink()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("DeepLinkManager.getInstance().workDeepLink() error: ${e.message}")
        }
    }
}
