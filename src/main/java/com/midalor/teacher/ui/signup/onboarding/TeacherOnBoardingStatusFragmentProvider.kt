/*
 * Wraps a fragment as a function value that returns that same fragment.
 */
package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment

class TeacherOnBoardingStatusFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
