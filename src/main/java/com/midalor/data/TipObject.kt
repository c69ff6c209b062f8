/*
 * Wraps a nullable tip list; null differs from an empty list.
 */
package com.midalor.data

data class TipObject(
    val tips: List<TipItem>? = null
)
