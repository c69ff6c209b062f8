package com.midalor.ext

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.text.HtmlCompat
import java.text.NumberFormat
import java.util.Locale

/** Calls [block] with the new text after every edit. */
fun EditText.afterTextChanged(block: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = block(s?.toString())
    })
}

/**
 * Calls [block] after every edit with whether the text holds anything besides whitespace, and the
 * text itself.
 */
fun EditText.addTextChangedListener(block: (isSuccess: Boolean, String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            block(text.isNotBlank(), text)
        }
    })
}

private val EMAIL_REGEX =
    Regex("^[A-Za-z0-9+_.%-]+@[A-Za-z0-9](?:[A-Za-z0-9-]{0,62}[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]{0,62}[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$")

/**
 * True for a single address of the form local@domain.tld (surrounding whitespace is not allowed).
 * Null and blank are invalid.
 */
fun String?.isValidEmail(): Boolean {
    val email = this ?: return false
    return EMAIL_REGEX.matches(email)
}

/**
 * Splits a full name at its last space: everything before is the name, the last word the
 * surname ("Ali Veli Can" gives "Ali Veli" and "Can"). Runs of spaces count as one. Null when
 * there are fewer than two words.
 */
fun String.splitNameSurname(): Pair<String, String>? {
    val words = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.size < 2) return null
    return words.dropLast(1).joinToString(" ") to words.last()
}

/**
 * The number grouped for the device country (e.g. "+90 532 123 45 67"); "" for null. Without the
 * country's numbering data (the formatter throws then) the number stays as it is.
 */
fun String?.formatPhone(): String {
    val number = this ?: return ""
    return runCatching { PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) }.getOrNull() ?: number
}

@JvmName("formatPhoneOf")
fun formatPhone(number: String?): String = number.formatPhone()

/** HTML markup of this string as styled text. */
fun String.htmlToSpannable(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("htmlToSpannableOf")
fun htmlToSpannable(html: String): Spanned = html.htmlToSpannable()

/** The string resource named [name] in this app's package, or "" when there is none. */
fun Context.getStringResourceByName(name: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) "" else getString(id)
}

/**
 * The amount with exactly [decimals] fraction digits, grouped for the device locale
 * (1234.5 with 0 decimals gives "1,235" in English). Null counts as 0.
 */
fun Number?.formatAmountExt(decimals: Int): String {
    val format = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
    }
    return format.format((this ?: 0).toDouble())
}
