/*
 * Supplies the data-binding adapter behind the answerStatus attribute, which turns a question's
 * status string into a localized label. The JvmName makes Java and the generated binding code see
 * the function in the class InboxFragmentKt.
 */
@file:JvmName("InboxFragmentKt")

package com.midalor.teacher.ui.home.inbox

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.teacher.R

/**
 * The inbox row's status line, from the question's enhancedStatus (the status strings of
 * InboxQuestionAdapter, with the same labels). An unknown status, or no question, clears the text.
 */
@BindingAdapter("answerStatus")
fun setAnswerStatus(view: TextView, question: AskedQuestionResponse?) {
    val context = view.context
    // A null question or amount becomes an empty string; an amount of 15, for example, fills "15"
    // into the rated label.
    val earnedAmount = question?.earnedAmount?.toString().orEmpty()
    // Matches exact lowercase strings; in_audit, pending_rating and resolving take no amount
    // argument.
    view.text = when (question?.enhancedStatus) {
        "rejected" ->
            context.getString(R.string.question_inbox_question_status_rejected_label, earnedAmount)
        "rated" ->
            context.getString(R.string.question_inbox_question_status_rated_label, earnedAmount)
        "rating_expired" ->
            context.getString(R.string.question_inbox_question_status_rating_expired_label, earnedAmount)
        "in_audit" ->
            context.getString(R.string.question_inbox_question_status_in_audit_label)
        "resolved" ->
            context.getString(R.string.question_inbox_question_status_resolved_label, earnedAmount)
        "pending_rating" ->
            context.getString(R.string.question_inbox_question_status_pending_rating_label)
        "resolving" ->
            context.getString(R.string.question_inbox_question_status_resolving_label)
        else -> ""
    }
}
