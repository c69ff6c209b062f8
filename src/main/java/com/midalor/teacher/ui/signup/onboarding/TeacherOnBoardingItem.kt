/*
 * Models one onboarding row as either a step still to do or a finished step. Each subclass passes
 * a fixed rowType from OnBoardingItemStatus and its step type up to the base class. The adapter
 * reads rowType to choose a layout and to cast the item for binding.
 */
package com.midalor.teacher.ui.signup.onboarding

sealed class TeacherOnBoardingItem(val rowType: Int,val onBoardingStepType: OnBoardingStepType) {

    /**
     * The stepType given here is also stored in the base as onBoardingStepType. stepStatus and
     * testStarted drive the row's styling, its button label and the automatic opening.
     */
    data class NotDoneYet(val courseName: String,
                          val onboardingTitle: String,
                          val guidelineTitle: String = "",
                          val description: String,
                          val stepNumber: Int,
                          val questionCount: Int,
                          val testDuration: Int,
                          val stepType: OnBoardingStepType,
                          val ctaText: String = "",
                          val itemId: Int? = null,
                          val testStarted: Boolean = false,
                          val stepStatus: OnboardingStepStatus)
        :
        TeacherOnBoardingItem(OnBoardingItemStatus.NOT_DONE_YET.type,stepType)

    /**
     * Carries only the text to show and the step type.
     */
    data class FinishedStep(val finishedStepDescription: String,
                            val stepType: OnBoardingStepType)
        : TeacherOnBoardingItem(OnBoardingItemStatus.STATUS_PASSED.type,stepType)
}
