/*
 * Shows one campaign row by handing the model to the layout's campaignModel variable.
 */
package com.midalor.teacher.ui.home.earn

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.CampaignModel
import com.midalor.teacher.BR

class CampaignAdapterViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CampaignModel) {
        binding.setVariable(BR.campaignModel, item)
        // Bindings run now, not on the next frame.
        binding.executePendingBindings()
    }
}
