/*
 * Names each question state with the string value held in type.
 */
package com.midalor.data.local.chat

enum class QuestionState(val type: String) {
  PendingStudentFeedback ("pending_student_feedback"),
  PendingAnswer ("pending_answer"),
  InChat ("in_chat"),
  PendingStudentAction ("pending_student_action"),
  Completed ("completed"),
  PendingChat ("pending_chat"),
  PendingRating ("pending_rating"),
  PendingOps ("pending_ops"),
  /**
   * This value is spaced and capitalised, not snake_case like the rest, so comparisons must use it
   * exactly.
   */
  InstantFollowupQueue ("Instant Followup Queue"),
  FindingTeacher ("finding_teacher"),
  FindingTeacherExpired ("finding_teacher_expired")
}
