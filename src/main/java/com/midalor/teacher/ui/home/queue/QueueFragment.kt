/*
 * Shows a tutor's course queue. Each resume, and each refresh, asks the queue view model for
 * course counts. A successful result fills the course list, copies every course icon into the
 * answer-post view model's icon list, and switches between the start button and the empty-state
 * layout. A second observer shows or hides the bank-information banner, whose data comes from the
 * teacher view model and is fetched once when the view is created. Both observers use the view
 * lifecycle, so they stop when the view is destroyed.
 */
package com.midalor.teacher.ui.home.queue

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.hasTutorAddAnyBankInfo
import com.midalor.ext.onClick
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.ui.bank.BankInfoBanner
import com.midalor.teacher.ui.bank.TeacherInfoViewModel
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import com.midalor.ui.fragment.BaseFragment
import com.midalor.util.stateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class QueueFragment : BaseFragment() {
    private val queueViewModel by viewModel<QueueViewModel>()
    private val teacherInfoViewModel by viewModel<TeacherInfoViewModel>()
    private val courseAdapter = CourseRvAdapter()
    private val questionAnswerPostViewModel by viewModel<QuestionAnswerPostViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        teacherInfoViewModel.fetchTeacher()
    }

    private fun initializeObservers() {
        // Any state other than loading hides the spinner at once, but the swipe indicator is
        // cleared only after a 500 ms delay, and that lookup tolerates a null view.
        queueViewModel.coursesLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status != Status.LOADING) {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                delay(500) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing =
                        false
                }
            }

            if (status == Status.SUCCESS) {
                data?.result?.let { courses ->
                    questionAnswerPostViewModel.iconList.clear()
                    // One flag drives both the start-button or empty-state switch and the adapter,
                    // so the two always agree.
                    val hasQuestion = queueViewModel.checkQuestionCounts(courses)
                    courses.forEach {
                        questionAnswerPostViewModel.iconList.add(it.icon!!)
                    }
                    assignQuestion(hasQuestion)
                    courseAdapter.setHasQuestion(hasQuestion)
                    courseAdapter.setList(courses)
                }
            }
        })

        teacherInfoViewModel.teacherBankAccountBannerLiveData.observe(
            viewLifecycleOwner,
            stateObserver {
                when {
                    // Success and error are treated alike: the banner is built whenever data is
                    // present, and it is hidden when data is null or the state is anything else.
                    status == Status.SUCCESS || status == Status.ERROR -> {
                        data?.let {
                            requireView().findViewById<BankInfoBanner>(R.id.bank_info).apply {
                                setTitle(requireContext().getString(R.string.bank_account_information_redirection_banner_title))
                                setDesc(requireContext().getString(R.string.bank_account_information_redirection_banner_description))
                                setCtaText(requireContext().getString(R.string.bank_account_information_redirection_banner_cta_label))
                                setBanner(R.drawable.ic_bank_info_banner)
                                setProgress(it.completedStepCount, it.totalStepCount)
                                buttonActionClick {
                                    trackEventSegment("Tutor Bank Account Redirection Banner Tapped")

                                    // A tutor with no bank information yet is sent to the earning
                                    // briefing, and any other tutor goes to the bank account
                                    // status screen.
                                    if (!hasTutorAddAnyBankInfo(SessionManager.tutorProfile)) ActionManager.fire(
                                        Action.EarningBriefing
                                    )
                                    else ActionManager.fire(Action.BankAccountStatus)
                                }
                                // The banner stays visible only while steps remain, for example at
                                // 2 of 3 steps; once every step is completed it is hidden.
                                showView(!it.isCompleted)
                            }
                        } ?: requireView().findViewById<BankInfoBanner>(R.id.bank_info).showView(false)
                    }

                    else -> {
                        requireView().findViewById<BankInfoBanner>(R.id.bank_info).showView(false)
                    }
                }
            })
    }

    private fun initializeView() {
        // Tapping the update text turns the refresh indicator on, and the coursesLiveData observer
        // turns it off when the result arrives.
        requireView().findViewById<TextView>(R.id.tvQuestionUpdate).onClick {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
            queueViewModel.fetchCoursesCount()
        }

        requireView().findViewById<MaterialButton>(R.id.btnStart).onClick {
            navigateToAssignPage()
        }

        requireView().findViewById<RecyclerView>(R.id.rvCourses).apply {
            adapter = courseAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            // Pull-to-refresh turns its own indicator off right away, before the fetch, unlike the
            // update text.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            queueViewModel.fetchCoursesCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts are refetched on every resume, so they are current again after returning from
        // another screen.
        queueViewModel.fetchCoursesCount()
    }

    private fun navigateToAssignPage() {
        val bundle = Bundle()
        // The assign action receives the key "redirect_from_home" set to true.
        bundle.putBoolean("redirect_from_home", true)
        ActionManager.fire(Action.TutorAssign, bundle)
    }

    /**
     * The empty-state layout and the start button are never visible together: with questions the
     * button shows and the layout hides, and without questions the reverse.
     */
    private fun assignQuestion(isQuestion: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.lytNoQuestion).visibility =
            if (isQuestion) View.GONE else View.VISIBLE
        requireView().findViewById<MaterialButton>(R.id.btnStart).visibility =
            if (isQuestion) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int = R.layout.fragment_queue
}
