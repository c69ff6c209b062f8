/*
 * Supplies the bank form rules for names in Latin and Turkish letters: hints and limits from
 * resources, IBAN and name checks, grouping of the number for display, and conversion between
 * typed fields and the stored request. The resource prefix is added to the number on save and cut
 * off again on load.
 */
package com.midalor.teacher.ui.bank.number

import android.content.Context
import com.midalor.data.remote.model.request.TeacherBankAccountRequest
import com.midalor.ext.safeGet
import com.midalor.ext.splitNameSurname
import com.midalor.teacher.R

class TrBankInfoConfig(val context: Context) : BankInfoConfig {
    override val nameHint: String
        get() = context.getString(R.string.bank_account_name_surname_field_placeholder)

    override val bankNumberHint: String
        get() = context.getString(R.string.bank_account_iban_field_placeholder)

    override val bankNumberPrefix: String
        get() = context.getString(R.string.bank_account_iban_field_placeholder_prefix)

    override val bankNumberMaxLength: Int
        get() = 30

    override val nameMaxLength: Int
        get() = 128

    /**
     * The prefix comes from a resource and is not typed. So the typed part without spaces must be
     * 26 minus the prefix length. For example, a two-character prefix needs 24 typed characters.
     * The regex runs on the raw input, so an empty input fails.
     */
    override fun isBankNumberValid(bankNumber: String): Boolean {
        val regex = "^[a-zA-Z0-9 ]+$".toRegex()
        val number = bankNumberPrefix + bankNumber.replace(" ", "")
        return number.length == 26 && bankNumber.matches(regex)
    }

    /**
     * Both parts from splitNameSurname must be made only of Latin or Turkish letters and spaces.
     */
    override fun isBankNameValid(name: String): Boolean {
        val regex = "^[a-zA-ZıIğüşöçİĞÜŞÖÇ ]+$".toRegex()
        val divided = name.splitNameSurname()
        return divided?.first.safeGet().matches(regex) && divided?.second.safeGet().matches(regex)
    }

    /**
     * Grouping runs over prefix plus number, so blocks of four line up with the full IBAN. The
     * prefix characters are then cut off. For example, prefix P1 and number 345 give P1345, then
     * P134 5, then 34 5.
     */
    override fun getFormattedBankNumber(prefix: String, number: String): String {
        return (prefix + number.replace(" ".toRegex(), ""))
            .replace("(.{4})".toRegex(), "$1 ")
            .substring(prefix.length)
    }

    override fun getRequest(name: String, bankNumber: String): TeacherBankAccountRequest {
        val divided = name.splitNameSurname()
        return TeacherBankAccountRequest(
            ibanFirstName = divided?.first,
            ibanLastName = divided?.second,
            iban = bankNumberPrefix + bankNumber.replace(" ", ""),
            currency = 3
        )

    }

    override fun getName(name: String?, surname: String?, ifscCode: String?): String? {
        return if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
            null
        } else {
            "$name $surname"
        }
    }

    /**
     * Drops as many leading characters as the prefix resource has, so the stored IBAN must start
     * with that prefix. The ban argument is ignored.
     */
    override fun getBankNumber(iban: String?, ban: String?): String? {
        return if (!iban.isNullOrEmpty()) {
            iban.substring(bankNumberPrefix.length)
        } else {
            null
        }
    }

}
