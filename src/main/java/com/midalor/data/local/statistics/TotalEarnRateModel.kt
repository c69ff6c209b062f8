package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One day of the earning chart; the screen adds the parts up. */
data class TotalEarnRateModel(
    @SerializedName("earned_availability_bonus")
    var earnedAvailabilityBonus: Double? = null,
    @SerializedName("earned_campaign_bonus")
    var earnedCampaignBonus: Double? = null,
    @SerializedName("earned_complete_bonus")
    var earnedCompleteBonus: Double? = null,
    @SerializedName("earned_satisfied_bonus")
    var earnedSatisfiedBonus: Double? = null,
    @SerializedName("earned_referral")
    var earnedReferral: Double? = null,
    @SerializedName("earned_tasks")
    var earnedTasks: Double? = null
) : Serializable
