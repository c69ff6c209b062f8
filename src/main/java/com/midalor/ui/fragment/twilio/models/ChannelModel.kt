package com.midalor.ui.fragment.twilio.models

import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import java.util.Date

/**
 * One row of the channel list. The last message's text and media flag stay null and false until
 * set; while the text is null the binding adapters fetch the last message from the channel.
 */
class ChannelModel(val channel: Channel?) {

    val sid: String? = channel?.sid

    var lastMessageText: String? = null

    var lastMessageImage: Boolean = false

    var unconsumedMessageCount: Long? = null

    val lastMessageIndex: Long?
        get() = channel?.lastMessageIndex

    val lastMessageDate: Date?
        get() = channel?.lastMessageDate

    fun getUnconsumedMessagesCount(listener: CallbackListener<Long>) {
        channel?.getUnconsumedMessagesCount(listener)
    }
}
