/*
 * Adapter that shows a chat conversation as a RecyclerView list and picks one of several row
 * layouts for each message. getItemViewType decides the layout from four things: the running app
 * (tutor or student), the sender fields, who the message is visible to, and the message type.
 * onCreateViewHolder inflates the data-binding layout for that type. onBindViewHolder binds the
 * message, sets up the report button, attaches click callbacks and applies live-chat shading. The
 * live-chat start and end positions are recorded while rows are bound, so the shading of a row
 * depends on which marker rows were bound before it.
 */
package com.midalor.ui.fragment.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midalor.BR
import com.midalor.R
import com.midalor.data.local.chat.ChannelEntity
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.MessageType
import com.midalor.data.local.chat.QuestionState
import com.midalor.data.local.chat.To
import com.midalor.ext.onClick
import com.midalor.ui.BaseActivity.App
import com.midalor.ui.BaseActivity.Companion.app
import com.midalor.ui.component.CommonViewHolder
import com.midalor.ui.component.RoomRecyclerAdapter

class ChatConversationAdapter :
    RoomRecyclerAdapter<CommonViewHolder, ChatEntity>() {

    companion object {
        private const val TYPE_SELF = 1
        private const val TYPE_INCOMING = 2
        private const val TYPE_SHOW_INFORMATION = 3
        /**
         * No branch in onCreateViewHolder handles this type, so rows of this type fall to the else
         * branch and inflate the empty-state layout.
         */
        private const val TYPE_HIDE_INFORMATION = 4
        private const val TYPE_ASSISTANT = 5
        private const val TYPE_LIVE_CHAT = 6
        private const val TYPE_LIVE_CHAT_END = 7
    }

    /**
     * Callbacks set by the host; each receives the bound message, and any left null makes the
     * matching tap do nothing.
     */
    var onImageClickListener : ((ChatEntity?) -> Unit)? = null
    var onVideoImageClickListener : ((ChatEntity?) -> Unit)? = null
    var onImageReportClickListener : ((ChatEntity?) -> Unit)? = null
    var onTextClickListener : ((ChatEntity?) -> Unit)? = null
    /**
     * Both positions are written only in onBindViewHolder, when a live-chat start or end row is
     * bound; -1 means no start row has been bound yet.
     */
    var liveChatStartPosition = -1
    var liveChatEndPosition = Int.MAX_VALUE
    /**
     * Both values are read at bind time, so changing them only affects rows bound afterwards.
     */
    var chatStatus: QuestionState? = null
    var channelEntity: ChannelEntity? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        // Any type without its own branch, including TYPE_HIDE_INFORMATION, inflates the
        // empty-state layout.
        val binding : ViewDataBinding = when (viewType) {
            TYPE_SELF -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_self_message,
                parent, false
            )
            TYPE_INCOMING -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_incoming_message,
                parent, false
            )
            TYPE_SHOW_INFORMATION -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_information_message,
                parent, false
            )
            TYPE_ASSISTANT -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_assistant_message,
                parent, false
            )
            TYPE_LIVE_CHAT -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_livechat_message,
                parent, false
            )
            TYPE_LIVE_CHAT_END -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_livechat_terminated,
                parent, false
            )
            else -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_socket_conversation_empty_state,
                parent, false
            )
        }
        return CommonViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val item = getItem(position)

        // Only own messages and the two live-chat marker rows need extra work here; every other
        // type goes straight to the common binding below.
        when (getItemViewType(position)) {
            TYPE_SELF -> {
                // The report button shows only in the tutor app while the question is in chat; in
                // every other case it is made invisible rather than gone, so the row keeps its
                // size.
                if (app == App.Tutor && chatStatus == QuestionState.InChat) {
                    // teacherAnswerMessageFeedbacks holds message uuids, so a uuid match means
                    // feedback already exists and the button is hidden; with no channel loaded,
                    // the button is shown.
                    channelEntity?.let { channelEntity ->
                        val feedback = channelEntity.teacherAnswerMessageFeedbacks?.find {
                            item!!.uuid == it
                        }
                        if (feedback != null) {
                            holder.itemView.rootView.findViewById<ImageButton>(R.id.imgBtnImageReport)?.let {
                                it.visibility = View.INVISIBLE
                            }
                        } else {
                            holder.itemView.rootView.findViewById<ImageButton>(R.id.imgBtnImageReport)?.let {
                                it.visibility = View.VISIBLE
                                it.onClick {
                                    onImageReportClickListener?.invoke(item)
                                }
                            }
                        }
                    } ?: run {
                        holder.itemView.rootView.findViewById<ImageButton>(R.id.imgBtnImageReport)?.let {
                            it.visibility = View.VISIBLE
                            it.onClick {
                                onImageReportClickListener?.invoke(item)
                            }
                        }
                    }
                } else {
                    holder.itemView.rootView.findViewById<ImageButton>(R.id.imgBtnImageReport)?.let {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
            TYPE_LIVE_CHAT -> {
                 liveChatStartPosition = position
            }
            TYPE_LIVE_CHAT_END -> {
                 liveChatEndPosition = position
            }
        }

        // Messages inside a live chat session get a darker background
        holder.itemView.setBackgroundColor(Color.parseColor("#F9FAFA"));
        // With the start marker at position 5 and the end marker at 9, rows 6 to 8 get the darker
        // colour, while 5 and 9 keep the light one set just above. Until an end row is bound, the
        // end stays Int.MAX_VALUE, so every row after the start is shaded.
        if (liveChatStartPosition != -1) {
            if (position > liveChatStartPosition) {
                if (liveChatEndPosition == -1 || position < liveChatEndPosition) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#F3F4F4"));
                }
            }
        }
        // executePendingBindings applies the message at once, so the row shows the right content
        // before it is drawn even when it is recycled.
        holder.binding.setVariable(
            BR.message, item
        )
        holder.binding.executePendingBindings()

        holder.binding.root.findViewById<View>(R.id.imagePhoto).onClick {
            // A content type that contains "video" opens the video callback; missing media gives
            // an empty string and opens the image callback.
            val contentType = item?.media?.mediaContentType ?: ""
            if (contentType.contains("video")) {
                onVideoImageClickListener?.invoke(item)

            } else {
                onImageClickListener?.invoke(item)
            }
        }

        holder.binding.root.findViewById<View>(R.id.imagePlayButton).onClick {
            onVideoImageClickListener?.invoke(item)
        }

        holder.binding.root.findViewById<View>(R.id.textView).onClick {
            onTextClickListener?.invoke(item)
        }

        // Asking for the row to change makes it bind again, which runs this whole method once more
        // for the same message.
        holder.binding.root.findViewById<View>(R.id.imageRetryButton).onClick {
            // This rebinds the row at its current adapter position.
            val currentPosition = holder.adapterPosition
            // -1 is the RecyclerView value for a holder no longer in the adapter, so the retry
            // does nothing for such rows.
            if (currentPosition != -1) notifyItemChanged(currentPosition)
        }

        if (app == App.Student) {
            item?.messageType?.let {
                // Only type 4 messages in the student app control layoutMagic. It is shown for a
                // non-empty suggestion list and hidden when the list is null or empty.
                if (it == 4) {
                    channelEntity?.learningSuggestions?.let {
                        if (it.isNotEmpty()) {
                            holder.binding.root.findViewById<ConstraintLayout>(R.id.layoutMagic).visibility =
                                View.VISIBLE
                        } else {
                            holder.binding.root.findViewById<ConstraintLayout>(R.id.layoutMagic).visibility =
                                View.GONE
                        }
                    } ?: run {
                        holder.binding.root.findViewById<ConstraintLayout>(R.id.layoutMagic).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each step below can overwrite the type set before it, so later rules win. Example: in the
     * student app, a message visible to the tutor becomes TYPE_HIDE_INFORMATION whatever its
     * sender, and then shows as the empty-state layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // This is the default used when the message has no sender fields.
        var type = if (app == App.Tutor) TYPE_SELF else TYPE_INCOMING

        item?.fromMember?.let {
            if (it.contains("teacher") && app == App.Tutor) {
                type = TYPE_SELF
            } else if (it.contains("student") && app == App.Student) {
                type = TYPE_SELF
            } else {
                type = TYPE_INCOMING
            }
        }

        // When both sender fields are set, fromMemberProfile decides, because it is checked after
        // fromMember.
        item?.fromMemberProfile?.let {
            if (it.contains("teacher") && app == App.Tutor) {
                type = TYPE_SELF
            } else if (it.contains("student") && app == App.Student) {
                type = TYPE_SELF
            } else {
                type = TYPE_INCOMING
            }
        }

        var to = item?.attributes?.to ?: ""
        // visibleFor takes priority over attributes.to; a message with neither gets an empty
        // string and skips the visibility rules.
        to = item?.visibleFor ?: to

        if (to == To.TUTOR.value) {
            // A message for the other side's app is hidden. In the matching app, a text-only
            // message shows as an information row, while one with media shows as an own message.
            type = if (app != App.Tutor) {
                TYPE_HIDE_INFORMATION
            } else if (item?.media == null) {
                TYPE_SHOW_INFORMATION
            } else {
                TYPE_SELF
            }
        } else if (to == To.STUDENT.value) {
            type = if (app != App.Student) {
                TYPE_HIDE_INFORMATION
            } else if (item?.media == null) {
                TYPE_SHOW_INFORMATION
            } else {
                TYPE_SELF
            }
        }

        val attributeType = item?.attributes?.type ?: 0
        // messageType falls back to attributes.type and then to 0, so the type checks below still
        // run when the top-level field is null.
        val messageType = item?.messageType ?: attributeType

        // Assistant messages show only in the app their audience matches and are hidden when no
        // audience is set. The live-chat markers override every earlier rule, including hiding.
        if (messageType == MessageType.ASSISTANT.value) {
            type = if (to == To.TUTOR.value) {
                if (app == App.Tutor) TYPE_ASSISTANT else TYPE_HIDE_INFORMATION
            } else if (to == To.STUDENT.value) {
                if (app == App.Student) TYPE_ASSISTANT else TYPE_HIDE_INFORMATION
            } else {
                TYPE_HIDE_INFORMATION
            }
        } else if (messageType == MessageType.LIVECHATSTARTED.value) {
            type = TYPE_LIVE_CHAT
        } else if (messageType == MessageType.LIVECHATFINISHED.value) {
            type = TYPE_LIVE_CHAT_END
        }

        return type
    }
}
