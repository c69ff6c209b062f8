/*
 * Builds a new ChatConversationAdapter whose image clicks call the fragment's selectImage with the
 * clicked message.
 */
package com.midalor.ui.fragment.twilio

internal class ChatConversationAdapterFactory(
    private val fragment: MessageFragment
) : () -> ChatConversationAdapter {
    override fun invoke(): ChatConversationAdapter {
        val images = ChatConversationAdapter().apply {
            onImageClickListener = { message -> fragment.selectImage(message) }
        }
        return images
    }
}
