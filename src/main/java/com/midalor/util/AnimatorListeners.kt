package com.midalor.util

import android.animation.Animator

/** An animator listener for those who only care about the end; the other events are ignored. */
abstract class AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
