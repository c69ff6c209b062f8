/*
 * Checks that SHA256 computes a keyed HMAC as lowercase hex against a known vector, and that
 * getFormattedWeek returns an empty string for input the given format cannot parse.
 */
package com.midalor.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat

class StringExtensionTest {
    @Test
    fun sha256IsTheKeyedHmacInLowercaseHex() {
        // RFC 4231 test case 2
        assertEquals(
            "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            "what do ya want for nothing?".SHA256("Jefe")
        )
    }

    @Test
    fun formattedWeekIsEmptyWhenTheDateDoesNotParse() {
        assertEquals("", "not a date".getFormattedWeek(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz")))
    }
}
