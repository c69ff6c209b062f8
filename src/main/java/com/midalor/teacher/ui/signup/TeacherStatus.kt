/*
 * Maps short two-letter status keys to teacher account statuses, each carrying a readable label,
 * and resolves a key string back to its constant through a chain of exact comparisons.
 */
package com.midalor.teacher.ui.signup

enum class TeacherStatus(val statusKey: String, val status: String) {
    PE("PE", "Pending"),
    IR("IR", "In Review"),
    RD("RD", "Ready"),
    AC("AC", "Active"),
    RJ("RJ", "Rejected"),
    BA("BA", "Banned"),
    DE("DE", "Deleted");

    companion object {
        /**
         * Returns the status matching the given key, or [PE] when the key is unknown.
         */
        fun getTeacherStatus(statusKey: String): TeacherStatus {
            // Comparisons are exact and case-sensitive, so "ac" matches nothing and resolves to
            // PE, not AC. A new constant also needs its own check here, or its key will resolve to
            // PE.
            if (statusKey == TeacherStatus.PE.statusKey)
                return TeacherStatus.PE

            if (statusKey == TeacherStatus.IR.statusKey)
                return TeacherStatus.IR

            if (statusKey == TeacherStatus.RD.statusKey)
                return TeacherStatus.RD

            if (statusKey == TeacherStatus.AC.statusKey)
                return TeacherStatus.AC

            if (statusKey == TeacherStatus.RJ.statusKey)
                return TeacherStatus.RJ

            if (statusKey == TeacherStatus.BA.statusKey)
                return TeacherStatus.BA

            if (statusKey == TeacherStatus.DE.statusKey)
                return TeacherStatus.DE

            return TeacherStatus.PE
        }
    }
}
