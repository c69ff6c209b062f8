package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import com.midalor.data.socket.BaseEmit

/**
 * Sent with "change_period": "weekly" or "monthly".
 */
data class PeriodEmit(
    @SerializedName("period")
    var period: String
) : BaseEmit()
