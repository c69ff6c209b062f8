/*
 * Queues first-run hint prompts and later plays them as one tap-target sequence. addSpotlight
 * picks the title and hint strings for a SpotlightType, records the hint as viewed through
 * SessionManager, builds a MaterialTapTargetPrompt with a circle or rectangle focal around the
 * given view, and appends it to the shared targets list. startWalkthrough wraps every queued
 * prompt, in the order added, into a new MaterialTapTargetSequence, shows it and empties the
 * queue. Calls to addSpotlight must therefore come before startWalkthrough, and both do nothing
 * unless SharedPrefHandler.isFirstTime() returns true.
 */
package com.midalor.util

import android.app.Activity
import android.view.View
import com.midalor.R
import com.midalor.session.SessionManager
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

/**
 * Helper object for creating a walkthrough for first time users
 * Uses Material Tap Target Prompt
 */

object WalkthroughManager {
    /**
     * Prompts waiting for the next startWalkthrough call; it is filled only by addSpotlight and
     * cleared only by startWalkthrough.
     */
    private var targets = ArrayList<MaterialTapTargetPrompt>()
    /**
     * Holds only the most recently started sequence, so dismissWalkthrough cannot reach sequences
     * started earlier.
     */
    private var targetSequence: MaterialTapTargetSequence? = null

    /**
     * Presenting the walkthrough only if it is first time of use
     */

    fun startWalkthrough(action: MaterialTapTargetSequence.SequenceCompleteListener? = null) {
        if (SharedPrefHandler.isFirstTime()) {
            // A fresh sequence is created on each start and replaces the previous reference.
            targetSequence = MaterialTapTargetSequence()
            for (target in targets) {
                targetSequence?.addPrompt(target)
            }
            // A null action is passed through unchanged, so the sequence then runs with no
            // completion callback.
            targetSequence?.setSequenceCompleteListener(action)
            targetSequence?.show()
            // Cleared after show so the same prompts are not queued again by the next start;
            // prompts added later wait for another startWalkthrough call.
            targets.clear()
        }
    }

    /**
     * Dismiss walkthrough
     */

    fun dismissWalkthrough() {
        targetSequence?.dismiss()
    }

    /**
     * Add a new walkthrough to the series
     *
     * @param activity Current activity
     * @param spotlight Spotlight actual type
     * @param spotlightList List of strings from already viewed spotlight hints
     * @param view Current view where we put the hint to be shown upon
     * @param type Spotlight shape
     * @param dismiss Currently unused
     */

    fun addSpotlight(activity: Activity, spotlight: SpotlightType, spotlightList: Set<String>, view: View, type: SpotlightShape, dismiss: Boolean?) {
        if (SharedPrefHandler.isFirstTime()) {
            var title: String = ""
            // Each branch of the when below assigns this exactly once, so a new SpotlightType
            // constant needs its own branch here.
            val message: String

            when (spotlight) {
                SpotlightType.Today -> {
                    title = activity.getString(R.string.walkthrough_today_tab_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_today_tab_instructions_hint_label)
                }
                // Strings come from the view's tag rather than the enum: tag "jump_back_in" gives
                // the jump-back-in title and hint, while an unmatched tag such as "other" leaves
                // both as empty strings.
                SpotlightType.TodayInfo -> {
                    title = if (view.tag == "popular") { activity.getString(R.string.walkthrough_today_popular_instructions_title_label) } else if (view.tag == "jump_back_in") { activity.getString(R.string.walkthrough_today_jump_back_in_instructions_title_label) } else if (view.tag == "recently_asked") { activity.getString(R.string.walkthrough_today_recently_asked_instructions_title_label) } else { "" }
                    message = if (view.tag == "popular") { activity.getString(R.string.walkthrough_today_popular_instructions_hint_label) } else if (view.tag == "jump_back_in") { activity.getString(R.string.walkthrough_today_jump_back_in_instructions_hint_label) } else if (view.tag == "recently_asked") { activity.getString(R.string.walkthrough_today_recently_asked_instructions_hint_label) } else { "" }
                }
                SpotlightType.AskQuestion -> {
                    title = activity.getString(R.string.walkthrough_plus_button_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_plus_button_instructions_hint_label)
                }
                // Uses the same add-course strings as SubmitQuestionCourse.
                SpotlightType.SubmitQuestion -> {
                    title = activity.getString(R.string.walkthrough_add_course_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_add_course_instructions_hint_label)
                }
                SpotlightType.SubmitQuestionCourse -> {
                    title = activity.getString(R.string.walkthrough_add_course_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_add_course_instructions_hint_label)
                }
                SpotlightType.SubmitQuestionCorrectChoice -> {
                    title = activity.getString(R.string.walkthrough_correct_choice_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_correct_choice_instructions_hint_label)
                }
                SpotlightType.SubmitQuestionAddMessage -> {
                    title = activity.getString(R.string.walkthrough_comment_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_comment_instructions_hint_label)
                }
                SpotlightType.QuestionItem -> {
                    title = activity.getString(R.string.walkthrough_question_cell_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_question_cell_instructions_hint_label)
                }
                SpotlightType.QuestionFilter -> {
                    title = activity.getString(R.string.walkthrough_filter_group_instructions_title_label)
                    message = activity.getString(R.string.walkthrough_filter_group_instructions_hint_label)
                }
            }

            // Saving the ID of the spotlight that was seen

            if (spotlight != SpotlightType.TodayInfo) {
                (spotlightList as HashSet<String>).add(spotlight.name)
                // TodayInfo is never added to the viewed set, and the set is cast to HashSet and
                // changed in place, so the caller's object itself is modified.
                SessionManager.setViewedSpotlights(spotlightList)
            }
            // Any of the three sub-steps also marks the parent SubmitQuestion as viewed; for
            // example SubmitQuestionCourse adds both "SubmitQuestionCourse" and "SubmitQuestion"
            // to the set, and setViewedSpotlights is then called twice.
            if (spotlight == SpotlightType.SubmitQuestionAddMessage || spotlight == SpotlightType.SubmitQuestionCourse || spotlight == SpotlightType.SubmitQuestionCorrectChoice) {
                (spotlightList as HashSet<String>).add(SpotlightType.SubmitQuestion.name)
                SessionManager.setViewedSpotlights(spotlightList)
            }

            // Preparing the prompt

            when (type) {
                // The two branches differ only in the focal shape; both use a full-screen
                // background and capture touches on the focal area.
                SpotlightShape.Circle -> {
                    val prompt = MaterialTapTargetPrompt.Builder(activity)
                            .setTarget(view)
                            .setTarget(view)
                            .setPrimaryText(title)
                            .setSecondaryText(message)
                            .setPromptBackground( FullscreenPromptBackground() as PromptBackground)
                            .setPromptFocal(CirclePromptFocal() as PromptFocal)
                            .setCaptureTouchEventOnFocal(true)
                            .create()
                    // The !! throws a NullPointerException if create() returns null, and otherwise
                    // the prompt is queued without being shown yet.
                    targets.add(prompt!!)
                }
                SpotlightShape.Square -> {
                    val prompt = MaterialTapTargetPrompt.Builder(activity)
                            .setTarget(view)
                            .setTarget(view)
                            .setPrimaryText(title)
                            .setSecondaryText(message)
                            .setPromptBackground( FullscreenPromptBackground() as PromptBackground)
                            .setPromptFocal(RectanglePromptFocal() as PromptFocal)
                            .setCaptureTouchEventOnFocal(true)
                            .create()
                    // Queued the same way as the circle prompt and shown only by the next
                    // startWalkthrough.
                    targets.add(prompt!!)
                }
            }
        }
    }
}
