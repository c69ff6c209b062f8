package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of "bonus_campaign_components". */
data class BonusCampaignModel(
    @SerializedName("data")
    var data: BonusCampaignDataModel? = null
)

/** The tutor's campaigns by state. */
data class BonusCampaignDataModel(
    @SerializedName("participated_active_campaigns")
    var participatedActiveCampaigns: ArrayList<CampaignModel>? = null,
    @SerializedName("participated_pending_campaigns")
    var participatedPendingCampaigns: ArrayList<CampaignModel>? = null,
    @SerializedName("participated_completed_campaigns")
    var participatedCompletedCampaigns: ArrayList<CampaignModel>? = null,
    @SerializedName("not_participated_campaigns")
    var notParticipatedCampaigns: ArrayList<CampaignModel>? = null
)
