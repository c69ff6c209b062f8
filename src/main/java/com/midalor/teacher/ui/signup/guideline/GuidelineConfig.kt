/*
 * Bundles teacher, course, question count, duration, onboarding step type and call-to-action text
 * into one Serializable value, so it can be passed as a single object.
 */
package com.midalor.teacher.ui.signup.guideline

import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType
import java.io.Serializable

data class GuidelineConfig(
    val teacherName: String,
    val teacherId: Int,
    val courseName: String,
    val title: String,
    val questionCount: Int,
    val duration: Int,
    val stepType: OnBoardingStepType,
    val ctaText: String,
    val itemId: Int
) : Serializable
