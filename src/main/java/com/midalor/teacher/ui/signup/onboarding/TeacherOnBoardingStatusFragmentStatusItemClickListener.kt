/*
 * Routes taps on onboarding status rows to the fragment, forwarding only steps that are not done
 * yet.
 */
package com.midalor.teacher.ui.signup.onboarding

class TeacherOnBoardingStatusFragmentStatusItemClickListener(
    private val fragment: TeacherOnBoardingStatusFragment
) :
    OnBoardingStatusRecyclerAdapter.OnBoardingStatusItemClickListener {
    override fun onBoardingStatusItemClick(item: TeacherOnBoardingItem) {
        // Any other item kind is ignored, so tapping a finished step does nothing.
        if (item is TeacherOnBoardingItem.NotDoneYet)
            fragment.nextStep(item)
    }
}
