/*
 * Holds one tip's text and its order as nullable strings.
 */
package com.midalor.data

data class TipItem (
    var order: String? = null,
    var text: String? = null
)
