package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** The per-field messages of a rejected bank account. */
data class TeacherBankAccountErrorResponse(
    @SerializedName("iban") val iban: List<String>?,
    @SerializedName("ban") val ban: List<String>?,
    @SerializedName("ifsc_code") val ifscCode: List<String>?,
    @SerializedName("iban_first_name") val ibanFirstName: List<String>? = null,
    @SerializedName("iban_last_name") val ibanLastName: List<String>? = null
)
