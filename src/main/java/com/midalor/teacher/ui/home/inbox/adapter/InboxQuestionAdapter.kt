/*
 * Shows asked questions as RecyclerView rows and keeps its own copy of the list, which callers
 * either extend with appendItems or replace with resetItems. Rows are inflated from
 * item_question_rv and filled by ViewHolder.bind, and each row click is forwarded to
 * onItemClickListener with that row's item. bind shows the course, the subject, a relative time
 * taken from finalActionTime, a thumbnail loaded through Glide and a status label chosen by
 * enhancedStatus.
 */
package com.midalor.teacher.ui.home.inbox.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midalor.data.remote.model.response.AskedQuestionResponse
import com.midalor.teacher.R
import com.midalor.util.DateHelper

class InboxQuestionAdapter :
    RecyclerView.Adapter<InboxQuestionAdapter.ViewHolder>() {
    /**
     * bind compares these against enhancedStatus, and any other value leaves the info text blank.
     */
    companion object {
        const val STATUS_RATING_REJECTED : String = "rejected"
        const val STATUS_RATING_RATED = "rated"
        const val STATUS_RATING_EXPIRED = "rating_expired"
        const val STATUS_IN_AUDIT = "in_audit"
        const val STATUS_RATING_RESOLVED = "resolved"
        const val STATUS_PENDING_RATING = "pending_rating"
        const val STATUS_RATING_RESOLVING = "resolving"

    }

    /**
     * This list is changed only in appendItems and resetItems, and both send the matching change
     * notifications, so itemCount stays consistent with what the RecyclerView has been told.
     */
    private val questionList: ArrayList<AskedQuestionResponse> = ArrayList()

    /**
     * Must be set before any row is clicked, because onBindViewHolder calls it with !!.
     */
    var onItemClickListener: ((inbox: AskedQuestionResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_question_rv,
                parent,
                false
            )
        )
    }

    fun appendItems(newItems: List<AskedQuestionResponse>) {
        // New rows start at the old size: with 10 rows and 5 new items, the adapter reports an
        // insertion of 5 rows starting at position 10.
        val oldCount = itemCount
        questionList.addAll(newItems)
        notifyItemRangeInserted(oldCount, newItems.size)
    }

    // Replaces the list and returns whether it grew
    fun resetItems(newItems: List<AskedQuestionResponse>): Boolean {
        val oldCount = itemCount
        // An empty list has nothing to diff against, so the new items are added with a full
        // refresh.
        if (questionList.isEmpty()) {
            questionList.addAll(newItems)
            notifyDataSetChanged()
        } else {
            // Rows are matched by id and then compared with equals, and moves are detected. The
            // diff has to be computed before questionList is cleared, because the callbacks read
            // it as the old list.
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return newItems[newItemPosition].id == questionList[oldItemPosition].id
                }

                override fun getOldListSize(): Int {
                    return questionList.size
                }

                override fun getNewListSize(): Int {
                    return newItems.size
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return newItems[newItemPosition] == questionList[oldItemPosition]
                }
            }, true)
            questionList.clear()
            questionList.addAll(newItems)
            // Updates are dispatched only after the swap, so that the adapter already returns the
            // new rows when the RecyclerView rebinds.
            diffResult.dispatchUpdatesTo(this)
        }
        // For example, 10 rows replaced by 12 gives true, and 10 rows replaced by 10 gives false.
        return itemCount > oldCount
    }

    override fun getItemCount(): Int = questionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = questionList[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.rlytItem.setOnClickListener {
            onItemClickListener!!.invoke(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This view id comes from com.midalor.R, while the other views use the teacher module's R.
         */
        var ivQuestion: AppCompatImageView = itemView.findViewById(com.midalor.R.id.ivRequestPhoto)
        var tvCourse: TextView = itemView.findViewById(R.id.tvCourse)
        var tvSubject: TextView = itemView.findViewById(R.id.tvSubject)
        var tvInfo: TextView = itemView.findViewById(R.id.tvInfo)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var rlytItem: RelativeLayout = itemView.findViewById(R.id.rlytInboxItem)


        @SuppressLint("SetTextI18n")
        fun bind(inbox: AskedQuestionResponse) {
            tvCourse.text = inbox.course?.name
            tvSubject.text = inbox.subject?.name
            // finalActionTime must be non-null, because the !! throws otherwise.
            tvTime.text = DateHelper.calculateDiffrence(inbox.finalActionTime!!)
            // A Uri is parsed only when the small media version exists; otherwise null is passed
            // to load.
            Glide.with(itemView.context)
                .load(inbox.media?.mediaVersions?.small?.let { Uri.parse(it) })
                .centerCrop()
                .into(ivQuestion)

            val earnedAmount = inbox?.earnedAmount

            // The rejected, rated, rating_expired and resolved labels take the earned amount as a
            // format argument, while in_audit, pending_rating and resolving take none.
            when (inbox.enhancedStatus) {
                STATUS_RATING_REJECTED -> tvInfo.text = itemView?.context!!.getString(R.string.question_inbox_question_status_rejected_label, earnedAmount.toString())
                STATUS_RATING_RATED -> tvInfo.text = itemView?.context!!.getString(R.string.question_inbox_question_status_rated_label, earnedAmount.toString())
                STATUS_RATING_EXPIRED -> tvInfo.text =  itemView?.context!!.getString(R.string.question_inbox_question_status_rating_expired_label, earnedAmount.toString())
                STATUS_IN_AUDIT -> tvInfo.text =  itemView?.context!!.getString(R.string.question_inbox_question_status_in_audit_label)
                STATUS_RATING_RESOLVED -> tvInfo.text =  itemView?.context!!.getString(R.string.question_inbox_question_status_resolved_label, earnedAmount.toString())
                STATUS_PENDING_RATING -> tvInfo.text =  itemView?.context!!.getString(R.string.question_inbox_question_status_pending_rating_label)
                STATUS_RATING_RESOLVING -> tvInfo.text =  itemView?.context!!.getString(R.string.question_inbox_question_status_resolving_label)
                else -> tvInfo.text =  ""
            }
        }

    }
}
