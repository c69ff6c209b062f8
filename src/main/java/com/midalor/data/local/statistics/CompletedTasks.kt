package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of the count events (completed, rejected, likes, ...). */
data class CompletedTasks(
    @SerializedName("data")
    var data: Int? = null
)
