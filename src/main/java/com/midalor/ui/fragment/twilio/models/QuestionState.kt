/*
 * Enumerates question states; type holds each state's snake_case string, which differs from the
 * constant name, e.g. InChat has "in_chat".
 */
package com.midalor.ui.fragment.twilio.models

enum class QuestionState(val type: String) {
    PendingStudentFeedback("pending_student_feedback"),
    PendingAnswer("pending_answer"),
    InChat("in_chat"),
    PendingStudentAction("pending_student_action"),
    Completed("completed"),
    PendingChat("pending_chat"),
    PendingRating("pending_rating"),
    PendingOps("pending_ops"),
}
