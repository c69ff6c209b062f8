package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import com.midalor.data.socket.BaseEmit
import java.io.Serializable

/**
 * A period as "yyyy-MM-dd" start and end dates: sent with "change_dates" and received in the
 * "periods" list.
 */
data class DatesEmit(
    @SerializedName("starts")
    var starts: String? = null,
    @SerializedName("ends")
    var ends: String? = null
) : BaseEmit(), Serializable
