/*
 * Per-country rules for the bank account form: hints, length caps, field validation, choosing
 * among received account fields, formatting the number and building the add or update request.
 */
package com.midalor.teacher.ui.bank.number

import com.midalor.data.remote.model.request.TeacherBankAccountRequest

interface BankInfoConfig {
    fun getRequest(name: String, bankNumber: String): TeacherBankAccountRequest
    fun isBankNameValid(name: String): Boolean
    fun isBankNumberValid(bankNumber: String): Boolean
    fun getBankNumber(iban: String?, ban: String?): String?
    fun getName(name: String?, surname: String?, ifscCode: String?): String?
    val nameHint: String
    val bankNumberHint: String
    val nameMaxLength: Int
    val bankNumberMaxLength: Int
    fun getFormattedBankNumber(prefix: String, number: String): String
    val bankNumberPrefix: String
}
