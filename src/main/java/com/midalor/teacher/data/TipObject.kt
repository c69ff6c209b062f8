package com.midalor.teacher.data

/**
 * A null tips list is distinct from an empty one, so callers must check for both.
 */
data class TipObject(
    val tips: List<TipItem>? = null
)
