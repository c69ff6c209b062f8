package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** One target level of a reward: reaching count earns amount. */
data class RewardedCount(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("type")
    var type: String? = null
)
