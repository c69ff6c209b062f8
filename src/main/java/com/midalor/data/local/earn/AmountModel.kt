package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of a resident summary update carrying one amount. */
data class AmountModel(
    @SerializedName("amount")
    var amount: Double? = null
)
