package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of cells on the statistics screen; layoutType "Single" shows one cell a line, "Double" two. */
data class StatisticsComponentModel(
    @SerializedName("items")
    var items: List<ComponentModel>? = null,
    @SerializedName("layout_type")
    var layoutType: String? = null
) : Serializable
