/*
 * Body carrying the tutor's address as one free-text string.
 */
package com.midalor.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class TeacherAddressRequest(
    @SerializedName("address") val address: String
)
