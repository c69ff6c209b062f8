/*
 * Checks that getTeacherStatus returns each TeacherStatus for its own statusKey, and that unknown
 * keys, the lowercase "ac" among them, give PE.
 */
package com.midalor.teacher.ui.signup

import org.junit.Assert.assertEquals
import org.junit.Test

class TeacherStatusTest {
    @Test
    fun keysMapToTheirStatusAndUnknownOnesToPending() {
        TeacherStatus.values().forEach { assertEquals(it, TeacherStatus.getTeacherStatus(it.statusKey)) }
        assertEquals(TeacherStatus.PE, TeacherStatus.getTeacherStatus("ac"))
        assertEquals(TeacherStatus.PE, TeacherStatus.getTeacherStatus(""))
    }
}
