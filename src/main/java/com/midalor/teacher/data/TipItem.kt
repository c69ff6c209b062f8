package com.midalor.teacher.data

/**
 * Every field defaults to null, so an instance can be built with no arguments and any field left
 * unset stays null.
 */
data class TipItem(
    var order: String? = null,
    var text: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var type: String? = null
)
