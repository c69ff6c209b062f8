package com.midalor.data.local.statistics

import com.google.gson.annotations.SerializedName

/** Payload of "answer_satisfaction_rate_chart": the rate by "yyyy-MM-dd" date. */
data class AnswerRate(
    @SerializedName("data")
    var data: LinkedHashMap<String, Double>? = null
)
