package com.midalor.data.socket

import com.google.gson.annotations.SerializedName

/**
 * Sent with "dismiss" on the earn sections socket to hide a campaign shown to this audience.
 */
data class DismissCampaignEmit(
    @SerializedName("audience_id")
    val audienceId: Int
) : BaseEmit()
