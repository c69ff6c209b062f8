/*
 * Binds a reward row by passing the RewardItemModel under the layout's rewardedCount variable.
 */
package com.midalor.teacher.ui.home.earn

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardItemModel
import com.midalor.teacher.BR

class RewardedAdapterViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RewardItemModel) {
        // setVariable returns false, and nothing binds, when the layout lacks that variable.
        binding.setVariable(BR.rewardedCount, item)
        binding.executePendingBindings()
    }
}
