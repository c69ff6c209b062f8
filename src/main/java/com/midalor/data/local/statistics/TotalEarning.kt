package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of the amount and rate events (total earning, per task earning, rates, ...). */
data class TotalEarning(
    @SerializedName("data")
    var data: Double? = null
)
