/*
 * Logos of a mock test group, both nullable: its own and, nested, its publisher's.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class MockTestGroupExam(
    @SerializedName("logo") val logo: String?,
    @SerializedName("publisher") val publisher: Publisher?
) {
    data class Publisher(@SerializedName("logo") val logo: String?)
}
