/*
 * Gson-mapped payload of two optional fields, written as last_id and through.
 */
package com.midalor.data.socket

import com.google.gson.annotations.SerializedName

data class CoachPreviousMessageListEmit(
    @SerializedName("last_id")
    var lastId: Int? = null,
    @SerializedName("through")
    var through: String? = null
)
