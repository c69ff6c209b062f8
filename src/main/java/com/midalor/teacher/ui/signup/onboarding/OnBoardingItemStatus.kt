/*
 * Gives each onboarding item status a fixed integer code: passed is 1, not done yet is 2.
 */
package com.midalor.teacher.ui.signup.onboarding

enum class OnBoardingItemStatus(val type: Int) {
    STATUS_PASSED(1),
    NOT_DONE_YET(2)
}
