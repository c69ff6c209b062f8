package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Single-choice list of SelectableRecyclerItem rows (radio button, title, description). The
 * selection is kept by item id apart from the list, so it survives resetItems when an item with
 * the same id comes back.
 */
class SelectableRecyclerAdapter<T> : RecyclerView.Adapter<SelectableRecyclerAdapter.ViewHolder>() {

    private val items = mutableListOf<SelectableRecyclerItem<T>>()
    private var disposable: Disposable? = null
    private var onItemClickListener: ((SelectableRecyclerItem<T>) -> Unit)? = null

    /**
     * The selected row as it is in the current list; null when nothing is selected or the
     * selected id is no longer listed.
     */
    val selectedItem: SelectableRecyclerItem<T>?
        get() = selectedId?.let { id -> items.firstOrNull { it.id == id } }

    private var selectedId: Any? = null

    fun setOnItemClickListener(listener: (SelectableRecyclerItem<T>) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Marks item (matched by id) as the one selected row; the row selected before is cleared.
     */
    fun selectItem(item: SelectableRecyclerItem<T>) {
        val previous = selectedId
        selectedId = item.id
        if (previous != null && previous != item.id) notifySelectionChanged(previous)
        notifySelectionChanged(item.id)
    }

    fun resetSelectedItem() {
        val previous = selectedId ?: return
        selectedId = null
        notifySelectionChanged(previous)
    }

    private fun notifySelectionChanged(id: Any) {
        val position = items.indexOfFirst { it.id == id }
        // The payload makes the row update only its radio button.
        if (position >= 0) notifyItemChanged(position, SELECTION_PAYLOAD)
    }

    /**
     * Replaces the rows, notifying only those that differ: rows match by id and are rebound when
     * any field changed. An earlier reset still in progress is disposed first.
     */
    fun resetItems(newItems: List<SelectableRecyclerItem<T>>): Disposable {
        disposable?.dispose()
        val newList = newItems.toList()
        val oldList = items.toList()
        val d = Single.fromCallable {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldList.size

                override fun getNewListSize() = newList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldList[oldItemPosition].id == newList[newItemPosition].id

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

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selectable_title_subtitle, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, item.id == selectedId)
        holder.itemView.setOnClickListener {
            val clicked = holder.absoluteAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[clicked])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads.all { it == SELECTION_PAYLOAD }) {
            holder.setChecked(items[position].id == selectedId)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: RadioButton = view.findViewById(R.id.checkBox)
        private val textTitle: TextView = view.findViewById(R.id.textTitle)
        private val textSubtitle: TextView = view.findViewById(R.id.textSubtitle)

        fun bind(item: SelectableRecyclerItem<*>, isSelected: Boolean) {
            textTitle.text = item.title
            textTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon ?: 0, 0, 0, 0)
            textSubtitle.text = item.description
            textSubtitle.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            setChecked(isSelected)
        }

        fun setChecked(isSelected: Boolean) {
            if (checkBox.isChecked != isSelected) checkBox.isChecked = isSelected
        }
    }

    private companion object {
        const val SELECTION_PAYLOAD = "selection"
    }
}
