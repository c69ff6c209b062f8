package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** One target level of a reward: reaching count earns amount. */
data class RewardedCount(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("amount")
    var amount: Double = 0.0,
    @SerializedName("type")
    var type: String? = null
)
