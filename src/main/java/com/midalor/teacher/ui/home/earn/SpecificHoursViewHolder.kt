/*
 * Binds a specific-hours row from a RewardedCount through the rewardedCount variable.
 */
package com.midalor.teacher.ui.home.earn

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.BR

class SpecificHoursViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RewardedCount) {
        binding.setVariable(BR.rewardedCount, item)
        // Running pending bindings here keeps a recycled row from showing the previous item.
        binding.executePendingBindings()
    }
}
