/*
 * Inflates the self-message chat row for one ChatEntity at a time and checks which views show. The
 * status line depends on MessageStatus, and the play button and text depend on the media.
 */
package com.midalor.ui.fragment.chat

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.midalor.BR
import com.midalor.R
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.Media
import com.midalor.data.local.chat.MessageStatus
import com.midalor.databinding.ItemSocketConversationSelfMessageBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What a chat row shows of its message: the sending state, the text, and a photo or a video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageStatesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each call inflates a new binding, so every state is checked on its own row rather than on a
     * rebound one.
     */
    private fun row(message: ChatEntity) = DataBindingUtil.inflate<ItemSocketConversationSelfMessageBinding>(
        LayoutInflater.from(context), R.layout.item_socket_conversation_self_message, null, false
    ).apply {
        setVariable(BR.message, message)
        executePendingBindings()
    }

    @Test
    fun aMessageShowsWhileSendingAndWhenItFailedButNotOnceSent() {
        val message = ChatEntity().apply { this.message = "Hello"; messageStatus = MessageStatus.SENDING.value }
        assertEquals(context.getString(R.string.chat_message_sending_label), row(message).textStatus.text.toString())
        // copy keeps the text and changes only the status.
        val failed = row(message.copy(messageStatus = MessageStatus.SENDING_FAILED.value))
        assertEquals(context.getString(R.string.chat_message_delivery_failure_description), failed.textStatus.text.toString())
        assertEquals(View.GONE, row(message.copy(messageStatus = MessageStatus.SENT.value)).textStatus.visibility)
    }

    @Test
    fun onlyAVideoGetsThePlayButtonAndATextlessPhotoNoText() {
        // A video with no message: the play button shows and the text view is gone.
        val video = row(ChatEntity().apply { media = Media("http://127.0.0.1/media/a.mp4", "video/mp4") })
        assertEquals(View.VISIBLE, video.imagePlayButton.visibility)
        assertEquals(View.GONE, video.textView.visibility)
        // An image with a caption: no play button, and the text is visible.
        val photo = row(ChatEntity().apply { message = "See"; media = Media("", "image/jpeg") })
        assertEquals(View.GONE, photo.imagePlayButton.visibility)
        assertEquals(View.VISIBLE, photo.textView.visibility)
    }
}
