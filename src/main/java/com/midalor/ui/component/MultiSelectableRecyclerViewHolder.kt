/*
 * Wraps one inflated row binding and pushes the item and its selected flag into it, running the
 * bindings at once so the row is current before it is drawn.
 */
package com.midalor.ui.component

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.BR

class MultiSelectableRecyclerViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MultiSelectableRecyclerItem<*>, isSelected: Boolean) {
        binding.apply {
            setVariable(BR.selectableItem, item)
            setVariable(BR.isSelected, isSelected)
            executePendingBindings()
        }
    }
}
