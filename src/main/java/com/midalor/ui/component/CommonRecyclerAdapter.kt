package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Adapter for one data-binding layout. bindViews gets the row's binding, the item and its
 * position, and sets the binding's variables.
 */
class CommonRecyclerAdapter<T>(
    @LayoutRes private val layoutId: Int,
    private val bindViews: (binding: ViewDataBinding, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<CommonViewHolder>() {

    private val items = mutableListOf<T>()
    private var disposable: Disposable? = null
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            )
        )

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        bindViews(holder.binding, items[position], position)
        // The position is read at click time, so rows moved since binding report where they are now.
        holder.itemView.setOnClickListener {
            val clicked = holder.absoluteAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClickListener?.invoke(clicked)
        }
    }

    /**
     * Replaces the items, notifying only the rows that differ (items compared with equals). An
     * earlier reset still in progress is disposed first.
     */
    fun resetItems(newItems: List<T>): Disposable {
        disposable?.dispose()
        val newList = newItems.toList()
        val oldList = items.toList()
        val d = Single.fromCallable {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldList.size

                override fun getNewListSize() = newList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldList[oldItemPosition] == newList[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldList[oldItemPosition] == newList[newItemPosition]
            })
        }.subscribe({ result ->
            items.clear()
            items.addAll(newList)
            result.dispatchUpdatesTo(this)
        }, {})
        disposable = d
        return d
    }
}
