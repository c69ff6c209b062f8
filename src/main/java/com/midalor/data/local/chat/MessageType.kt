package com.midalor.data.local.chat

/**
 * A stored chat message's message_type. The first five match the numbers of the remote
 * com.midalor.data.remote.model.response.MessageType; the live chat markers follow them.
 */
enum class MessageType(val value: Int) {
    QUESTION(1),
    CORRECT_ANSWER(2),
    COMMENT(3),
    ANSWER(4),
    ASSISTANT(5),
    LIVECHATSTARTED(6),
    LIVECHATFINISHED(7)
}
