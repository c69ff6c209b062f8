/*
 * Shows a conversation thread in a RecyclerView, using the self-message layout for senders whose
 * type is "Teacher" and the incoming layout for every other sender. resetItems replaces the list
 * and appendItems adds a page and then drops repeated ids. A student comment set through
 * setStudentComment becomes a synthetic entry with a "Student" sender. It is appended right away,
 * and again after a reset or append whenever the caller passes isLastPage. conversationList and
 * studentComment are the shared state, and every mutation is followed by the matching notify call.
 */
package com.midalor.teacher.ui.home.question.answerflow.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.remote.model.response.ConversationResponse
import com.midalor.ext.isNotNull
import com.midalor.teacher.R
import com.midalor.ui.component.CommonViewHolder

class ConversationBindingAdapter : RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Kept apart from the list so that resetItems, which clears the list, can append it again on
     * the last page.
     */
    private var studentComment: ConversationResponse? = null
    private val conversationList = mutableListOf<ConversationResponse>()
    var isLoading: Boolean = true
    var onImageClickListener: ((String) -> Unit)? = null

    companion object {
        private const val TYPE_SELF = 1
        private const val TYPE_INCOMING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {

         return CommonViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
             when (viewType) {
                 TYPE_SELF -> {
                     R.layout.item_conversation_self_message
                 }
                 else -> {
                     R.layout.item_conversation_incoming_message
                 }
             }, parent, false))
    }

    override fun getItemCount() = conversationList.size

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        val conversation = conversationList[position]
        // Data binding variable id of the item
        holder.binding.setVariable(7, conversation)
        holder.binding.executePendingBindings()

        // The listener is set again on each bind and captures the conversation bound at this
        // position.
        holder.itemView.setOnClickListener {
            if (conversation.image.isNotNull()) {
                onImageClickListener!!(conversation.image?.mediaVersions?.original!!)
            }
        }
    }

    fun setStudentComment(comment: String?) {
        if(!comment.isNullOrBlank()) {
            studentComment = ConversationResponse(
                null,
                null,
                null,
                null,
                ConversationResponse.Sender(
                    "Student",
                    null,
                    null,
                    null,
                    null
                ),
                null, comment,
                null,
                null,
                null
            )

            // Skips the insert when an entry equal to the new comment is already listed, so
            // repeating the call with the same text adds nothing.
            val isAvailable = conversationList.firstOrNull { it == studentComment }
            if (isAvailable == null) {
                conversationList.add(studentComment!!)
                // The entry was just added at the end, so after the add its index is itemCount -
                // 1.
                notifyItemInserted(itemCount - 1)
            }
        }
    }

    /*
     * Helpers
     */
    fun resetItems(list: List<ConversationResponse>, isLastPage: Boolean) {
        conversationList.clear()
        conversationList.addAll(list)

        // Without this, clearing the list would drop the student comment until a later last page
        // restored it.
        if (isLastPage && studentComment.isNotNull()) {
            conversationList.add(studentComment!!)
        }

        notifyDataSetChanged()
    }

    fun appendItems(list: List<ConversationResponse>, isLastPage: Boolean) {
        // Captured before adding, so it is the old size and the first index the new items can
        // take.
        val start = itemCount
        val count = list.size

        conversationList.addAll(list)

        if (isLastPage && studentComment.isNotNull()) {
            conversationList.add(studentComment!!)
        }

        /*
         * Remove duplicated items
         */
        val newList = conversationList.distinctBy {
            it.id
        }

        conversationList.clear()
        conversationList.addAll(newList)

        val remainingCount = newList.size - start
        notifyItemRangeInserted(start, remainingCount)
    }

    override fun getItemViewType(position: Int): Int {
        // A null sender or a null type also falls to TYPE_INCOMING.
        return when(conversationList[position].sender?.type) {
            "Teacher" -> TYPE_SELF
            else -> TYPE_INCOMING
        }
    }
}
