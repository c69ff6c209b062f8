/*
 * Checks that safeGet, in its extension, top-level and property forms, turns null into the type's
 * empty value ("", 0, 0L, false) and returns non-null values unchanged.
 */
package com.midalor.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CommonExtensionTest {

    @Test
    fun safeGetGivesTheEmptyValueOfTheTypeForNull() {
        assertEquals("", (null as String?).safeGet())
        assertEquals(0, safeGet(null as Int?))
        assertEquals(0L, (null as Long?).safeGet)
        assertFalse((null as Boolean?).safeGet())
        assertEquals("kept", "kept".safeGet())
        val seven: Int? = 7
        assertEquals(7, safeGet(seven))
    }
}
