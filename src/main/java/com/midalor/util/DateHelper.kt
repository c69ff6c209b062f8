package com.midalor.util

import android.text.format.DateUtils as AndroidDateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates sent by the backend (ISO-8601) and their display forms. */
object DateHelper {
    private const val DISPLAY_DATE_PATTERN = "dd.MM.yyyy"

    /**
     * Parses an ISO-8601 time such as "2021-05-04T10:11:12Z", "2021-05-04T10:11:12.123456+03:00"
     * or "2021-05-04T10:11:12" (taken as UTC). Fractions beyond milliseconds are cut off. Null
     * when the text is no such time.
     */
    fun parseServerDate(text: String): Date? {
        var value = text.trim()
        if (value.isEmpty()) return null
        // Keep at most three fraction digits: SimpleDateFormat reads "SSS" as a plain count.
        value = value.replace(Regex("(\\.\\d{3})\\d+"), "$1")
        value = value.replace(Regex("Z$"), "+00:00")
        val patterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
        )
        for (pattern in patterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                isLenient = false
                timeZone = TimeZone.getTimeZone("UTC")
            }
            try {
                val position = java.text.ParsePosition(0)
                val date = format.parse(value, position)
                if (date != null && position.index == value.length) return date
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /** The day of [date] as "dd.MM.yyyy" in the device time zone; "" when it can't be read. */
    fun getFormattedDate(date: String?): String =
        date?.let { parseServerDate(it) }?.let { getFormattedDate(it) } ?: ""

    fun getFormattedDate(date: Date?): String =
        date?.let { SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.getDefault()).format(it) } ?: ""

    /** How long ago [date] was, in words ("5 minutes ago"); "" when it can't be read. */
    fun calculateDiffrence(date: String): String =
        parseServerDate(date)?.let { calculateDiffrence(it) } ?: ""

    fun calculateDiffrence(date: Date): String =
        AndroidDateUtils.getRelativeTimeSpanString(
            date.time, System.currentTimeMillis(), AndroidDateUtils.MINUTE_IN_MILLIS
        ).toString()
}
