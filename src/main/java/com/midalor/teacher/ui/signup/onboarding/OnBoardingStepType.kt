/*
 * Onboarding steps, each carrying a fixed integer code from 1 to 7, in order.
 */
package com.midalor.teacher.ui.signup.onboarding

enum class OnBoardingStepType(val stepType: Int) {
    CREATE_ACCOUNT(1),
    PROFICIENCY_TEST(2),
    DOUBT_SOLVING_GUIDE(3),
    DOUBT_SOLVING_TEST(4),
    REPORTING_GUIDE(5),
    REPORTING_TEST(6),
    ACADEMIC_PROFILE(7),
}
