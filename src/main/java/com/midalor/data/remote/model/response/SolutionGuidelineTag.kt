/*
 * Pairs each guideline tag constant with its lowercase string, held in type.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

enum class SolutionGuidelineTag(val type: String) {
    Onboarding("onboarding"),
    Abusive("abusive"),
    Duration("duration")
}
