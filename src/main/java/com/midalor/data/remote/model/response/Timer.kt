/*
 * A countdown from the server: its duration, plus the server's now and the start time, both of
 * which are nullable.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Timer(
    @SerializedName("duration") val duration: Long,
    @SerializedName("now") val now: Date?,
    @SerializedName("started_at") val startedAt: Date?
)
