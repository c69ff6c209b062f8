package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** Payload of a resident summary update carrying one count. */
data class CountModel(
    @SerializedName("count")
    var count: Int? = null
)
