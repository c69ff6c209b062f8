package com.midalor.data.local.chat

/**
 * Whom a chat message is for (a message's attributes.to or visible_for); value is the string the
 * server sends.
 */
enum class To(val value: String) {
    TUTOR("teacher"),
    STUDENT("student")
}
