package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of "referral_components": the referral reward levels (the first one is shown). */
data class ReferralComponentsModel(
    @SerializedName("data")
    var data: ArrayList<RewardedCount> = ArrayList()
)
