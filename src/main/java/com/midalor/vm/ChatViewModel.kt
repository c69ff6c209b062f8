package com.midalor.vm

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.midalor.common.RxAwareViewModel
import com.midalor.data.local.chat.ChannelEntity
import com.midalor.data.local.chat.ChannelWithChat
import com.midalor.data.local.chat.ChatDao
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.Media
import com.midalor.data.local.chat.MessageStatus
import com.midalor.data.local.chat.To
import com.midalor.data.socket.SafeSocket
import com.midalor.data.socket.SendMessageEmit
import com.midalor.data.socket.di.KunduzSocket
import com.midalor.data.socket.response
import com.midalor.ext.plusAssign
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.socket.emitter.Emitter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The chat screen's model: one task's chat, kept in Room (ChatDao) and fed by the chat socket.
 * "channel" brings the channel with its whole history (again whenever it changes, e.g. a new
 * message of the student), "message" one message; the screen shows what Room holds. A message of
 * the tutor is stored first as sending, emitted with "send_message", and stored again as the
 * server's answer (sent) or as failed.
 */
class ChatViewModel(
    private val socket: KunduzSocket,
    private val chatDao: ChatDao
) : RxAwareViewModel() {

    private var chatSocket: SafeSocket? = null

    /** The chat the socket is connected to. */
    var chatUuid: String? = null
        private set

    /** The chat's messages, oldest first. */
    fun messages(uuid: String): LiveData<PagedList<ChatEntity>> =
        LivePagedListBuilder(chatDao.getMessagesLiveData(uuid), PAGE_SIZE).build()

    fun channel(uuid: String): LiveData<ChannelEntity> = chatDao.geChannelLiveData(uuid)

    fun connectSocket(uuid: String) {
        disconnectSocket()
        chatUuid = uuid
        chatSocket = socket.getChatSocket(uuid)?.apply {
            on(EVENT_CHANNEL, channelListener)
            on(EVENT_MESSAGE, messageListener)
            safeConnect()
        }
    }

    fun disconnectSocket() {
        chatSocket?.run {
            safeDisconnect()
            off(EVENT_CHANNEL, channelListener)
            off(EVENT_MESSAGE, messageListener)
        }
        chatSocket = null
    }

    private val channelListener = Emitter.Listener { args ->
        args.response<ChannelWithChat>()?.let { chat ->
            store(Completable.fromAction {
                chat.channel?.let { chatDao.saveChannel(it) }
            }.andThen(chatDao.saveMessages(chat.messages.orEmpty())))
        }
    }

    private val messageListener = Emitter.Listener { args ->
        args.response<ChatEntity>()?.let { store(chatDao.saveAsync(it)) }
    }

    private fun store(work: Completable) {
        disposable += work.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /** Sends a text, a photo (its uploaded media) or both; an empty message is not sent. */
    fun sendMessage(text: String?, media: Media? = null) {
        val uuid = chatUuid ?: return
        val message = text?.trim()?.takeIf { it.isNotEmpty() }
        if (message == null && media == null) return
        val chat = ChatEntity().apply {
            channelUuid = uuid
            this.message = message
            htmlFreeMessage = message
            this.media = media
            fromMember = To.TUTOR.value
            dateCreated = now()
        }
        emit(chat)
    }

    /** Sends a message that failed again, under the same uuid. */
    fun resendMessage(chat: ChatEntity) = emit(chat)

    fun deleteMessage(chat: ChatEntity) = store(chatDao.deleteMessage(chat.uuid))

    private fun emit(chat: ChatEntity) {
        val sending = chat.copy(messageStatus = MessageStatus.SENDING.value)
        disposable += chatDao.saveAsync(sending).subscribeOn(Schedulers.io()).subscribe({
            val chatSocket = chatSocket
            if (chatSocket == null) {
                store(chatDao.saveAsync(sending.copy(messageStatus = MessageStatus.SENDING_FAILED.value)))
                return@subscribe
            }
            chatSocket.emitEvent(EVENT_SEND_MESSAGE, SendMessageEmit(chat.uuid, chat.message, chat.media)) { result ->
                // The answer is the stored message, or an error object (which has no such uuid).
                val sent = result?.let { response(ChatEntity::class.java, arrayOf(it)) }?.takeIf { it.uuid == chat.uuid }
                store(chatDao.saveAsync(sent ?: sending.copy(messageStatus = MessageStatus.SENDING_FAILED.value)))
            }
        }, {})
    }

    private fun now(): String = SimpleDateFormat(DATE_FORMAT, Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        const val EVENT_CHANNEL = "channel"
        const val EVENT_MESSAGE = "message"
        const val EVENT_SEND_MESSAGE = "send_message"
        private const val PAGE_SIZE = 50
        /** The server's form of date_created, so a pending message sorts with the others. */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
