/*
 * Teacher application stages, each tied to a fixed integer type code.
 */
package com.midalor.teacher.ui.signup.academic

enum class TeacherApplicationStatus(val type: Int) {
    ACCOUNT_CREATED(0),
    TESTS_COMPLETED(1),
    PENDING_REVIEW(2),
    REJECTED(3),
    ACCEPTED(4),
    RE_UPLOAD_CERTIFICATE(5)
}
