/*
 * Three chat message send states, each paired with a lowercase string value.
 */
package com.midalor.data.local.chat

enum class MessageStatus(var value: String) {
    SENDING("sending"),
    SENDING_FAILED("sending_failed"),
    SENT("sent")
}
