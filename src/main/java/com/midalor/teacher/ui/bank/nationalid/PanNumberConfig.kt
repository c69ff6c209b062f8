/*
 * Supplies PAN settings for the national ID screen. The four labels are read from string resources
 * on every access, the keyboard is text without suggestions, and the cap is 10. Only strings of
 * exactly 10 ASCII letters or digits validate.
 */
package com.midalor.teacher.ui.bank.nationalid

import android.content.Context
import android.text.InputType

import com.midalor.teacher.R

class PanNumberConfig(val context: Context) : NationalIdConfig {
    override val title: String get() = context.getString(R.string.bank_account_pan_number_title)
    override val nationalIdPlaceholder: String get() = context.getString(R.string.bank_account_pan_number_field_placeholder)
    override val disclaimerText: String get() = context.getString(R.string.bank_account_pan_number_disclaimer)
    override val ctaText: String get() = context.getString(R.string.bank_account_pan_number_cta_label)
    override fun isValidNationalId(id: String): Boolean {
        // "AB12CD34EF" passes, "AB12-CD34E" fails the pattern, and a 9-character id fails the
        // length check.
        val regex = "^[a-zA-Z0-9]+$"
        // Assumed PAN id max length should be 10
        return id.length == 10 && id.matches(regex.toRegex())
    }
    override val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    override val maxNationalIdLength = 10
}
