/*
 * The bank details as saved: the holder's first and last names plus iban, ban and ifsc_code, each
 * nullable. TeacherResponse.Bank uses the same five keys.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class TeacherBankAccountResponse(
    @SerializedName("iban_first_name") val ibanFirstName: String?,
    @SerializedName("iban_last_name") val ibanLastName: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("ban") val ban: String?,
    @SerializedName("ifsc_code") val ifscCode: String?
)
