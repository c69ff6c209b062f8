package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of "current_period": the period shown, as text. */
data class CurrentPeriod(
    @SerializedName("data")
    var data: String? = null
)
