/*
 * Wraps a fragment as a function value that returns that same fragment.
 */
package com.midalor.teacher.ui.signup.proficiency

import androidx.fragment.app.Fragment

class TeacherProficiencyTestFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
