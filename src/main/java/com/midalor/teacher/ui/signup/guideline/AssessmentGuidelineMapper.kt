/*
 * Builds the ordered list of guideline rows (an icon plus localized text) that is shown before an
 * onboarding assessment, choosing rows by the config's step type. mapFrom asks six private
 * builders in a fixed order, and each returns a row or null for the given step type. Only the
 * proficiency, doubt-solving and reporting step types produce rows: proficiency yields five,
 * doubt-solving five (it has no third row) and reporting all six. Every text comes from a string
 * resource, filled with the course name, question count or duration in minutes where the resource
 * takes them.
 */
package com.midalor.teacher.ui.signup.guideline

import android.content.Context
import com.midalor.common.Mapper
import com.midalor.ext.safeGet
import com.midalor.teacher.R
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStepType

/**
 * Holds the Context only to resolve string resources, so each mapping call needs a context that
 * can still load resources.
 */
class AssessmentGuidelineMapper(var context: Context) :
    Mapper<GuidelineConfig, ArrayList<GuidelineItem>> {

    /**
     * Returns a new list on every call; a null config or an unmatched step type gives an empty
     * list, not null.
     */
    override fun mapFrom(type: GuidelineConfig?): ArrayList<GuidelineItem> {
        val list: ArrayList<GuidelineItem> = arrayListOf()
        // The call order fixes the on-screen order, and a null from any builder just drops that
        // row, so a gap never leaves a null entry in the list.
        getFirstItem(type)?.let { list.add(it) }
        getSecondItem(type)?.let { list.add(it) }
        getThirdItem(type)?.let { list.add(it) }
        getFourthItem(type)?.let { list.add(it) }
        getFifthItem(type)?.let { list.add(it) }
        getSixthItem(type)?.let { list.add(it) }

        return list
    }

    /**
     * Course name and question count are the format arguments for all three test types, so each
     * first-row resource must accept them in that order.
     */
    private fun getFirstItem(config: GuidelineConfig?): GuidelineItem? {
        // A null config gives a null stepType, which falls to else, so config can be used without
        // null checks inside each matched branch.
        return when (config?.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST -> {
                GuidelineItem(
                    R.drawable.ic_test_passed, context.getString(
                        R.string.onboarding_proficiency_test_guideline_first_item_text,
                        safeGet(config.courseName),
                        config.questionCount.toString()
                    )
                )
            }
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_test_passed, context.getString(
                        R.string.onboarding_qa_test_guideline_first_item_text,
                        safeGet(config.courseName),
                        config.questionCount.toString()
                    )
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_test_passed, context.getString(
                        R.string.onboarding_reporting_test_guideline_first_item_text,
                        safeGet(config.courseName),
                        config.questionCount.toString()
                    )
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Proficiency text takes question count then minutes, while doubt-solving and reporting take
     * minutes only, so argument count must match each resource.
     */
    private fun getSecondItem(config: GuidelineConfig?): GuidelineItem? {
        // Computed before the when, so it runs even for null configs or other step types; for
        // example a duration of 1800 divided by 60 gives 30.
        val durationInMinutes = (safeGet(config?.duration) / 60).toString()

        return when (config?.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST -> {
                GuidelineItem(
                    R.drawable.ic_time_span, context.getString(
                        R.string.onboarding_proficiency_test_guideline_second_item_text,
                        config.questionCount.toString(), durationInMinutes
                    )
                )
            }
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_time_span,
                    context.getString(
                        R.string.onboarding_qa_test_guideline_second_item_text, durationInMinutes
                    )
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_time_span, context.getString(
                        R.string.onboarding_reporting_test_guideline_second_item_text,
                        durationInMinutes
                    )
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Doubt-solving has no case here, so its list skips straight from the time row to the fourth
     * row.
     */
    private fun getThirdItem(config: GuidelineConfig?): GuidelineItem? {
        // Same minutes computation as the second row; only the proficiency text uses it, and the
        // reporting text takes no arguments.
        val duration = (safeGet(config?.duration) / 60).toString()

        return when (config?.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST -> {
                GuidelineItem(
                    R.drawable.ic_update1, context.getString(
                        R.string.onboarding_proficiency_test_guideline_third_item_text,
                        duration
                    )
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_update1,
                    context.getString(R.string.onboarding_reporting_test_guideline_third_item_text)
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Proficiency shows the deaf icon here, while the other two test types show the skip icon, so
     * rows with the same position do not share icons across test types.
     */
    private fun getFourthItem(config: GuidelineConfig?): GuidelineItem? {
        return when (config?.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST -> {
                GuidelineItem(
                    R.drawable.ic_deaf,
                    context.getString(R.string.onboarding_proficiency_test_guideline_fourth_item_text)
                )
            }
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_skip,
                    context.getString(R.string.onboarding_qa_test_guideline_fourth_item_text)
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_skip,
                    context.getString(R.string.onboarding_reporting_test_guideline_fourth_item_text)
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Proficiency ends with the charging-battery row, while doubt-solving and reporting show the
     * deaf row here, one position later than proficiency.
     */
    private fun getFifthItem(config: GuidelineConfig?): GuidelineItem? {
        return when (config?.stepType) {
            OnBoardingStepType.PROFICIENCY_TEST -> {
                GuidelineItem(
                    R.drawable.ic_charging_battery,
                    context.getString(R.string.onboarding_proficiency_test_guideline_fifth_item_text)
                )
            }
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_deaf,
                    context.getString(R.string.onboarding_qa_test_guideline_fifth_item_text)
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_deaf,
                    context.getString(R.string.onboarding_reporting_test_guideline_fifth_item_text)
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only doubt-solving and reporting reach a sixth row; proficiency returns null, which keeps
     * its list at five rows.
     */
    private fun getSixthItem(config: GuidelineConfig?): GuidelineItem? {
        return when (config?.stepType) {
            OnBoardingStepType.DOUBT_SOLVING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_charging_battery,
                    context.getString(R.string.onboarding_qa_test_guideline_sixth_item_text)
                )
            }
            OnBoardingStepType.REPORTING_TEST -> {
                GuidelineItem(
                    R.drawable.ic_charging_battery,
                    context.getString(R.string.onboarding_reporting_test_guideline_sixth_item_text)
                )
            }
            else -> {
                null
            }
        }
    }
}
