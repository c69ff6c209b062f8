/*
 * Checks that isValidEmail rejects null, a domain with no dot, and any space inside or before the
 * address. Also checks that splitNameSurname collapses the extra spaces, takes the last word as
 * surname, and returns null for a single word.
 */
package com.midalor.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TextExtensionTest {

    @Test
    fun onlyASingleLocalAtDomainAddressIsAValidEmail() {
        assertTrue("tutor.name+1@mail.example.com".isValidEmail())
        assertFalse("tutor@mail".isValidEmail())
        assertFalse("tutor mail@example.com".isValidEmail())
        assertFalse(" tutor@example.com".isValidEmail())
        assertFalse((null as String?).isValidEmail())
    }

    @Test
    fun theLastWordIsTheSurnameAndOneWordIsNoFullName() {
        assertEquals("Ayşe Nur" to "Yılmaz", "  Ayşe   Nur Yılmaz ".splitNameSurname())
        assertNull("Ayşe".splitNameSurname())
    }
}
