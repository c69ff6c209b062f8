package com.midalor.teacher.ui.home.earn

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount

class CampaignItemAdapterHolder(private val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs the bindings immediately, so the recycled view shows this item before the adapter sets
     * progress on its child views.
     */
    fun bind(item: RewardedCount, rewardedType: String) {

        // Data binding variable ids for the item and the reward type
        binding.setVariable(32, item)
        binding.setVariable(33, rewardedType)
        binding.executePendingBindings()
    }

}
