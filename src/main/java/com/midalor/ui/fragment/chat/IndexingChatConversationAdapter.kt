/*
 * Shows chat messages in a RecyclerView and picks one of five row layouts for each message from
 * its sender fields, visibility and message type, compared against the running app in
 * BaseActivity.app. getItemViewType yields a type code, onCreateViewHolder turns it into a layout
 * and inflates a data binding, and onBindViewHolder puts the entity into the binding's message
 * variable and sends image clicks to onImageClickListener. The shared items list is replaced by
 * resetItems or grown at the front by appendItems, which drops duplicate ids.
 */
package com.midalor.ui.fragment.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.BR
import com.midalor.R
import com.midalor.data.local.chat.ChatEntity
import com.midalor.data.local.chat.MessageType
import com.midalor.data.local.chat.To
import com.midalor.ext.onClick
import com.midalor.ui.BaseActivity
import com.midalor.ui.component.CommonViewHolder

class IndexingChatConversationAdapter:
    RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * TYPE_HIDE_INFORMATION has no layout of its own and is inflated with the empty-state layout.
     */
    companion object {
        private const val TYPE_SELF = 1
        private const val TYPE_INCOMING = 2
        private const val TYPE_SHOW_INFORMATION = 3
        private const val TYPE_HIDE_INFORMATION = 4
        private const val TYPE_ASSISTANT = 5
    }

    /**
     * Only resetItems and appendItems notify the adapter, so assigning or editing this list
     * directly leaves the rows stale.
     */
    var items = mutableListOf<ChatEntity>()
    var onImageClickListener: ((item: ChatEntity) -> Unit)? = null

    // Picks the layout by sender, visibility and message type, relative to the running app flavour
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // With neither sender field set, the Tutor app shows the row as its own message and the
        // Student app shows it as incoming.
        var viewType = if (BaseActivity.app == BaseActivity.App.Tutor) TYPE_SELF else TYPE_INCOMING
        if (item.fromMember != null) {
            viewType = if (
                (item.fromMember!!.contains("teacher") && BaseActivity.app == BaseActivity.App.Tutor) ||
                (item.fromMember!!.contains("student") && BaseActivity.app == BaseActivity.App.Student)
            ) TYPE_SELF else TYPE_INCOMING
        }

        // Checked after fromMember, so a profile value overrides the result of the member check.
        if (item.fromMemberProfile != null) {
            viewType = if (
                (item.fromMemberProfile!!.contains("teacher") && BaseActivity.app == BaseActivity.App.Tutor) ||
                (item.fromMemberProfile!!.contains("student") && BaseActivity.app == BaseActivity.App.Student)
            ) TYPE_SELF else TYPE_INCOMING
        }

        // Visibility overrides the sender choice; a value that matches neither TUTOR nor STUDENT
        // keeps the sender-based type.
        if (item.visibleFor != null) {
            if (item.visibleFor == To.TUTOR.value) {
                viewType = if (BaseActivity.app == BaseActivity.App.Tutor) TYPE_SHOW_INFORMATION else TYPE_HIDE_INFORMATION
            } else if (item.visibleFor == To.STUDENT.value) {
                viewType =
                    if (BaseActivity.app == BaseActivity.App.Student) TYPE_SHOW_INFORMATION else TYPE_HIDE_INFORMATION
            }
        }

        // Assistant messages override every earlier check: in the Tutor app, an assistant message
        // visible to tutors still ends as TYPE_HIDE_INFORMATION.
        if (item.messageType != null && item.messageType == MessageType.ASSISTANT.value) {
            viewType = if (BaseActivity.app == BaseActivity.App.Student) TYPE_ASSISTANT else TYPE_HIDE_INFORMATION
        }

        return viewType
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = items[position]

        holder.binding.setVariable(BR.message, item)
        holder.binding.executePendingBindings()

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        holder.binding.root.findViewById<View>(R.id.imagePhoto).onClick {
            onImageClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // Hidden rows and any unknown type fall through to the empty-state layout.
        val layout = when (viewType) {
            TYPE_SELF -> R.layout.item_socket_conversation_self_message
            TYPE_INCOMING -> R.layout.item_socket_conversation_incoming_message
            TYPE_SHOW_INFORMATION -> R.layout.item_socket_conversation_information_message
            TYPE_ASSISTANT -> R.layout.item_socket_conversation_assistant_message
            else -> R.layout.item_socket_conversation_empty_state
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )

        return CommonViewHolder(binding)
    }

    fun resetItems(list: List<ChatEntity>) {
        this.items.clear()
        this.items.addAll(list)

        // The entire list has been replaced, so item positions can't be mapped and every row is
        // redrawn.
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<ChatEntity>) {
        val mergedItems = mutableListOf<ChatEntity>()
        mergedItems.addAll(newItems)
        mergedItems.addAll(this.items)
        // distinctBy keeps the first entry per id, so an incoming item replaces an existing one.
        // Example: existing [a, b], new [c, a] merge to [c, a, a, b] and become [c, a, b].
        val uniqueItems = mergedItems.distinctBy { it.id }
        this.items.clear()

        this.items.addAll(uniqueItems)

        // Reports the new rows as inserted at the top, matching the prepend above. When ids
        // repeated, the rows shifted in other ways, so the whole list is refreshed.
        if (uniqueItems.size == mergedItems.size) {
            notifyItemRangeInserted(0, newItems.size)
        } else {
            notifyDataSetChanged()
        }
    }
}
