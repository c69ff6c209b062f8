package com.midalor.data.local.earn

import com.google.gson.annotations.SerializedName

/** One entry of "sections": which earn section to show, in order. */
data class SectionDataModel(
    @SerializedName("section")
    var section: String? = null,
    @SerializedName("order")
    var order: Int? = null
)
