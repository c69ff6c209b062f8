/*
 * Binds a resident-session row from a RewardedCount through the rewardedCount variable.
 */
package com.midalor.teacher.ui.home.resident.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.BR

class ResidentSessionViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RewardedCount) {
        binding.setVariable(BR.rewardedCount, item)
        // Executed immediately, so a recycled row never shows the previous session.
        binding.executePendingBindings()
    }
}
