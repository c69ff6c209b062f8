/*
 * Builds a looping animated background from three rounded rectangles, each filled with a
 * right-to-left linear gradient of the same three colors, rotated by one step per frame. Frame one
 * runs start, center, end; frame two runs center, end, start; frame three runs end, start, center,
 * so the colors appear to travel across the shape. Each frame is shown for frameDuration ms with
 * cross-fades set by the enter and exit durations. The sequence repeats because isOneShot is
 * false, but like any AnimationDrawable it only animates once start is called.
 */
package com.midalor.teacher.ui.home.inbox

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable

class GradientAnimationDrawable(
    start: Int = Color.rgb(219, 219, 219),
    center: Int = Color.rgb(232, 232, 232),
    end: Int = Color.rgb(245, 245, 245),
    frameDuration: Int = 1000,
    enterFadeDuration: Int = 500,
    exitFadeDuration: Int = 1000,
    radius: Float = 16f
) : AnimationDrawable() {

    private val gradientStart: GradientDrawable
    private val gradientCenter: GradientDrawable
    private val gradientEnd: GradientDrawable

    init {
        gradientStart = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(start, center, end)
        )
        gradientStart.shape = GradientDrawable.RECTANGLE
        gradientStart.gradientType = GradientDrawable.LINEAR_GRADIENT
        // cornerRadii takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner the same.
        gradientStart.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        gradientCenter = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(center, end, start)
        )
        gradientCenter.shape = GradientDrawable.RECTANGLE
        gradientCenter.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientCenter.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        gradientEnd = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(end, start, center)
        )
        gradientEnd.shape = GradientDrawable.RECTANGLE
        gradientEnd.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientEnd.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        addFrame(gradientStart, frameDuration)
        addFrame(gradientCenter, frameDuration)
        addFrame(gradientEnd, frameDuration)

        setEnterFadeDuration(enterFadeDuration)
        setExitFadeDuration(exitFadeDuration)
        isOneShot = false
    }
}
