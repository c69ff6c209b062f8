/*
 * Contract for a national ID screen's labels, keyboard type, length cap and validity check.
 */
package com.midalor.teacher.ui.bank.nationalid

interface NationalIdConfig {
    val title: String
    val nationalIdPlaceholder: String
    val disclaimerText: String
    val ctaText: String
    val inputType: Int
    val maxNationalIdLength: Int
    fun isValidNationalId(id: String): Boolean
}
