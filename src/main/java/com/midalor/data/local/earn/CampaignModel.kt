package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A bonus campaign card. layoutType is not part of the payload: the earn screen sets it (1 active,
 * 2 pending, 3 completed with an amount, 4 not participated, 5 completed without one).
 */
data class CampaignModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("audience_id")
    var audienceId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("current")
    var current: Int? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("quota")
    var quota: String? = null,
    @SerializedName("aggregation")
    var aggregation: String? = null,
    @SerializedName("reward_type")
    var rewardType: String? = null,
    @SerializedName("start_time")
    var startTime: Date? = null,
    @SerializedName("end_time")
    var endTime: Date? = null,
    @SerializedName("display_time")
    var displayTime: Date? = null,
    @SerializedName("targets")
    var targets: ArrayList<RewardedCount>? = null
) {
    @Transient
    var layoutType: Int? = null

    fun setLayoutType(type: Int) {
        layoutType = type
    }
}
