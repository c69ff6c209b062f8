/*
 * Runs the tutor home screen: a tabbed pager of question lists, a request-question button that
 * shows how many questions are waiting, tutorial snackbars for each tab and unread badges on the
 * tabs. onViewCreated wires up the pager, tabs and click handlers. Observers on the queue, home
 * and teacher-info view models then update the button, the badges and the selected tab. Course
 * counts are fetched on every resume and on pull-to-refresh. When an assignment succeeds, the task
 * opens either an existing chat channel or the answer flow. TAB_TITLES is shared mutable state:
 * the badge observer rewrites its entries, and the tab title, badge and margin code look entries
 * up by position.
 */
package com.midalor.teacher.ui.home.twilio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.data.remote.model.response.TaskResponse
import com.midalor.ext.addOnTabSelectedListener
import com.midalor.ext.dp
import com.midalor.ext.isNotNull
import com.midalor.ext.onClick
import com.midalor.teacher.R
import com.midalor.teacher.ui.bank.TeacherInfoViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.teacher.ui.home.queue.QueueViewModel
import com.midalor.ui.fragment.BaseFragment
import com.midalor.util.AuthenticationUtil
import com.midalor.util.SharedPrefHandler
import com.midalor.util.stateObserver
import kotlinx.android.synthetic.main.fragment_twilio_home.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class TwilioHomeFragment : BaseFragment() {

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    internal val queueViewModel: QueueViewModel by viewModel()
    private val questionAnswerPostViewModel: QuestionAnswerPostViewModel by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()
    private val teacherInfoViewModel: TeacherInfoViewModel by viewModel()

    /**
     * Set only by the courses observer. It fills the button label and enables the button when
     * above zero, and stays 0 until the first successful load.
     */
    internal var questionCount: Int = 0

    companion object {
        /**
         * Argument key for the tab to select at start. If the bundle lacks the key, Bundle.getInt
         * yields 0; the ?: 0 fallback covers only a null arguments bundle.
         */
        const val TAB_POSITION = "tab_position"
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so the button count is refreshed after returning from other
        // screens.
        queueViewModel.fetchCoursesCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            getPersistentView(inflater, container, savedInstanceState, getLayoutId())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The question check runs only once per persistent root view.
        if (!hasInitializedRootView) {
            queueViewModel.checkQuestion()
            hasInitializedRootView = true
        }
        // Views and observers are set up again on each onViewCreated because the observers are
        // bound to viewLifecycleOwner.
        initializeViews()
        initializeObservers()

        sendAppLaunchEventIfFromAuthentication()
        teacherInfoViewModel.fetchTeacher()
    }

    private fun initializeViews() {
        sectionsPagerAdapter = SectionsPagerAdapter(this)
        view_pager.adapter = sectionsPagerAdapter
        view_pager.offscreenPageLimit = 4
        // The pager does not restore its own page; the start tab comes from the TAB_POSITION
        // argument instead.
        view_pager.isSaveEnabled = false

        // TAB_TITLES is looked up by pager position, and the !! throws if a position has no entry.
        TabLayoutMediator(tabs, view_pager) { tab, position -> tab.text = getString(TAB_TITLES[position]!!.getTitle()) }.attach()

        tabs.addOnTabSelectedListener {
            setIntro(requireView(), it.position)
        }

        // For example, a tab_position of 2 selects the third tab. A position with no tab yields
        // null, so no tab is selected.
        tabs.getTabAt(arguments?.getInt(TAB_POSITION) ?: 0)?.select()

        tabsMargin()

        toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.UsageStatistics)
        }

        btnGetQuestion.onClick {
            navigateToAssignPage()
        }

        icProfile.onClick { ActionManager.fire(Action.Profile) }

        swipeLayout.setOnRefreshListener {
            swipeLayout.isRefreshing = false
            queueViewModel.fetchCoursesCount()
        }
    }

    /**
     * Adds a badge for each tab whose notification flag is set and removes it otherwise. After
     * removeBadge, badge is null, so the colour is set only on tabs that keep a badge.
     */
    private fun createTabIcons() {
        for ((position, tabTitle) in TAB_TITLES) {
            with(tabs.getTabAt(position)) {
                if (tabTitle.getNotification()) this?.orCreateBadge else this?.removeBadge()
                this?.badge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPersianGreen)
            }
        }
    }

    private fun tabsMargin() {
        // The 52dp margin goes on the outer side of the first and last tabs only. requestLayout
        // applies the new margins.
        val margin = dp(52).toInt()
        (tabs.getTabAt(0)?.view?.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(margin, 0, 0, 0)
        tabs.getTabAt(0)?.view?.requestLayout()

        (tabs.getTabAt(TAB_TITLES.size - 1)?.view?.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(0, 0, margin, 0)
        tabs.getTabAt(TAB_TITLES.size - 1)?.view?.requestLayout()
    }

    private fun setIntro(view: View, tabPosition: Int) {
        hideSnackBar()
        // The snackbar comes back on every selection of this tab until its button is tapped, which
        // records the flag for that position.
        if (!SharedPrefHandler.getTutorIntro(tabPosition)) {
            showSnackBar(view, getTitle(tabPosition), getString(R.string.interactivity_tab_tutorial_cta_button)) {
                SharedPrefHandler.setTutorIntro(tabPosition)
            }
        }
    }

    /**
     * Any position above 2 falls through to the completed-tab description.
     */
    private fun getTitle(tabPosition: Int): String = when (tabPosition) {
        0 -> getString(R.string.interactivity_request_tab_tutorial_description)
        1 -> getString(R.string.interactivity_follow_up_tab_tutorial_description)
        2 -> getString(R.string.interactivity_pending_tab_tutorial_description)
        else -> getString(R.string.interactivity_completed_tab_tutorial_description)
    }


    private fun initializeObservers() {

        teacherInfoViewModel.getTeacherBankAccountBannerLiveData().observe(viewLifecycleOwner, stateObserver {
            if (it.getStatus() === Status.SUCCESS) {
                homeViewModel.handleBankBannerViewState()
            }
        })

        queueViewModel.getCoursesLiveData().observe(viewLifecycleOwner, stateObserver { viewState ->
            if (viewState.getStatus() !== Status.LOADING) {
                // The refresh spinner is cleared 500 ms after any non-loading state, errors
                // included. The safe call allows for the view being gone by then.
                delay(500L) {
                    swipeLayout?.isRefreshing = false
                }
            }
            if (viewState.getStatus() == Status.SUCCESS) {
                viewState.getData()?.result?.let {
                    questionCount = queueViewModel.getQuestionCounts(it)
                    // For example, a count of 3 passes "[3]" as the format argument.
                    btnGetQuestion.text = getString(R.string.interactivity_request_new_question_cta_label, "[$questionCount]")
                    btnGetQuestion.isEnabled = questionCount > 0
                    buttonVisibility(View.VISIBLE)
                }
            }
        })

        homeViewModel.getButtonVisible().observe(viewLifecycleOwner, {
            buttonVisibility(it)
        })

        // Each map entry pairs a tab position with its unread flag. The flag is written back into
        // TAB_TITLES, and the badges are redrawn once after the whole map is applied.
        homeViewModel.getHasUnreadConversation().observe(viewLifecycleOwner, { list ->
            list.forEach { map ->
                val position = map.key
                val tab = TAB_TITLES[position]?.let { data ->
                    data.apply { notification = map.value }
                }
                TAB_TITLES[position] = tab!!
            }
            createTabIcons()
        })

        homeViewModel.getTabSelected().observe(viewLifecycleOwner, {
            tabs.getTabAt(it)?.select()
        })

        queueViewModel.getAssignLiveData().observe(viewLifecycleOwner, stateObserver {
            if (it.getStatus() == Status.SUCCESS) {
                navigateToAnswer(it.getData())
            }
        })
    }

    private fun navigateToAnswer(taskResponse: TaskResponse?) {
        // Only a task with both a chat channel and an existing answer opens the channel by its
        // sid. Every other task is handed to questionAnswerPostViewModel before AssignQuestion
        // fires.
        if (isNotNull(taskResponse?.question?.twilioChannel)) {
            val answerJson = taskResponse?.question?.answer
            if (answerJson != null) {
                val sid = taskResponse?.question?.twilioChannel?.sid
                ActionManager.fire(Action.TwilioChannelDetail, sid)
                return
            }
        }
        // no twilio channel or no previous answer found
        questionAnswerPostViewModel.setTask(taskResponse)
        ActionManager.fire(Action.AssignQuestion)
    }

    /**
     * Animates only a real change between VISIBLE and GONE. Requests for INVISIBLE, or for the
     * state already shown, are ignored.
     */
    internal fun buttonVisibility(visibility: Int) {
        if (visibility == View.VISIBLE && btnGetQuestion.visibility == View.GONE)
            setAnimation(btnGetQuestion, visibility)
        else if (visibility == View.GONE && btnGetQuestion.visibility == View.VISIBLE)
            setAnimation(btnGetQuestion, visibility)
    }


    /**
     * Handles the RequestButton slide-up and slide-down animation
     */
    private fun setAnimation(button: MaterialButton, visibility: Int) {
        val anim: Animation = AnimationUtils.loadAnimation(
                context,
                if (visibility == View.VISIBLE) R.anim.slide_up else R.anim.slide_down
        )
        button.startAnimation(anim)
        // Visibility is set right after the animation starts, so the slide runs on the button in
        // its new state.
        button.visibility = visibility
    }

    private fun navigateToAssignPage() {
        // The init-tabs flag is cleared before leaving. The redirect_from_home extra tells the
        // assign screen that it was opened from here.
        homeViewModel.setInitTabs(false)
        ActionManager.fire(
                Action.TutorAssign,
                Bundle().apply {
                    putBoolean("redirect_from_home", true)
                })
    }


    override fun getLayoutId() = R.layout.fragment_twilio_home

    /**
     * Runs on each view creation and sends the launch event only when the arguments mark a launch
     * from authentication.
     */
    private fun sendAppLaunchEventIfFromAuthentication() {
        arguments?.let { bundle ->
            bundle.also {
                if (AuthenticationUtil.isLaunchedFromAuthentication(it)) {
                    trackEventSegment("Tutor App Launched")
                }
            }
        }
    }

}
