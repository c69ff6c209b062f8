package com.midalor.common

/**
 * One page of a paged list: the link of the [next] page (null on the last one), the page's
 * [result] and whether it replaces the list shown so far ([isReset]) instead of extending it.
 */
data class NextContent<T>(
    val next: String?,
    val result: List<T>?,
    val isReset: Boolean
)
