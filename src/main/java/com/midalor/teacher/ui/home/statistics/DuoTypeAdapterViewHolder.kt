/*
 * Holds one inflated data-binding layout and fills it for each cell by setting two binding
 * variables.
 */
package com.midalor.teacher.ui.home.statistics

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.statistics.ComponentModel
import com.midalor.data.local.statistics.KeyValue

class DuoTypeAdapterViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){
    fun bind(item: ComponentModel, valueItem: KeyValue?) {
        // Raw data-binding variable ids for the item and its key/value entry
        binding.setVariable(6, item)
        binding.setVariable(24, valueItem)
        // Applies the bindings now instead of on the next frame, so a recycled cell neither
        // flashes its old values nor measures with stale content.
        binding.executePendingBindings()
    }
}
