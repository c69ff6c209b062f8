/*
 * String helpers for a keyed hex digest, for opening a URL as a PDF or as a plain page, and for
 * turning timestamp strings into Date objects or display text. The formatting helpers parse with
 * the getDate patterns and return an empty string whenever parsing or formatting throws.
 */
package com.midalor.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Computes an HMAC-SHA256 of the receiver keyed with publicKey, both taken as UTF-8 bytes, and
 * returns it as lowercase hex, so the 32-byte MAC becomes 64 characters.
 */
fun String.SHA256(publicKey: String): String {
    val hmac256Algorithm = "HmacSHA256"
    val secretKeySpec = SecretKeySpec(publicKey.toByteArray(), hmac256Algorithm)
    val mac = Mac.getInstance(secretKeySpec.algorithm)
    mac.init(secretKeySpec)
    val digestedBytes = mac.doFinal(this.toByteArray())
    mac.init(secretKeySpec)

    val digestString = StringBuilder(2 * digestedBytes.size)
    val formatter = Formatter(digestString)
    for (digestedByte in digestedBytes)
        // For a Byte argument, %02x prints the unsigned value, so -1 becomes ff and 10 becomes 0a.
        formatter.format("%02x", digestedByte)

    return digestString.toString()
}


fun String.openPdfLink(ctx: Context) {
    if (!canDisplayPdf(ctx)) {
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))   // just open webpage
    } else {
        var intent =
            Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(this), "application/pdf")
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the chosen
        // app open a content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ctx.startActivity(Intent.createChooser(intent, ""))
    }
}

fun canDisplayPdf(context: Context): Boolean {
    val packageManager = context.packageManager
    // The probe intent has a MIME type but no data URI, so any activity declaring application/pdf
    // matches.
    val testIntent = Intent(Intent.ACTION_VIEW).apply {
        type = "application/pdf"
    }
    val list = packageManager.queryIntentActivities(
        testIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    return list.size > 0
}

fun String.getDate(): Date? {
    // Uses the default locale and throws ParseException on unmatched input rather than returning
    // null; the callers below catch it.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz").parse(this)
}

fun String.getDateProgram(): Date? {
    return SimpleDateFormat("yyyy-MM-dd").parse(this)
}

fun String.getDateWithMilliseconds(): Date? {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSz").parse(this)
}

fun String.getFormattedStartWeek(): String {
    return this.getFormattedWeek(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz"))
}

fun String.getFormattedEndWeek(): String {
    return this.getFormattedWeek(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSz"))
}

fun String.getFormattedWeek(formatter: SimpleDateFormat): String {
    try {
        val parser = formatter
        // Shadows the parameter: the caller's pattern is only used to parse, and the output is the
        // day, the standalone month abbreviation and the weekday abbreviation in Turkish.
        val formatter = SimpleDateFormat("dd LLL E", Locale("tr"))
        return formatter.format(parser.parse(this))
    } catch (e: Exception) {
    }
    return ""
}

fun String.getFormattedSessionWith(endDateString: String): String {
    try {
        val parser = this.getDate()
        val parser2 = endDateString.getDate()
        val formatter = SimpleDateFormat("d MMMM EEEE, HH:mm")
        val formatter2 = SimpleDateFormat("HH:mm")
        // The result is the start's day, month name, weekday and time, then a hyphen and the end's
        // hour and minute. If either string fails to parse, the result is empty.
        return formatter.format(parser) + "-" + formatter2.format(parser2)
    } catch (e: Exception) {
    }
    return ""
}

fun String.getFormattedAchiveTask(endDateString: String): String {
    try {
        // The receiver is not read. Only endDateString is parsed, here with the fractional-second
        // pattern.
        val parser = endDateString.getDateWithMilliseconds()
        val formatter = SimpleDateFormat("dd MMMM EEEE", Locale("tr"))
        return formatter.format(parser)
    } catch (e: Exception) {
    }
    return ""
}

fun String.getFormattedTask(endDateString: String): String {
    try {
        val parser = endDateString.getDate()
        val formatter = SimpleDateFormat("dd MMMM EEEE", Locale("tr"))
        return formatter.format(parser)
    } catch (e: Exception) {
    }
    return ""
}
