/*
 * Slides the splash screen's bottom sheet into view when invoked as a Boolean callback. It also
 * attaches click handlers to the student-login row and the login button. Its listener and handler
 * objects each receive this instance.
 */
package com.midalor.ui.fragment.splash

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.midalor.R
import com.midalor.ext.onClick

class  SplashToggleBottomSheet(
    private val fragment: SplashFragment,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val slideUpAnimation =
            AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up)

        val linearLayoutBottomSheet = view.findViewById<ConstraintLayout>(R.id.layoutBottomSheet)

        // The listener is given both the sheet layout and this instance, so it can act on them
        // when the animation starts or ends.
        slideUpAnimation.setAnimationListener(
            ToggleBottomSheetAnimationListener(
            linearLayoutBottomSheet,
            this@SplashToggleBottomSheet
            ))

        // Once the fragment reports it has already animated, a zero duration makes the sheet
        // appear at its end position at once.
        if (fragment.isAnimated) slideUpAnimation.duration = 0

        linearLayoutBottomSheet.startAnimation(slideUpAnimation)

        // Inside apply, view resolves to the fragment's own root view, so the non-null assertions
        // throw if no fragment view exists at that moment.
        fragment.apply {

            view!!.findViewById<LinearLayout>(R.id.linearLayoutStudentLogin).onClick(
                ToggleBottomSheetStudentLogin(this@SplashToggleBottomSheet)
            )

            view!!.findViewById<MaterialButton>(R.id.buttonLogin).onClick(
                ToggleBottomSheetLogin(this@SplashToggleBottomSheet)
            )

        }
    }
}
