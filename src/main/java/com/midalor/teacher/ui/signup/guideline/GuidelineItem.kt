/*
 * Pairs an icon resource id with its text as one immutable value.
 */
package com.midalor.teacher.ui.signup.guideline

data class GuidelineItem(
    val iconResId: Int,
    val text: String
)
