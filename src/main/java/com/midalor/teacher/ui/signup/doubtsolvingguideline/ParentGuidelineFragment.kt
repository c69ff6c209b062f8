/*
 * Shows a teacher a guideline one page at a time in a ViewPager2 that only the Next and Previous
 * buttons can move, and loads its pages from the view model 350 ms after the view is created. The
 * page config comes from the fragment arguments. The list observer fills the adapter. The page
 * callback updates the counter, the Next label and the analytics. On the last page, Next either
 * goes back for onboarding or sends a teacher interaction, and on success that interaction opens
 * the onboarding status screen. viewedRuleIndexSet links the page callback to trackRuleSeen so
 * that revisited pages are reported as seen.
 */
package com.midalor.teacher.ui.signup.doubtsolvingguideline

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentParentGuidelineBinding
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentGuidelineFragment : BindingFragment<FragmentParentGuidelineBinding>() {

    private val viewModel by viewModel<ParentGuidelineViewModel>()

    private val pagerAdapter by lazy { GuidelinesPagerAdapter(this) }

    /**
     * Holds each pager position that has been selected at least once. A position is added only
     * after it is reported, so the first visit reports false and every later visit reports true.
     */
    private val viewedRuleIndexSet = hashSetOf<Int>()

    /**
     * Re-read from the arguments on every access. It is null when the argument is missing or is
     * not a PageConfig, and in that case no guideline request is made.
     */
    private val config: ParentGuidelineViewModel.PageConfig?
        get() = arguments?.getSerializable("arg.page.config") as? ParentGuidelineViewModel.PageConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(binding)
        initObservers()
        config?.let {
            // The load request is posted to run 350 ms later rather than immediately.
            val handler = Handler()
            handler.postDelayed({
                viewModel.getDoubtSolvingGuideline(config?.ctaTitle.safeGet(), it.guidelineId)
            }, 350)
        }
    }

    private fun initViews(binding: FragmentParentGuidelineBinding) {
        binding.toolbar.setOnClickListener { ActionManager.fire(Action.Back) }
        // Keeps one page on each side of the current page laid out.
        binding.viewPagerGuidelines.offscreenPageLimit = 1
        binding.layoutCta.buttonNext.setOnClickListener {
            val currentIndex = binding.viewPagerGuidelines.currentItem
            // With 4 items, the Next button treats index 3 as the last page; every earlier index
            // just advances one page.
            if (isLastPage()) {
                // If the guidelines were for onboarding navigate back
                if (config?.isOnboardingGuideline == true) {
                    ActionManager.fire(Action.Back)
                } else {
                    // Sends the interaction instead of navigating here. The interactionLiveData
                    // observer decides between the status screen and the next page once the result
                    // arrives.
                    viewModel.sendTeacherInteraction(config?.guidelineId.safeGet())
                }
            } else {
                binding.viewPagerGuidelines.setCurrentItem(currentIndex + 1, true)
            }
        }

        binding.layoutCta.buttonPrevious.setOnClickListener {
            // The guard keeps Previous from moving before the first page.
            if (binding.viewPagerGuidelines.currentItem > 0) {
                val currentIndex = binding.viewPagerGuidelines.currentItem
                binding.viewPagerGuidelines.setCurrentItem(currentIndex - 1, true)
            }
        }

        binding.layoutCta.textViewSubTitle.text = config?.ctaTitle.safeGet()
        binding.layoutCta.buttonNext.text =
            requireContext().getString(R.string.onboarding_qa_guide_detail_next_cta_label)
        binding.layoutCta.buttonPrevious.text =
            requireContext().getString(R.string.onboarding_qa_guide_detail_previous_cta_label)

        // Swiping is disabled, so pages change only through the buttons and the interaction
        // observer.
        binding.viewPagerGuidelines.isUserInputEnabled = false
        binding.viewPagerGuidelines.adapter = pagerAdapter
        binding.viewPagerGuidelines.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based: with 5 items, position 2 shows "3/5".
                binding.layoutCta.textViewSubDesc.text = "${position + 1}/${binding.viewPagerGuidelines.adapter?.itemCount}"

                // Switches the Next button to the complete label on the last page and restores the
                // next label on every other page, including when moving back with Previous.
                if (isLastPage()) {
                    binding.layoutCta.buttonNext.text =
                        requireContext().getString(R.string.onboarding_qa_guide_detail_complete_cta_label)
                } else {
                    binding.layoutCta.buttonNext.text =
                        requireContext().getString(R.string.onboarding_qa_guide_detail_next_cta_label)
                }

                val hasBeenViewed = viewedRuleIndexSet.contains(position)
                trackRuleSeen(hasBeenViewed)
                viewedRuleIndexSet.add(position)

            }
        })
    }

    /**
     * It compares currentItem + 1 with the adapter's item count, so with 4 items it is true only
     * at index 3.
     */
    fun isLastPage() = binding.viewPagerGuidelines.currentItem + 1 == pagerAdapter.itemCount

    private fun initObservers() {
        viewModel.guidelineItemsLiveData.observe(viewLifecycleOwner, stateObserver {
            when (it.status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // Replaces the adapter contents completely on each success, so a repeated
                    // emission does not append duplicate pages.
                    pagerAdapter.items.clear()
                    pagerAdapter.items.addAll(it.data!!)
                    pagerAdapter.notifyDataSetChanged()
                    // Runs after the items are loaded, so num_of_rules in the event matches the
                    // list just shown. It fires on every SUCCESS emission.
                    trackGuidelineStarted()
                }
                else -> {
                    hideLoadingDialog()
                    showGuidelineError(it.errorMessage.safeGet())
                }
            }
        })

        viewModel.interactionLiveData.observe(viewLifecycleOwner, stateObserver {
            when (it.status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // If it's the last page - show the on-boarding status screen
                    val currentIndex = binding.viewPagerGuidelines.currentItem
                    val adapter = binding.viewPagerGuidelines.adapter
                    // Checks for the last page again at the moment of success. On the last page it
                    // opens the status screen with the teacher and course from the config;
                    // otherwise it advances one page.
                    if (adapter != null && currentIndex + 1 == adapter.itemCount) {
                        ActionManager.fire(
                            Action.TeacherOnBoardingStatus, TeacherOnBoardingStatusViewModel.TutorInfo(
                                config?.teacherName.safeGet(),
                                config?.teacherId.safeGet(),
                                config?.courseName.safeGet()
                            )
                        )
                    } else {
                        binding.viewPagerGuidelines.setCurrentItem(currentIndex + 1, true)
                    }
                }
                else -> {
                    hideLoadingDialog()
                    showAcceptGuidelineError(it.errorMessage.safeGet())
                }
            }
        })
    }

    /**
     * The button on this dialog navigates back, because without guideline data there is no page to
     * stay on.
     */
    private fun showGuidelineError(message: String) {
        context?.let {
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                true
            ) {
                ActionManager.fire(Action.Back)
            }
        }
    }

    /**
     * The empty callback leaves the user on the current page, where Next can send the interaction
     * again.
     */
    private fun showAcceptGuidelineError(message: String) {
        context?.let {
            showInformativeDialog(
                it,
                getString(R.string.onboarding_error_pop_up_title),
                message,
                getString(R.string.onboarding_error_pop_up_cta_label),
                true
            ) {
            }
        }
    }

    /**
     * num_of_rules is taken from the current value of guidelineItemsLiveData. An event is sent
     * only for the REPORTING_GUIDE and DOUBT_SOLVING_GUIDE step types; for any other step type, or
     * a null config, nothing is tracked.
     */
    fun trackRuleSeen(isSeen: Boolean) {
        val props = Properties()
            .putValue("course", config?.courseName.safeGet())
            .putValue("is_seen", isSeen)
            .putValue("question_count", config?.questionCount.safeGet())
            .putValue("num_of_rules", viewModel.guidelineItemsLiveData.value?.data?.size.safeGet())


        if (config?.stepType === OnBoardingStepType.REPORTING_GUIDE) {
            trackEventTutorSegment("Tutor Reporting Guideline Type Seen", props)
        } else if (config?.stepType === OnBoardingStepType.DOUBT_SOLVING_GUIDE) {
            trackEventTutorSegment("Tutor QA Guideline Rule Seen", props)
        }
    }

    /**
     * Sends a started event that is marked as a tutor event, and only for the same two step types
     * as trackRuleSeen. The event carries the course and the number of loaded rules.
     */
    private fun trackGuidelineStarted() {
        val props = Properties()
            .putValue("course", config?.courseName.safeGet())
            .putValue("num_of_rules", viewModel.guidelineItemsLiveData.value?.data?.size.safeGet())

        if (config?.stepType === OnBoardingStepType.REPORTING_GUIDE) {
            trackEventSegment("Tutor Reporting Guideline Started", props, isTutorEvent = true)
        } else if (config?.stepType === OnBoardingStepType.DOUBT_SOLVING_GUIDE) {
            trackEventSegment("Tutor QA Guideline Started", props, isTutorEvent = true)
        }
    }
}
