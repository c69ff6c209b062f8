package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of "total_earning_chart": earnings by "yyyy-MM-dd" date, in date order. */
data class TotalEarnRate(
    @SerializedName("data")
    var data: LinkedHashMap<String, TotalEarnRateModel>? = null
)
