/*
 * Gson fills the campaigns list from the participated_campaigns JSON key.
 */
package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

data class BonusRushHour (
    @SerializedName("participated_campaigns")
    var campaigns: ArrayList<CampaignsModel>
)
