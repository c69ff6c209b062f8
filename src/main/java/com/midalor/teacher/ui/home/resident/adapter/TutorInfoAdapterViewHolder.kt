package com.midalor.teacher.ui.home.resident.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.TipInstantItem
import com.midalor.teacher.BR

class TutorInfoAdapterViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Applies the tip at once, so a recycled row never shows the previous tip.
     */
    fun bind(item: TipInstantItem) {
        binding.setVariable(BR.tipInstantItem, item)
        binding.executePendingBindings()
    }
}
