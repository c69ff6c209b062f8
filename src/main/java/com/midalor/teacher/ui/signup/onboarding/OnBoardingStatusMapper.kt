/*
 * Turns a teacher onboarding response into the ordered list of step cards shown during onboarding.
 * mapFrom rebuilds one shared list in a fixed order: account creation, then the proficiency,
 * doubt-solving and reporting steps when their sections are enabled, then the academic profile.
 * Each step builder is told whether the item added just before it is a FinishedStep, and reads the
 * list's current size to number itself, so the builders must run in this order against the list
 * being built. getOnboardinStepStatus turns a step's completion date, retake count and that flag
 * into a status. isTeacherCompletedTest checks the application status list on its own and is not
 * used by mapFrom.
 */
package com.midalor.teacher.ui.signup.onboarding

import android.content.Context
import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.StatusList
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse
import com.midalor.ext.safeGet
import com.midalor.teacher.R
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatus
import java.util.Date

/**
 * Keeps one Context for string lookups and one reusable list, so calls to mapFrom must not
 * overlap: each call clears and refills the same items list.
 */
class OnBoardingStatusMapper (var context: Context) :
    Mapper<TeacherOnBoardingResponse, ArrayList<TeacherOnBoardingItem>> {
    /**
     * Reused across calls and returned as is by mapFrom, so a list returned earlier is cleared and
     * refilled by the next call. The builders read its size for step numbers, and getSeventhItem
     * scans its contents.
     */
    private val items = arrayListOf<TeacherOnBoardingItem>()

    /**
     * A null response yields an empty list. Otherwise the account creation item always comes first
     * and the academic profile item always comes last, with zero to five optional steps between
     * them.
     */
    override fun mapFrom(type: TeacherOnBoardingResponse?): ArrayList<TeacherOnBoardingItem> {
        items.clear()
        type?.let {
            items.add(getFirstItem())
            // The flag comes from the last item actually added, so a skipped step (null) leaves it
            // unchanged. For example, with proficiency disabled, the doubt-solving guide is judged
            // against the account creation item, which is always finished.
            getSecondItem(it, items.last() is TeacherOnBoardingItem.FinishedStep)?.let {
                items.add(it)
            }
            getThirdItem(it, items.last() is TeacherOnBoardingItem.FinishedStep)?.let {
                items.add(it)
            }
            getFourthItem(it, items.last() is TeacherOnBoardingItem.FinishedStep)?.let {
                items.add(it)
            }
            getFifthItem(it, items.last() is TeacherOnBoardingItem.FinishedStep)?.let {
                items.add(it)
            }
            getSixthItem(it, items.last() is TeacherOnBoardingItem.FinishedStep)?.let {
                items.add(it)
            }
            // There is no safe call here because getSeventhItem never returns null, so the
            // academic profile item is always appended.
            getSeventhItem(it, items.last() is TeacherOnBoardingItem.FinishedStep).let {
                items.add(it)
            }
        }
        return items
    }

    /**
     * True only when the list has no RE_UPLOAD_CERTIFICATE entry and has at least one
     * PENDING_REVIEW, ACCEPTED or REJECTED entry.
     */
    fun isTeacherCompletedTest(statusList: List<StatusList>?): Boolean {
        val reUploadCertificateStatus =
            statusList?.firstOrNull { it.status == TeacherApplicationStatus.RE_UPLOAD_CERTIFICATE.type }
        val completedApplicationStatus =
            statusList?.firstOrNull { it.status == TeacherApplicationStatus.PENDING_REVIEW.type || it.status == TeacherApplicationStatus.ACCEPTED.type || it.status == TeacherApplicationStatus.REJECTED.type }
        // A null statusList makes both lookups null and so returns false. A re-upload entry
        // outweighs any review, accepted or rejected entry.
        return reUploadCertificateStatus == null && completedApplicationStatus != null
    }

    /**
     * The checks run in order, so a completion date wins even when retakes exist. Example:
     * completedDate null, reTakeCount 2 and previousStep false give REJECT; the same input with
     * previousStep true gives AVAILABLE_REJECT; reTakeCount 0 with previousStep false gives LOCK.
     */
    private fun getOnboardinStepStatus(
        completedDate: Date? = null,
        reTakeCount: Int = 0,
        previousStep: Boolean = false
    ): OnboardingStepStatus {
        return if (completedDate != null) {
            OnboardingStepStatus.PASS
        } else if (reTakeCount > 0) {
            if (previousStep) {
                OnboardingStepStatus.AVAILABLE_REJECT
            } else {
                OnboardingStepStatus.REJECT
            }
        } else {
            if (previousStep) {
                OnboardingStepStatus.AVAILABLE
            } else {
                OnboardingStepStatus.LOCK
            }
        }
    }

    /**
     * This item is always a FinishedStep, so whichever step is added next always sees previousStep
     * as true.
     */
    private fun getFirstItem() = TeacherOnBoardingItem.FinishedStep(
        finishedStepDescription = context.getString(R.string.onboarding_assessment_home_account_creation_completion_state_label),
        stepType = OnBoardingStepType.CREATE_ACCOUNT
    )

    /**
     * Builds the proficiency test step. It returns null when the section is disabled, which also
     * removes the step from the numbering of the steps after it.
     */
    private fun getSecondItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem? {
        val courseName = response.courseName.safeGet()
        val questionCount = response.proficiency.test?.questionCount.safeGet()
        if (response.proficiency.enabled) {
            // Completion is read from the test's completedAt, and rejection from the same test's
            // retake count.
            val onboardingStatus =
                getOnboardinStepStatus(response.proficiency.test?.completedAt, response.proficiency.test?.reTakeCount.safeGet(), previousStep)
            if (onboardingStatus != OnboardingStepStatus.PASS)
                // stepNumber is items.size + 1, read before this item is added, so it equals the
                // item's 1-based position in the final list. It is 2 here, because only the
                // account creation item comes before it.
                return TeacherOnBoardingItem.NotDoneYet(
                    courseName = courseName!!,
                    onboardingTitle = context.getString(
                        R.string.onboarding_assessment_home_proficiency_test_title,
                        courseName
                    ),
                    guidelineTitle = context.getString(
                        R.string.onboarding_proficiency_test_guideline_title,
                        courseName
                    ),
                    description = context.getString(
                        R.string.onboarding_assessment_home_proficiency_test_description,
                        courseName, questionCount.toString()
                    ),
                    stepNumber = items.size + 1,
                    questionCount = questionCount,
                    testDuration = response.proficiency.test?.duration.safeGet(),
                    stepType = OnBoardingStepType.PROFICIENCY_TEST,
                    ctaText = context.getString(R.string.onboarding_proficiency_test_guideline_cta_button_label),
                    itemId = response.proficiency.test?.id,
                    testStarted = response.proficiency.test?.startedAt != null,
                    stepStatus = onboardingStatus
                )
            else
                return TeacherOnBoardingItem.FinishedStep(
                    finishedStepDescription = context.getString(R.string.onboarding_assessment_home_proficiency_test_completion_state_label),
                    stepType = OnBoardingStepType.PROFICIENCY_TEST
                )
        }
        return null
    }

    /**
     * Builds the doubt-solving guideline step. It counts as done once the guideline has a
     * confirmedAt, yet a retake of the doubt-solving test still moves an unconfirmed guideline
     * into a reject status.
     */
    private fun getThirdItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem? {
        val courseName = response.courseName.safeGet()
        val questionCount = response.doubtSolving.test?.questionCount.safeGet()
        if (response.doubtSolving.enabled) {
            val onboardingStatus =
                getOnboardinStepStatus(response.doubtSolving.guideline?.confirmedAt, response.doubtSolving.test?.reTakeCount.safeGet(), previousStep)
            if (onboardingStatus != OnboardingStepStatus.PASS)
                return TeacherOnBoardingItem.NotDoneYet(
                    courseName = courseName!!,
                    onboardingTitle = context.getString(
                        R.string.onboarding_assessment_home_doubt_solving_guide_title,
                        courseName
                    ),
                    description = context.getString(R.string.onboarding_assessment_home_doubt_solving_guide_description),
                    stepNumber = items.size + 1,
                    questionCount = questionCount,
                    testDuration = response.doubtSolving.test?.duration.safeGet(),
                    stepType = OnBoardingStepType.DOUBT_SOLVING_GUIDE,
                    itemId = response.doubtSolving.guideline?.guideline,
                    stepStatus = onboardingStatus
                )
            else
                return TeacherOnBoardingItem.FinishedStep(
                    finishedStepDescription = context.getString(R.string.onboarding_assessment_home_qa_guideline_completion_state_label),
                    stepType = OnBoardingStepType.DOUBT_SOLVING_GUIDE
                )
        }
        return null
    }

    /**
     * Shares the doubtSolving.enabled gate with getThirdItem, so the guide and test steps appear
     * or vanish together. This step's previousStep is true only when the guide just added is a
     * FinishedStep.
     */
    private fun getFourthItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem? {
        val courseName = response.courseName.safeGet()
        val questionCount = response.doubtSolving.test?.questionCount.safeGet()
        if (response.doubtSolving.enabled) {
            val onboardingStatus =
                getOnboardinStepStatus(response.doubtSolving.test?.completedAt, response.doubtSolving.test?.reTakeCount.safeGet(), previousStep)
            // Unlike the guide, the test is passed only by its own completedAt, so a confirmed
            // guideline alone does not finish this step.
            if (onboardingStatus != OnboardingStepStatus.PASS)
                return TeacherOnBoardingItem.NotDoneYet(
                    courseName = courseName!!,
                    onboardingTitle = context.getString(
                        R.string.onboarding_assessment_home_doubt_solving_test_title,
                        courseName
                    ),
                    guidelineTitle = context.getString(R.string.onboarding_qa_test_guideline_title, courseName),
                    description = context.getString(
                        R.string.onboarding_assessment_home_doubt_solving_test_description,
                        questionCount.toString()
                    ),
                    stepNumber = items.size + 1,
                    questionCount = questionCount,
                    testDuration = response.doubtSolving.test?.duration.safeGet(),
                    stepType = OnBoardingStepType.DOUBT_SOLVING_TEST,
                    ctaText = context.getString(R.string.onboarding_qa_test_guideline_cta_button_label),
                    itemId = response.doubtSolving.test?.id,
                    testStarted = response.doubtSolving.test?.startedAt != null,
                    stepStatus = onboardingStatus
                )
            else
                return TeacherOnBoardingItem.FinishedStep(
                    finishedStepDescription = context.getString(R.string.onboarding_assessment_home_qa_test_completion_state_label),
                    stepType = OnBoardingStepType.DOUBT_SOLVING_TEST
                )
        }
        return null
    }

    /**
     * Builds the reporting guideline step on the same pattern as getThirdItem: confirmedAt on the
     * guideline decides completion, and the reporting test's retake count decides rejection.
     */
    private fun getFifthItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem? {
        val courseName = response.courseName.safeGet()
        val questionCount = response.reporting.test?.questionCount.safeGet()
        if (response.reporting.enabled) {
            val onboardingStatus =
                getOnboardinStepStatus(response.reporting.guideline?.confirmedAt, response.reporting.test?.reTakeCount.safeGet(), previousStep)
            if (onboardingStatus != OnboardingStepStatus.PASS)
                return TeacherOnBoardingItem.NotDoneYet(
                    courseName = courseName!!,
                    onboardingTitle = context.getString(
                        R.string.onboarding_assessment_home_reporting_guide_title,
                        courseName
                    ),
                    description = context.getString(R.string.onboarding_assessment_home_reporting_guide_description),
                    stepNumber = items.size + 1,
                    questionCount = questionCount,
                    testDuration = response.reporting.test?.duration.safeGet(),
                    stepType = OnBoardingStepType.REPORTING_GUIDE,
                    itemId = response.reporting.guideline?.guideline,
                    stepStatus = onboardingStatus
                )
            else
                return TeacherOnBoardingItem.FinishedStep(
                    finishedStepDescription = context.getString(R.string.onboarding_assessment_home_reporting_guideline_completion_state_label),
                    stepType = OnBoardingStepType.REPORTING_GUIDE
                )
        }
        return null
    }

    /**
     * Builds the reporting test step on the same pattern as getFourthItem, gated by the same
     * reporting.enabled flag as the reporting guide before it.
     */
    private fun getSixthItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem? {
        val courseName = response.courseName.safeGet()
        val questionCount = response.reporting.test?.questionCount.safeGet()
        if (response.reporting.enabled) {
            val onboardingStatus =
                getOnboardinStepStatus(response.reporting.test?.completedAt, response.reporting.test?.reTakeCount.safeGet(), previousStep)
            if (onboardingStatus != OnboardingStepStatus.PASS)
                return TeacherOnBoardingItem.NotDoneYet(
                    courseName = courseName!!,
                    onboardingTitle = context.getString(
                        R.string.onboarding_assessment_home_reporting_test_title,
                        courseName
                    ),
                    guidelineTitle = context.getString(R.string.onboarding_reporting_test_guideline_title, courseName),
                    description = context.getString(
                        R.string.onboarding_assessment_home_reporting_test_description,
                        questionCount.toString()
                    ),
                    stepNumber = items.size + 1,
                    questionCount = questionCount,
                    testDuration = response.reporting.test?.duration.safeGet(),
                    stepType = OnBoardingStepType.REPORTING_TEST,
                    ctaText = context.getString(R.string.onboarding_reporting_test_guideline_cta_button_label),
                    itemId = response.reporting.test?.id,
                    testStarted = response.reporting.test?.startedAt != null,
                    stepStatus = onboardingStatus
                )
            else
                return TeacherOnBoardingItem.FinishedStep(
                    finishedStepDescription = context.getString(R.string.onboarding_assessment_home_reporting_test_completion_state_label),
                    stepType = OnBoardingStepType.REPORTING_TEST
                )
        }
        return null
    }

    /**
     * Builds the academic profile step. It is always returned, and it is the only builder whose
     * status does not come from getOnboardinStepStatus.
     */
    private fun getSeventhItem(response: TeacherOnBoardingResponse, previousStep: Boolean): TeacherOnBoardingItem {
        val courseName = response.courseName.safeGet()
        val reUploadCertificateStatus =
            response.statusList?.firstOrNull { it.status == TeacherApplicationStatus.RE_UPLOAD_CERTIFICATE.type }
        // A certificate re-upload request reopens the academic profile step; otherwise any retaken test marks it as passed.
        val onboardingStatus = if (reUploadCertificateStatus != null) {
            if (previousStep) {
                // previousStep only describes the last item. An earlier step can still be
                // NotDoneYet while a later one passed on its own completion date, so the whole
                // list is scanned. Example: proficiency AVAILABLE (NotDoneYet) while both later
                // sections have their dates set gives a finished last item, but the result is
                // still REJECT.
                val firstNotPassedAssessment =
                    items.firstOrNull { it is TeacherOnBoardingItem.NotDoneYet }
                if (firstNotPassedAssessment == null) {
                    OnboardingStepStatus.AVAILABLE_REJECT
                } else {
                    OnboardingStepStatus.REJECT
                }
            } else {
                OnboardingStepStatus.REJECT
            }
        } else {
            // Retake counts are read from all three tests whether or not their sections are
            // enabled, and a single retake in any of them is enough to mark this step PASS.
            if (response.proficiency.test?.reTakeCount.safeGet() > 0 || response.doubtSolving.test?.reTakeCount.safeGet() > 0 || response.reporting.test?.reTakeCount.safeGet() > 0) {
                OnboardingStepStatus.PASS
            } else {
                if (previousStep) {
                    OnboardingStepStatus.AVAILABLE
                } else {
                    OnboardingStepStatus.LOCK
                }
            }
        }
        // Only PASS becomes a FinishedStep. A NotDoneYet here has a zero question count and
        // duration and no itemId, because this step has no test behind it.
        return if (onboardingStatus == OnboardingStepStatus.PASS)
            TeacherOnBoardingItem.FinishedStep(
                finishedStepDescription = context.getString(R.string.onboarding_assessment_home_academic_profile_completion_state_label),
                stepType = OnBoardingStepType.ACADEMIC_PROFILE
            ) else
            TeacherOnBoardingItem.NotDoneYet(
                courseName = courseName,
                onboardingTitle = context.getString(R.string.onboarding_assessment_home_academic_profile_title),
                description = context.getString(R.string.onboarding_assessment_home_academic_profile_description),
                stepNumber = items.size + 1,
                questionCount = 0,
                testDuration = 0,
                stepType = OnBoardingStepType.ACADEMIC_PROFILE,
                ctaText = context.getString(R.string.onboarding_reporting_test_guideline_cta_button_label),
                stepStatus = onboardingStatus
            )
    }
}
