/*
 * A RecyclerView adapter that shows a chat conversation. Each message gets one of several
 * data-bound layouts, chosen by who sent it, which app variant is running, and its attributes.
 * getItemViewType picks a type constant, and onCreateViewHolder maps that constant to a layout.
 * onBindViewHolder sets the layout's message variable and wires the image click. The list changes
 * through resetItems, appendItems (which puts items in front) and addItem (which adds at the end).
 * The last two remove duplicate indexes, and all three update listCount and notify the
 * RecyclerView.
 */
package com.midalor.ui.fragment.twilio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.BR
import com.midalor.R
import com.midalor.data.remote.model.response.ChatMessage
import com.midalor.data.remote.model.response.MessageType
import com.midalor.ext.onClick
import com.midalor.ui.BaseActivity
import com.midalor.ui.component.GenericViewHolder

class ChatConversationAdapter : RecyclerView.Adapter<GenericViewHolder>() {
    private val conversationList = mutableListOf<ChatMessage>()

    var onImageClickListener: ((ChatMessage) -> Unit)? = null
    var onItemClickListener: ((listSize: Int) -> Unit)? = null
    var listCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val layoutId: Int = when (viewType) {
            TYPE_SELF -> {
                R.layout.item_twilio_conversation_self_message
            }
            TYPE_INCOMING -> {
                R.layout.item_twilio_conversation_incoming_message
            }
            TYPE_SHOW_INFORMATION -> {
                R.layout.item_twilio_conversation_information_message
            }
            TYPE_ASSISTANT -> {
                R.layout.item_twilio_conversation_assistant_message
            }
            else -> {
                // TYPE_HIDE_INFORMATION has no branch of its own, so hidden messages are inflated
                // with the empty-state layout.
                R.layout.item_twilio_conversation_empty_state
            }
        }
        val viewHolder = GenericViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            )
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    fun getItem(position: Int): ChatMessage {
        return conversationList[position]
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val message = conversationList[position]
        holder.binding.setVariable(BR.message, message)
        holder.binding.executePendingBindings()
        // The listener is set again on every bind, so a recycled holder reports the message bound
        // to it now.
        holder.itemView.findViewById<ConstraintLayout>(R.id.image).onClick {
            onImageClickListener?.invoke(message)
        }
    }

    fun resetItems(list: List<ChatMessage>) {
        conversationList.clear()
        conversationList.addAll(list)

        // listCount is kept equal to itemCount after every change to the list.
        listCount = itemCount
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<ChatMessage>) {
        // Holds the list size before the merge, used below to tell whether any rows were dropped.
        val firstVisible = itemCount

        // New items go in front; duplicates (same index) keep the first occurrence
        val newList = ArrayList<ChatMessage>()
        newList.addAll(newItems)
        newList.addAll(conversationList)

        // Example: existing indexes [5, 6] and new [4, 5] give [4, 5(new), 5(old), 6], which
        // becomes [4, 5(new), 6].
        val uniqueInsertedList = ArrayList(newList.distinctBy { it.index })
        conversationList.clear()
        conversationList.addAll(uniqueInsertedList)

        listCount = itemCount

        // A range insert at 0 is correct only if every new item survived. In the example the size
        // grows by 1, not 2, so positions have shifted and the whole set is refreshed.
        if (itemCount - firstVisible == newItems.size) notifyItemRangeInserted(0, newItems.size) else notifyDataSetChanged()
    }

    fun addItem(message: ChatMessage) {
        val firstVisible = itemCount
        conversationList.add(message)

        // If the index already exists, the earlier entry stays and the new message is dropped. A
        // list of 10 then stays at 10, and the notified range has zero items.
        val uniqueInsertedList = ArrayList(conversationList.distinctBy { it.index })
        conversationList.clear()
        conversationList.addAll(uniqueInsertedList)

        listCount = itemCount
        notifyItemRangeInserted(firstVisible, uniqueInsertedList.size - firstVisible)
    }

    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        val app = BaseActivity.app
        // Sets the default type for the app variant. The checks below run in order, and the last
        // one that matches wins.
        var messageType =
            if (app == BaseActivity.App.Tutor)
                TYPE_SELF
            else
                TYPE_INCOMING

        // A sender containing "teacher" in the Tutor app, or "student" in the Student app, is
        // self. Any other sender is incoming.
        message.fromMember?.let {
            when {
                it.contains("teacher") && BaseActivity.app == BaseActivity.App.Tutor -> {
                    messageType = TYPE_SELF
                }
                it.contains("student") && BaseActivity.app == BaseActivity.App.Student -> {
                    messageType = TYPE_SELF
                }
                else -> {
                    messageType = TYPE_INCOMING
                }
            }
        }

        // Information addressed to "student" or "tutor" shows only in the matching app and is
        // hidden in the other. Any other value leaves the type unchanged.
        message.attributes?.to?.let {
            when (it) {
                "student" -> messageType =
                    if (BaseActivity.app == BaseActivity.App.Student) TYPE_SHOW_INFORMATION else TYPE_HIDE_INFORMATION
                "tutor" -> messageType =
                    if (BaseActivity.app == BaseActivity.App.Tutor) TYPE_SHOW_INFORMATION else TYPE_HIDE_INFORMATION
            }
        }

        // The assistant type overrides all earlier checks and is shown only in the Student app.
        message.attributes?.type?.let {
            when (it) {
                MessageType.ASSISTANT -> messageType =
                    if (BaseActivity.app == BaseActivity.App.Student) TYPE_ASSISTANT else TYPE_HIDE_INFORMATION
                else -> {}
            }
        }

        return messageType
    }

    /**
     * These private view-type ids are mapped to layouts only in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_SELF = 1
        private const val TYPE_INCOMING = 2
        private const val TYPE_SHOW_INFORMATION = 3
        private const val TYPE_HIDE_INFORMATION = 4
        private const val TYPE_ASSISTANT = 5
    }
}
