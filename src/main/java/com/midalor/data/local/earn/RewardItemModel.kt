package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/**
 * A reward section of the earn screen (daily questions, likes, sessions, specific hours): the
 * progress so far (current), its target levels and, for specific hours, the hours it counts.
 */
data class RewardItemModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("current")
    var current: Int? = null,
    @SerializedName("targets")
    var targets: ArrayList<RewardedCount>? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null
)
