package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Bank details: India sends the account number ([ban]) and IFSC code ([ifscCode]); Turkey sends
 * the IBAN with the holder's first and last name and the currency.
 */
data class TeacherBankAccountRequest(
    @SerializedName("ban") val ban: String? = null,
    @SerializedName("ifsc_code") val ifscCode: String? = null,
    @SerializedName("iban_first_name") val ibanFirstName: String? = null,
    @SerializedName("iban_last_name") val ibanLastName: String? = null,
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("currency") val currency: Int? = null
)
