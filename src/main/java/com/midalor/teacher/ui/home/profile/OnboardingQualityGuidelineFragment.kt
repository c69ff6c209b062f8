/*
 * Lists a tutor's onboarding quality guidelines and opens the one the tutor taps. When the view
 * model's course list arrives, the tutor's session courses are matched to it by id, and each match
 * gives two rows, doubt solving then reporting. Those rows are written back into the view model,
 * and a second observer loads them into the adapter. A tap shows a loading dialog and asks the
 * view model for that guideline. A success state opens the guideline screen through ActionManager,
 * while an error state shows a toast or the common error.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Bundle
import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.common.ViewState
import com.midalor.data.remote.model.response.CourseResponse
import com.midalor.ext.safeGet
import com.midalor.ext.showCommonError
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentOnboardingQualityGuidelineBinding
import com.midalor.teacher.databinding.ItemTutorOnboardingGuidelineBinding
import com.midalor.teacher.ui.home.profile.OnboardingQualityGuidelineViewModel.GuidelineFilterType
import com.midalor.teacher.ui.home.profile.OnboardingQualityGuidelineViewModel.OnboardingQualityGuideline
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingItem
import com.midalor.ui.component.CommonRecyclerAdapter
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver

class OnboardingQualityGuidelineFragment :
    BindingFragment<FragmentOnboardingQualityGuidelineBinding>() {

    private val guidelineViewModel by viewModel<OnboardingQualityGuidelineViewModel>()
    /**
     * Read once when the fragment is built, and used only by startGuideline for the tutor's name
     * and id; the list building below reads SessionManager.tutorProfile afresh each time.
     */
    private val tutorInfo = SessionManager.tutorProfile
    var courseList: ArrayList<CourseResponse>? = null

    private val guidelineAdapter: CommonRecyclerAdapter<OnboardingQualityGuideline> by lazy {
        // Each row passes its course name and step type to the layout's binding variables; the
        // layout picks the row's look from the step type.
        CommonRecyclerAdapter<OnboardingQualityGuideline>(R.layout.item_tutor_onboarding_guideline) { binding, item, _ ->
            (binding as ItemTutorOnboardingGuidelineBinding).let {
                it.courseName = item.courseName
                it.type = item.stepType
            }
        }.apply {
            // The click listener gets a position, turns it into the item at that position and
            // hands it to clickGuide.
            setOnItemClickListener {
                clickGuide(getItem(it))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initializeView()
        initializeObservers()
        // The analytics event fires on every view creation, so it fires again when the view is
        // rebuilt after returning from the back stack.
        trackEventTutorSegment("Tutor Quality Guideline Screen Viewed")
    }

    private fun FragmentOnboardingQualityGuidelineBinding.initializeView() {
        this.adapter = guidelineAdapter
        toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }
    }

    private fun initializeObservers() {
        guidelineViewModel.coursesLiveData.observe(viewLifecycleOwner) { state ->
            if (state?.status != Status.LOADING) {
                hideLoadingDialog()
            }
            // Rows are rebuilt only when a result list is present, and they follow the order of
            // the tutor's courses. Tutor courses missing from the result are skipped. Example:
            // tutor courses A and B with only A in the result give two rows, A doubt solving and A
            // reporting.
            state.data?.courses?.result?.let {
                courseList = it as ArrayList<CourseResponse>
                val tutorCourses = SessionManager.tutorProfile?.courses
                val guidelineItems = ArrayList<OnboardingQualityGuideline>()
                tutorCourses?.forEach { tutorCourse ->
                    if (tutorCourse != null) {
                        courseList!!.find {
                            it.id == tutorCourse.id
                        }?.let { course ->
                            guidelineItems.add(
                                OnboardingQualityGuideline(
                                    courseId = course.id,
                                    courseName = course.name,
                                    stepType = GuidelineFilterType.DoubtSolving.type

                                )
                            )
                            guidelineItems.add(
                                OnboardingQualityGuideline(
                                    courseId = course.id,
                                    courseName = course.name,
                                    stepType = GuidelineFilterType.Reporting.type

                                )
                            )
                        }
                    }
                }
                // Setting the value here, rather than filling the adapter directly, sends the rows
                // through the observer below, which replaces every adapter item.
                guidelineViewModel.guidelineItemsLiveData.value = guidelineItems
            }
        }

        guidelineViewModel.guidelineItemsLiveData.observe(viewLifecycleOwner) {
            guidelineAdapter.resetItems(it)
        }

        guidelineViewModel.guidelineItemLiveData.observe(viewLifecycleOwner, stateObserver {
            if (status == Status.SUCCESS) {
                hideLoadingDialog()
                // Taken once: the state goes back to waiting, so coming back to this list does not
                // open the guideline again.
                guidelineViewModel.guidelineItemLiveData.value = ViewState(Status.LOADING)
                // A success state with no data shows the common error instead of opening a
                // guideline.
                data?.let { item ->
                    startGuideline(item)
                } ?: showCommonError()
            }
            if (status == Status.ERROR) {
                hideLoadingDialog()
                // Errors already marked as handled get no message here; other errors show the
                // server's message if there is one, or else the common error.
                if (!isPreHandledError) {
                    if (hasErrorMessage())
                        showToast(errorMessage!!)
                    else
                        showCommonError()
                }
            }
        })
    }

    private fun clickGuide(item: OnboardingQualityGuideline) {
        // This dialog stays up until the guideline state observer above sees a success or error
        // state.
        showLoadingDialog(requireContext())
        guidelineViewModel.getOnboardingQualityGuideline(item)
    }

    private fun startGuideline(item: TeacherOnBoardingItem.NotDoneYet) {
        // Reporting guide steps get the progress label as their call-to-action title; every other
        // step type gets the QA rule label.
        val stepType = if (item.stepType == OnBoardingStepType.REPORTING_GUIDE)
            R.string.onboarding_reporting_guide_detail_progress_label else R.string.onboarding_qa_guide_detail_rule_label
        val tutorName = "${tutorInfo?.firstName} ${tutorInfo?.lastName}"
        ActionManager.fire(
            Action.DoubtSolvingAndReportingGuideline,
            ParentGuidelineViewModel.PageConfig(
                guidelineId = (item.itemId).safeGet(),
                teacherName = tutorName,
                teacherId = tutorInfo?.id.safeGet(),
                ctaTitle = context?.getString(stepType).safeGet(),
                courseName = item.courseName,
                questionCount = item.questionCount,
                stepType = item.stepType,
                isOnboardingGuideline = true
            )
        )
    }
}
