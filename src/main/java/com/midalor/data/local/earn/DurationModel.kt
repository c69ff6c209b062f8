package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of a resident summary update carrying one duration. */
data class DurationModel(
    @SerializedName("duration")
    var duration: Int? = null
)
