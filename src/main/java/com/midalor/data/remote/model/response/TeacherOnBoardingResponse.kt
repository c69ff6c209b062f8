/*
 * The three steps share the Step type, so each one is read the same way: an enabled flag, an
 * optional Test and an optional Guideline. statusList holds the history entries as StatusList
 * rows. courseName has no SerializedName, so Gson fills it only from a courseName key. It is a
 * var, so callers can set it after parsing.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The tutor's onboarding: the status history and each test step (proficiency, doubt solving, reporting). */
data class TeacherOnBoardingResponse(
    @SerializedName("status_list") val statusList: List<StatusList>?,
    @SerializedName("proficiency") val proficiency: Step,
    @SerializedName("doubt_solving") val doubtSolving: Step,
    @SerializedName("reporting") val reporting: Step,
    var courseName: String? = null
) {
    data class Step(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("test") val test: Test?,
        @SerializedName("guideline") val guideline: Guideline?
    )

    data class Test(
        @SerializedName("id") val id: Int?,
        @SerializedName("question_count") val questionCount: Int?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("started_at") val startedAt: Date?,
        @SerializedName("completed_at") val completedAt: Date?,
        @SerializedName("re_take_count") val reTakeCount: Int?
    )

    data class Guideline(
        @SerializedName("guideline") val guideline: Int?,
        @SerializedName("confirmed_at") val confirmedAt: Date?
    )
}
