package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of "periods": the periods the tutor can pick. */
data class Periods(
    @SerializedName("data")
    var data: ArrayList<DatesEmit>? = null
)
