package com.midalor.data.local.chat

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Methods returning Rx types run when subscribed. save and saveChannel return nothing and run on
 * the calling thread.
 */
interface ChatDao {

    fun save(chatEntity: ChatEntity)

    fun saveChannel(channel: ChannelEntity)

    fun saveAsync(chatEntity: ChatEntity) : Completable

    fun saveMessages(chatEntity: List<ChatEntity>) : Completable

    fun getMessagesCount(uuid: String): Maybe<Int>

    fun update(chatEntity: ChatEntity): Completable

    fun geChannelLiveData(uuid: String): LiveData<ChannelEntity>

    fun getChatMedia(uuid: String): Maybe<List<ChatEntity>>

    fun getUnSendMessages(uuid: String) : Maybe<List<ChatEntity>>

    fun getMessagesLiveChatCheck(uuid: String, liveChatTitle: String): Maybe<Int>

    /**
     * A paged source of a channel's messages; each invalidation produces a new DataSource.
     */
    fun getMessagesLiveData(uuid: String): DataSource.Factory<Int, ChatEntity>

    fun deleteMessage(uuid: String): Completable

    fun getTimestamp(uuid: String): Single<String>

    fun getMessage(uuid: String): Single<ChatEntity>
}
