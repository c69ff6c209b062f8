/*
 * Shows a list of one item type in a RecyclerView with a single data-binding layout, and lets the
 * caller fill each row through the onBind lambda. onBindViewHolder runs onBind on the holder's
 * binding and wires clicks on an imagePhoto view to onItemClickListener. The private list changes
 * only through updateItems, resetItems and appendItems, and each one notifies RecyclerView after
 * it replaces or extends the list.
 */
package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.midalor.R

class GenericRecyclerAdapter<T : Any>(
    val layoutId: Int,
    val onBind: ViewDataBinding.(item: T, position: Int) -> Unit
) : RecyclerView.Adapter<GenericViewHolder>() {

    /**
     * Callers' lists are copied in with addAll, so later changes to those lists are not seen here.
     */
    private val items: MutableList<T> = mutableListOf()
    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return GenericViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        val item = items[position]
        holder.binding.onBind(item, position)
        // Layouts without an imagePhoto view fail here and are ignored
        try{
            holder.itemView.findViewById<PhotoView>(R.id.imagePhoto).setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    // The position is read at tap time rather than bind time, so a row that has
                    // moved since binding reports where it is now; NO_POSITION is skipped.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(currentPosition)
                }
            })
        }catch (e:Exception){}

    }

    fun updateItems(
        updatedItems: List<T>,
        itemPredicate: (old: T, new: T) -> Boolean,
        contentPredicate: (old: T, new: T) -> Boolean
    ) {
        // The diff must run while items still holds the old list, because the callback reads it as
        // the old side; clearing first would compare against an empty list.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return itemPredicate(items[oldItemPosition], updatedItems[newItemPosition])
            }

            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = updatedItems.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return contentPredicate(items[oldItemPosition], updatedItems[newItemPosition])
            }
        })
        items.clear()
        items.addAll(updatedItems)
        result.dispatchUpdatesTo(this)
    }

    fun resetItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<T>) {
        // The size is taken before adding: with 5 rows and 3 new ones, rows 5 to 7 are reported as
        // inserted.
        val itemCount = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(itemCount, newItems.size)
    }
}
