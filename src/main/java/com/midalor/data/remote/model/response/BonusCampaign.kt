/*
 * A bonus campaign as the backend sends it: name, description, quota, aggregation, reward type and
 * whether participated is set.
 */
package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; only push_description has a default (null) when built in code.
 */
data class BonusCampaign(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("quota") val quota: Int?,
    @SerializedName("aggregation") val aggregation: String?,
    @SerializedName("reward_type") val rewardType: String?,
    @SerializedName("participated") val participated: Boolean?,
    @SerializedName("push_description") val push_description: String? = null
)
