package com.midalor.data.local.statistics

import java.io.Serializable

/**
 * One statistics figure by its socket event name. value holds whatever the event carried (a
 * number, a list of periods or a chart map); currentPeriod is set only on "total_earning".
 */
data class KeyValue(
    var key: String,
    var value: Any?,
    var currentPeriod: String? = null
) : Serializable
