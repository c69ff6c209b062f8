/*
 * Supplies TCKN settings for the national ID screen. Labels come from string resources on every
 * read and the keyboard is numeric. Both the length cap and the required length are 11, and only
 * ASCII digits pass.
 */
package com.midalor.teacher.ui.bank.nationalid

import android.content.Context
import android.text.InputType

import com.midalor.teacher.R

class TcknConfig(val context: Context) : NationalIdConfig {
    override val title: String get() = context.getString(R.string.bank_account_id_number_title)
    override val nationalIdPlaceholder: String get() = context.getString(R.string.bank_account_id_number_field_placeholder)
    override val disclaimerText: String get() = context.getString(R.string.bank_account_id_number_disclaimer)
    override val ctaText: String get() = context.getString(R.string.bank_account_id_number_cta_label)
    override val inputType = InputType.TYPE_CLASS_NUMBER
    override fun isValidNationalId(id: String): Boolean {
        // "12345678901" passes, while "1234567890" fails on length.
        val regex = "^[0-9]+$"
        // TCKN length is 11 so length should be 11 and digit only
        return id.length == 11 && id.matches(regex.toRegex())
    }
    override val maxNationalIdLength = 11
}
