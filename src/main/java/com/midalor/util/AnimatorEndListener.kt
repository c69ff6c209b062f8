/*
 * Registers a listener built on AnimatorEndListener whose onAnimationEnd passes the finished
 * animator to the lambda, and returns it so it can be removed later.
 */
package com.midalor.util

import android.animation.Animator

fun Animator.addEndListener(listener: (Animator) -> Unit): Animator.AnimatorListener {
    val animator = object: AnimatorEndListener() {
        override fun onAnimationEnd(animation: Animator) {
            listener.invoke(animation)
        }
    }

    addListener(animator)

    return animator
}
