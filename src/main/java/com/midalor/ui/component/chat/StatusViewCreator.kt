/*
 * Adds a status row to a ViewGroup and, for three question states, keeps its description text
 * refreshed with the time left before a deadline. createStatusView picks a string resource by
 * QuestionState and hands a block to timer together with the caller's CompositeDisposable. Each
 * run of that block uses next(DownWard) to get the milliseconds left, clamps the value at zero,
 * formats it with formatMillis as bold HTML and converts the string through htmlToSpannable.
 */
package com.midalor.ui.component.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.midalor.R
import com.midalor.ext.getCurrentTimeMillis
import com.midalor.ext.htmlToSpannable
import com.midalor.ext.timer
import com.midalor.ui.component.chat.TimerDirection.DownWard
import com.midalor.ui.fragment.twilio.models.QuestionState
import com.midalor.ui.fragment.twilio.models.QuestionState.PendingOps
import com.midalor.ui.fragment.twilio.models.QuestionState.PendingRating
import com.midalor.ui.fragment.twilio.models.QuestionState.PendingStudentAction
import com.midalor.ui.fragment.twilio.models.QuestionState.PendingStudentFeedback
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * remainingTime is read as a deadline on the same clock as getCurrentTimeMillis, not as a
 * duration. It must be non-null for PendingRating, PendingStudentAction and PendingOps, or the !!
 * throws inside the timer block.
 */
fun ViewGroup.createStatusView(state: QuestionState?, remainingTime: Long?, disposables : CompositeDisposable, startTime : Long?= null) {
    val view =  LayoutInflater.from(context).inflate(R.layout.layout_message_detail_status, this, false)
    // The row is attached before the lookup so that the description view can be found through this
    // group.
    addView(view)
    val textQuestionStatusDescription = findViewById<AppCompatTextView>(R.id.textQuestionStatusDescription)
    when (state) {
        PendingRating -> {
            timer(disposables) {
                // Example: a deadline 90_000 ms after now gives 90_000 and the text
                // "<b>[01:30]</b>". Once the deadline has passed, the negative result is clamped
                // to 0 and the text shows "[00:00]".
                textQuestionStatusDescription.text = textQuestionStatusDescription.resources.getString(
                    R.string.interactivity_pending_rating_state_description,
                    remainingTime!!.next(DownWard).coerceAtLeast(0L).formatMillis()
                ).htmlToSpannable()
            }
        }
        PendingStudentAction -> {
            timer(disposables) {
                textQuestionStatusDescription.text = textQuestionStatusDescription.resources.getString(
                    R.string.interactivity_pending_student_action_state_description,
                    remainingTime!!.next(DownWard).coerceAtLeast(0L).formatMillis()
                ).htmlToSpannable()
            }
        }
        PendingStudentFeedback -> {
            timer(disposables) {
                // This string takes no time argument, so each run writes the same text again.
                textQuestionStatusDescription.text = textQuestionStatusDescription.resources.getString(
                    R.string.interactivity_pending_student_feedback_state_description
                ).htmlToSpannable()
            }
        }
        PendingOps -> {
            timer(disposables) {
                textQuestionStatusDescription.text = textQuestionStatusDescription.resources.getString(
                    R.string.interactivity_pending_ops_state_description,
                    remainingTime!!.next(DownWard).coerceAtLeast(0L).formatMillis()
                ).htmlToSpannable()
            }
        }
        else -> {
            // A null state also lands here, leaving the inflated row in place but hidden.
            view.visibility = View.GONE
        }
    }

}

/**
 * DownWard returns the time left until this deadline. UpWard returns the time elapsed since
 * timerTime minus this offset, so timerTime must be non-null. Example: now 10_000, timerTime 2_000
 * and this 3_000 give 5_000.
 */
fun Long.next(direction: TimerDirection, timerTime : Long? = null) = if (direction == DownWard) this - getCurrentTimeMillis() else getCurrentTimeMillis() - timerTime!! - this
/**
 * Each unit is the whole duration in that unit, and the modulo keeps only the remainder. Example:
 * 3_725_000 ms gives hour 1, minute 62 % 60 = 2 and second 3725 % 60 = 5, so the result is
 * "<b>[1:02:05]</b>".
 */
fun Long.formatMillis(): String {
    val millis = this
    val hour = TimeUnit.MILLISECONDS.toHours(millis)
    val minute = TimeUnit.MILLISECONDS.toMinutes(millis)
    val second = TimeUnit.MILLISECONDS.toSeconds(millis)

    return if (hour > 0) {
        String.format(Locale.getDefault(), "<b>[%d:%02d:%02d]</b>", hour, minute % 60, second % 60)
    } else {
        // This branch is reached only when the duration is under one hour, so minutes stay below
        // 60 and are padded to two digits.
        String.format(Locale.getDefault(), "<b>[%02d:%02d]</b>", minute % 60, second % 60)
    }
}
