package com.midalor.data.remote.model.response

import com.google.gson.annotations.SerializedName

/** A statistics row (name and value), with its sub rows. */
data class StatisticsResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("subs") val subs: List<StatisticsResponse>
)
