package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of cells on the statistics screen. */
data class StatisticsComponentModel(
    @SerializedName("items")
    var items: List<ComponentModel>? = null
) : Serializable
