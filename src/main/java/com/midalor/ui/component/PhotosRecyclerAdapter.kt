/*
 * Shows a list of NetworkImage pages, each bound through TodayPhotoViewHolder with its url and
 * load callback. The list changes only through updateItems, which diffs old and new pages with
 * caller-given predicates, swaps the stored list, then sends RecyclerView only the needed change
 * notifications.
 */
package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import com.midalor.ui.adapter.TodayPhotoViewHolder

/**
 * Pages of question/answer photos; each page calls its image's loadCallback once loaded, and a tap
 * reports the page position.
 */
class PhotosRecyclerAdapter : RecyclerView.Adapter<TodayPhotoViewHolder>() {

    private val items = mutableListOf<NetworkImage>()
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayPhotoViewHolder =
        TodayPhotoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_today_photo_detail, parent, false)
        )

    override fun onBindViewHolder(holder: TodayPhotoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.imageUrl, item.loadCallback)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so a moved row reports where it is now;
            // NO_POSITION, a row being removed, is ignored.
            val clicked = holder.absoluteAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClickListener?.invoke(clicked)
        }
    }

    /**
     * Replaces the pages, rebinding only those the predicates report as new or changed.
     */
    fun updateItems(
        updatedItems: List<NetworkImage>,
        uniqueKey: (old: NetworkImage, new: NetworkImage) -> Boolean,
        contentKey: (old: NetworkImage, new: NetworkImage) -> Boolean
    ) {
        // The diff runs synchronously on the calling thread and reads items, so it must finish
        // before items is cleared.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = updatedItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                uniqueKey(items[oldItemPosition], updatedItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                contentKey(items[oldItemPosition], updatedItems[newItemPosition])
        })
        // Swap before dispatching, since the notifications make RecyclerView read items. Example:
        // old [a, b], new [b, c] matched by uniqueKey gives remove a, insert c, and b rebound only
        // if contentKey reports it changed.
        items.clear()
        items.addAll(updatedItems)
        result.dispatchUpdatesTo(this)
    }
}
