/*
 * States an onboarding step can be in, which the adapter maps to row styling.
 */
package com.midalor.teacher.ui.signup.onboarding

enum class OnboardingStepStatus {
    LOCK, AVAILABLE, AVAILABLE_REJECT, REJECT, PASS
}
