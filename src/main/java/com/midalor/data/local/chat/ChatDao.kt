package com.midalor.data.local.chat

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Methods returning Rx types run when subscribed. save and saveChannel return nothing and run on
 * the calling thread.
 *
 * The Rx methods wrap blocking queries (as ConfigDao does), since Room's Rx return types need
 * room-rxjava2, which no registry here serves for Room 2.4.2. A message belongs to the channel
 * whose channelId is its chatChannelId; messages are ordered by dateCreated (ISO-8601 text), then
 * by insertion.
 */
@Dao
abstract class ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(chatEntity: ChatEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveChannel(channel: ChannelEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveAll(chatEntity: List<ChatEntity>)

    @Update
    protected abstract fun updateMessage(chatEntity: ChatEntity)

    @Query("SELECT COUNT(*) FROM chat WHERE chatChannelId = :uuid")
    protected abstract fun countMessages(uuid: String): Int

    @Query("SELECT * FROM chat WHERE chatChannelId = :uuid AND media_media IS NOT NULL ORDER BY dateCreated, rowid")
    protected abstract fun mediaMessages(uuid: String): List<ChatEntity>

    @Query("SELECT * FROM chat WHERE chatChannelId = :uuid AND (messageStatus IS NULL OR messageStatus != :sent) ORDER BY dateCreated, rowid")
    protected abstract fun messagesNotIn(uuid: String, sent: String): List<ChatEntity>

    @Query("SELECT COUNT(*) FROM chat WHERE chatChannelId = :uuid AND (message = :text OR htmlFreeMessage = :text)")
    protected abstract fun countWithText(uuid: String, text: String): Int

    @Query("DELETE FROM chat WHERE uuid = :uuid")
    protected abstract fun deleteByUuid(uuid: String)

    @Query("SELECT dateCreated FROM chat WHERE chatChannelId = :uuid AND dateCreated IS NOT NULL ORDER BY dateCreated DESC LIMIT 1")
    protected abstract fun lastDateCreated(uuid: String): String?

    @Query("SELECT * FROM chat WHERE uuid = :uuid")
    protected abstract fun messageByUuid(uuid: String): ChatEntity?

    fun saveAsync(chatEntity: ChatEntity) : Completable = Completable.fromAction { save(chatEntity) }

    fun saveMessages(chatEntity: List<ChatEntity>) : Completable = Completable.fromAction { saveAll(chatEntity) }

    /** The channel's message count; 0 when it has none. */
    fun getMessagesCount(uuid: String): Maybe<Int> = Maybe.fromCallable { countMessages(uuid) }

    fun update(chatEntity: ChatEntity): Completable = Completable.fromAction { updateMessage(chatEntity) }

    @Query("SELECT * FROM channel WHERE channelId = :uuid")
    abstract fun geChannelLiveData(uuid: String): LiveData<ChannelEntity>

    /** The channel's messages that carry a media file. */
    fun getChatMedia(uuid: String): Maybe<List<ChatEntity>> = Maybe.fromCallable { mediaMessages(uuid) }

    /** The channel's messages not yet sent (sending, or sending failed). */
    fun getUnSendMessages(uuid: String) : Maybe<List<ChatEntity>> =
        Maybe.fromCallable { messagesNotIn(uuid, MessageStatus.SENT.value) }

    /** How many of the channel's messages have the given text (the live chat marker). */
    fun getMessagesLiveChatCheck(uuid: String, liveChatTitle: String): Maybe<Int> =
        Maybe.fromCallable { countWithText(uuid, liveChatTitle) }

    /**
     * A paged source of a channel's messages; each invalidation produces a new DataSource.
     */
    @Query("SELECT * FROM chat WHERE chatChannelId = :uuid ORDER BY dateCreated, rowid")
    abstract fun getMessagesLiveData(uuid: String): DataSource.Factory<Int, ChatEntity>

    /** Deletes the message with this uuid. */
    fun deleteMessage(uuid: String): Completable = Completable.fromAction { deleteByUuid(uuid) }

    /** The dateCreated of the channel's newest message; fails while the channel has none. */
    fun getTimestamp(uuid: String): Single<String> = Single.fromCallable {
        lastDateCreated(uuid) ?: throw NoSuchElementException("No message in channel $uuid")
    }

    /** The message with this uuid; fails when there is none. */
    fun getMessage(uuid: String): Single<ChatEntity> = Single.fromCallable {
        messageByUuid(uuid) ?: throw NoSuchElementException("No message $uuid")
    }
}
