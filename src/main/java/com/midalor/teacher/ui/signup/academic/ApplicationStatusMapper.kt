/*
 * Turns the onboarding response into the rows of the application status screen, plus an accepted
 * flag. mapFrom looks up entries by status type rather than by position, so the output lists
 * account creation, then tests completed, then at most one third step, in that fixed order
 * whatever order the response uses. Steps missing from the response are left out. Titles and
 * explanations come from string resources through the held Context, and dates are formatted by
 * DateHelper.
 */
package com.midalor.teacher.ui.signup.academic

import android.content.Context
import com.midalor.common.Mapper
import com.midalor.data.remote.model.response.TeacherOnBoardingResponse
import com.midalor.ext.safeGet
import com.midalor.teacher.R
import com.midalor.util.DateHelper

class ApplicationStatusMapper(var context: Context) :
        Mapper<TeacherOnBoardingResponse, TeacherApplicationStatusViewModel.ApplicationStatus> {

    /**
     * A null response, or one whose statusList is null, gives an empty list with isAccepted false.
     */
    override fun mapFrom(type: TeacherOnBoardingResponse?): TeacherApplicationStatusViewModel.ApplicationStatus {
        val statusList = ArrayList<TeacherApplicationStatusViewModel.Status>()
        var isAccepted = false

        if (type != null) {
            // Account created
            type.statusList?.let {
                // Only the first entry of each type is used, and later duplicates are ignored.
                it.firstOrNull { status -> status.status == TeacherApplicationStatus.ACCOUNT_CREATED.type }?.let { status ->
                    statusList.add(
                            TeacherApplicationStatusViewModel.Status(
                                    title = context.getString(R.string.onboarding_pending_review_progress_first_item_title),
                                    date = DateHelper.getFormattedDate(status.statusChangedAt),
                                    explain = context.getString(R.string.onboarding_pending_review_progress_first_item_description),
                                    stepType = TeacherApplicationStatus.ACCOUNT_CREATED
                            )
                    )
                }

                // Tests completed
                it.firstOrNull { status -> status.status == TeacherApplicationStatus.TESTS_COMPLETED.type }?.let { status ->
                    statusList.add(
                            TeacherApplicationStatusViewModel.Status(
                                    title = context.getString(R.string.onboarding_pending_review_progress_second_item_title),
                                    date = DateHelper.getFormattedDate(status.statusChangedAt),
                                    explain = context.getString(R.string.onboarding_pending_review_progress_second_item_description),
                                    stepType = TeacherApplicationStatus.TESTS_COMPLETED
                            )
                    )
                }

                // Third step
                val pendingStatus = it.firstOrNull { status -> status.status == TeacherApplicationStatus.PENDING_REVIEW.type }
                val rejectedStatus = it.firstOrNull { status -> status.status == TeacherApplicationStatus.REJECTED.type }
                val acceptedStatus = it.firstOrNull { status -> status.status == TeacherApplicationStatus.ACCEPTED.type }

                when {
                    // The branch order sets precedence: ACCEPTED wins over REJECTED, which wins
                    // over PENDING_REVIEW. For example, a list holding TESTS_COMPLETED,
                    // PENDING_REVIEW and REJECTED yields two rows, the last being the rejected
                    // one. A pending entry next to an accepted one is dropped.
                    acceptedStatus != null -> {
                        // This is the only place the flag is set, so only an ACCEPTED entry marks
                        // the application as accepted.
                        isAccepted = true

                        // The explanation string takes the course name as a format argument,
                        // passed through safeGet.
                        statusList.add(
                                TeacherApplicationStatusViewModel.Status(
                                        title = context.getString(R.string.onboarding_assessment_accepted_third_item_title),
                                        date = DateHelper.getFormattedDate(acceptedStatus.statusChangedAt),
                                        explain = context.getString(
                                                R.string.onboarding_assessment_accepted_third_item_description,
                                                safeGet(type.courseName)
                                        ),
                                        stepType = TeacherApplicationStatus.ACCEPTED
                                )
                        )
                    }
                    rejectedStatus != null -> {
                        statusList.add(
                                TeacherApplicationStatusViewModel.Status(
                                        title = context.getString(R.string.onboarding_assessment_rejected_third_item_title),
                                        date = DateHelper.getFormattedDate(rejectedStatus.statusChangedAt),
                                        explain = context.getString(R.string.onboarding_assessment_rejected_third_item_description),
                                        stepType = TeacherApplicationStatus.REJECTED
                                )
                        )
                    }
                    // The pending row puts a fixed subtitle string in the date slot instead of a
                    // formatted timestamp, because no change time from the entry is used.
                    pendingStatus != null -> {
                        statusList.add(
                                TeacherApplicationStatusViewModel.Status(
                                        title = context.getString(R.string.onboarding_pending_review_progress_third_item_title),
                                        date = context.getString(R.string.onboarding_pending_review_progress_third_item_subtitle),
                                        explain = context.getString(R.string.onboarding_pending_review_progress_third_item_description),
                                        stepType = TeacherApplicationStatus.PENDING_REVIEW
                                )
                        )
                    }
                    else -> {}
                }
            }
        }

        // The flag and the list are returned together, with the list handed over as built, holding
        // between zero and three rows.
        return TeacherApplicationStatusViewModel.ApplicationStatus(
                isAccepted = isAccepted,
                items = statusList
        )
    }
}
