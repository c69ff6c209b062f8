package com.midalor.ui.fragment.camera

/** Why the camera was opened; its name travels to the camera screen as the "action" argument. */
enum class CameraAction {
    AnswerQuestion, UploadMessage, AcademicProfile, DoubtSolvingTest, ReportingTest, FollowUp
}
