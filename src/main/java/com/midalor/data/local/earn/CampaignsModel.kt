/*
 * One campaign as Gson reads it; every field is nullable, so a missing key leaves null, and the
 * dates come from campaign_start_date and campaign_end_date.
 */
package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CampaignsModel (
    @SerializedName("campaign_type")
    var type: Int?,
    var id: Int?,
    var multiplier: String?,
    @SerializedName("campaign_start_date")
    var startTime: Date?,
    @SerializedName("campaign_end_date")
    var endTime: Date?
)
