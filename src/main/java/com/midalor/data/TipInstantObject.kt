package com.midalor.data

/**
 * A tip list as Remote Config sends it. A null tips list is distinct from an empty one, so callers
 * must check for both.
 */
data class TipInstantObject(
    val tips: List<TipInstantItem>? = null
)
