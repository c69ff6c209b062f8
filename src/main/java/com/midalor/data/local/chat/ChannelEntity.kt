package com.midalor.data.local.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.io.Serializable

/**
 * A chat channel as the chat socket sends it. Its messages are kept apart (ChatEntity rows whose
 * chatChannelId is this channelId) and joined by ChannelWithChat.
 */
@Entity(tableName = "channel")
@TypeConverters(ChannelEntity.Converters::class)
// Keeps List<Any> as List<Object> for Room, so each list column finds its own converter.
@JvmSuppressWildcards
data class ChannelEntity(
    @PrimaryKey
    @SerializedName("uuid")
    var channelId: String,
    /** The uuids of the tutor's answer messages that already have feedback. */
    @SerializedName("teacher_answer_message_feedbacks")
    var teacherAnswerMessageFeedbacks: List<String>? = null,
    /** The suggestions shown under an answer; only whether there are any is read. */
    @SerializedName("learning_suggestions")
    var learningSuggestions: List<Any>? = null
) : Serializable {

    /** Lists are stored as JSON text; null stays null. */
    @JvmSuppressWildcards
    class Converters {
        private val gson = Gson()

        @TypeConverter
        fun fromStrings(list: List<String>?): String? = list?.let { gson.toJson(it) }

        @TypeConverter
        fun toStrings(text: String?): List<String>? =
            text?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

        @TypeConverter
        fun fromItems(list: List<Any>?): String? = list?.let { gson.toJson(it) }

        @TypeConverter
        fun toItems(text: String?): List<Any>? =
            text?.let { gson.fromJson(it, object : TypeToken<List<Any>>() {}.type) }
    }
}
