package com.midalor.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val SECOND_IN_MILLIS = 1000L

    /** [date] read with [pattern] (e.g. "yyyy-MM-dd"); null when it doesn't match. */
    fun getDate(date: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date)
    } catch (e: ParseException) {
        null
    }

    /** [date] written with [pattern] in the device locale; "" for null. */
    fun toDefaultDateTimeString(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
