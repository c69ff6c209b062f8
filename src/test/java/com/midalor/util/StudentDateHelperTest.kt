/*
 * Pins the output of two StudentDateHelper formatters for a few sample durations.
 */
package com.midalor.util

import org.junit.Assert.assertEquals
import org.junit.Test

class StudentDateHelperTest {

    @Test
    fun testTimeLeftShowsMinutesAndSecondsAndHoursOnlyFromOneHour() {
        // 65,999 ms shows as 01:05, so the leftover 999 ms are dropped, not rounded up. 3,725,000
        // ms is 1 h 2 min 5 s, and the hour appears without a leading zero. A negative time shows
        // 00:00.
        assertEquals("01:05", StudentDateHelper.getMockTestTimeLeft(65_999L))
        assertEquals("1:02:05", StudentDateHelper.getMockTestTimeLeft(3_725_000L))
        assertEquals("00:00", StudentDateHelper.getMockTestTimeLeft(-5_000L))
    }

    @Test
    fun elapsedTimeIsHoursMinutesSecondsBeyondADay() {
        // formatMillis always shows hours and lets them pass 24: 90,000,000 ms is 25 h.
        assertEquals("01:02:05", StudentDateHelper.formatMillis(3_725_000L))
        assertEquals("25:00:00", StudentDateHelper.formatMillis(90_000_000L))
    }
}
