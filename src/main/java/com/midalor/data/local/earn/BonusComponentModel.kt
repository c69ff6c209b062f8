package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of "bonus_components" and "reward_components". */
data class BonusComponentModel(
    @SerializedName("data")
    var data: ArrayList<RewardItemModel> = ArrayList()
)
