/*
 * Holds one fragment and returns it unchanged each time it is invoked.
 */
package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment

class TeacherOnBoardingStatusFragmentProvider2(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
