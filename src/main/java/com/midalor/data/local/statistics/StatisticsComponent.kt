package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of "components": the screen's layout. A payload without data gives an empty list. */
data class StatisticsComponent(
    @SerializedName("data")
    var data: List<StatisticsComponentModel> = emptyList()
)
