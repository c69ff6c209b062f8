package com.midalor.teacher.ui.bank.number

import android.content.Context

import com.midalor.data.remote.model.request.TeacherBankAccountRequest
import com.midalor.teacher.R

/**
 * Here the name field holds the IFSC code: getName returns ifscCode, and isBankNameValid checks
 * its format.
 */
class IndiaBankInfoConfig(val context: Context) : BankInfoConfig {
    override val nameHint: String get() = context.getString(R.string.bank_account_ifsc_code_field_placeholder)
    override val bankNumberHint: String get() = context.getString(R.string.bank_account_ban_field_placeholder)
    override val nameMaxLength = 11
    override val bankNumberMaxLength = 34
    /**
     * The prefix is ignored, so the number is shown exactly as entered.
     */
    override fun getFormattedBankNumber(prefix: String, number: String): String {
        return  number
    }
    override val bankNumberPrefix: String get() =  context.getString(R.string.bank_account_iban_field_placeholder_prefix)

    /**
     * Accepts 12 to 34 ASCII letters or digits. The upper bound equals bankNumberMaxLength, and an
     * 11-character number fails.
     */
    override fun isBankNumberValid(bankNumber: String): Boolean {
        val regex = "^[a-zA-Z0-9]+$"
        //Assumed BAN id max length should be 34
        return (bankNumber.length > 11 && bankNumber.length <= 34) && bankNumber.matches(regex.toRegex()) // TODO check if this is a valid number
    }

    override fun getBankNumber(iban: String?, ban: String?): String? {
        return ban
    }

    override fun getName(name: String?, surname: String?, ifscCode: String?): String? {
        return ifscCode
    }

    override fun isBankNameValid(name: String): Boolean {
        val regex = "^[a-zA-Z0-9]+$"
        // TODO Add checks for IFSC code
        // IFSC length should be 11
        return name.length == 11 && name.matches(regex.toRegex()) // TODO check if this is a valid number

    }

    override fun getRequest(name: String, bankNumber: String): TeacherBankAccountRequest {
        return TeacherBankAccountRequest(bankNumber, name)
    }

}
