/*
 * Shows titled items in a RecyclerView and keeps a separate list of selected ones. A click only
 * hands the item to onItemClickListener. selectItem toggles an item and notifies with a Boolean
 * payload, so the three-argument onBindViewHolder updates just the radio button. resetItems
 * replaces the list through a DiffUtil diff run in a Single, and appendItems adds rows at the end.
 */
package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class MultiSelectableRecyclerAdapter<T>: RecyclerView.Adapter<MultiSelectableRecyclerViewHolder>() {

    /**
     * Backing list for every bind and count; resetItems clears and refills this same instance.
     */
    private val items = mutableListOf<MultiSelectableRecyclerItem<T>>()
    /**
     * Membership uses data class equality, so an item counts as selected only when id, title,
     * subtitle and data all match.
     */
    private val selected = mutableListOf<MultiSelectableRecyclerItem<T>>()

    private var disposable: Disposable? = null

    var onItemClickListener: ((MultiSelectableRecyclerItem<T>) -> Unit)? = null

    private fun getSelectedItems(): List<MultiSelectableRecyclerItem<T>> = selected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectableRecyclerViewHolder =
        MultiSelectableRecyclerViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
            R.layout.item_selectable_title_subtitle, parent, false))


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MultiSelectableRecyclerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, getSelectedItems().contains(item))
        // The position is read at click time; NO_POSITION means the holder has left the list, and
        // the click is dropped.
        holder.itemView.setOnClickListener{ holder.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClickListener?.invoke(items[it]) } }
    }

    fun selectItem(newSelected: MultiSelectableRecyclerItem<T>) {
        if (selected.contains(newSelected)) {
            selected.remove(newSelected)
        } else {
            selected.add(newSelected)
        }
        // The row is found by id, and the payload is the new membership: true after adding, false
        // after removing.
        notifyItemChanged(items.indexOfFirst { it.id == newSelected.id }, selected.contains(newSelected))
    }

    fun resetItems(newItems: List<MultiSelectableRecyclerItem<T>>): Disposable = disposable?.dispose().let {
        disposable = Single.just(newItems to items)
                .map {
                    val (newList, oldList) = it
                    Triple(DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                newList[newItemPosition].id == oldList[oldItemPosition].id

                        override fun getOldListSize() = oldList.size

                        override fun getNewListSize() = newList.size

                        // Only titles are compared, so a change in subtitle or data alone does not
                        // rebind the row.
                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                newList[newItemPosition].title == oldList[oldItemPosition].title

                    }), newList, oldList)
                }
                .subscribe(
                        {
                            val (result, newList, oldList) = it
                            // oldList is items itself, so it is refilled before dispatchUpdatesTo,
                            // which needs the adapter to report the new size already.
                            oldList.clear()
                            oldList.addAll(newList)
                            result.dispatchUpdatesTo(this)
                        },
                        {}
                )
        disposable!!
    }

    fun appendItems(newItems: List<MultiSelectableRecyclerItem<T>>) {
        // The count is taken before addAll: with 5 items and 3 new, rows 5 to 7 are reported as
        // inserted.
        val itemCount = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(itemCount, newItems.size)
    }

    override fun onBindViewHolder(
        holder: MultiSelectableRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked; a Boolean from selectItem flips the button without a
        // full rebind.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val newChecked = payloads[0] as Boolean
            holder.itemView.findViewById<RadioButton>(R.id.checkBox).run {
                if (isChecked != newChecked) {
                    isChecked = newChecked
                }
            }
        } else {
            // Other payloads fall back to the default, which calls the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
