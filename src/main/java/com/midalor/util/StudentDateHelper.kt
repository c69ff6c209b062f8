package com.midalor.util

import android.content.Context
import android.text.format.DateUtils as AndroidDateUtils
import com.midalor.R
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Durations and times shown on tutor screens (test timers, session clocks, earn targets). */
object StudentDateHelper {

    /**
     * Time left of a timed test: "mm:ss", or "h:mm:ss" from one hour on. Negative input counts as
     * 0 ("00:00"). 65_000 ms gives "01:05", 3_725_000 ms gives "1:02:05".
     */
    fun getMockTestTimeLeft(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    fun getMockTestTimeLeft(millis: Int): String = getMockTestTimeLeft(millis.toLong())

    /**
     * An elapsed time as "HH:mm:ss" (hours keep counting past 24). Negative input counts as 0.
     * 3_725_000 ms gives "01:02:05".
     */
    fun formatMillis(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return String.format(
            Locale.US, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
        )
    }

    /** Epoch milliseconds of a backend time; the current time when it is missing or unreadable. */
    fun calculateTutorMilliseconds(date: String?): Long =
        date?.let { DateHelper.parseServerDate(it) }?.time ?: System.currentTimeMillis()

    fun calculateTutorMilliseconds(date: Date?): Long = date?.time ?: System.currentTimeMillis()

    /** Time since a backend time as "HH:mm:ss" ("00:00:00" when it is missing). */
    fun calculateTutorDifference(date: String?): String =
        formatMillis(System.currentTimeMillis() - calculateTutorMilliseconds(date))

    fun calculateTutorDifference(date: Date?): String =
        formatMillis(System.currentTimeMillis() - calculateTutorMilliseconds(date))

    /** How long ago [date] was, in words ("5 minutes ago"). */
    fun calculateDifference(date: Date): String =
        AndroidDateUtils.getRelativeTimeSpanString(
            date.time, System.currentTimeMillis(), AndroidDateUtils.MINUTE_IN_MILLIS
        ).toString()

    /**
     * A number of minutes as hours and minutes with the localized suffixes, e.g. "1 h 20 min",
     * "2 h" or "45 min" (English suffixes shown for illustration). Negative counts as 0.
     */
    fun getRewardedTitleTime(context: Context, minutes: Int): String {
        val total = minutes.coerceAtLeast(0)
        val hours = total / 60
        val rest = total % 60
        val hourText = "$hours ${context.getString(R.string.mock_test_question_duration_hour_suffix)}"
        val minuteText = "$rest ${context.getString(R.string.mock_test_question_duration_minute_suffix)}"
        return when {
            hours > 0 && rest > 0 -> "$hourText $minuteText"
            hours > 0 -> hourText
            else -> minuteText
        }
    }

    /** [duration] in minutes as getRewardedTitleTime writes it; null counts as 0. */
    fun getRewardedTime(context: Context, duration: Number?): String =
        getRewardedTitleTime(context, duration?.toInt() ?: 0)
}
