package com.midalor.data

/**
 * One tip of the Remote Config tip lists: the waiting-screen tips (order, text) and the
 * instant/resident info rows (title, desc, type). Every field defaults to null, so an instance can
 * be built with no arguments and any field left unset stays null. [showLine] is the separator
 * under an info row; the adapters hide it on the last row.
 */
data class TipInstantItem(
    var order: String? = null,
    var text: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var type: String? = null,
    var showLine: Boolean = true
) {
    /** Data binding reads the separator flag through this Java-style getter. */
    fun isShowLine(): Boolean = showLine
}
