/*
 * One entry of a status history: a status number and when it changed, both nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class StatusList(
    @SerializedName("status") val status: Int?,
    @SerializedName("status_changed_at") val statusChangedAt: Date?
)
