/*
 * Shows one row per reward threshold. Each row has a progress bar filled by how far the shared
 * rewarded count has moved through that row's step, measured from the previous threshold. setList
 * replaces both inputs and redraws every row.
 */
package com.midalor.teacher.ui.home.resident.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.R

class ResidentSessionAdapter : RecyclerView.Adapter<ResidentSessionViewHolder>() {

    private var list: List<RewardedCount> = listOf()
    /**
     * One total compared against every row's threshold. It is set only through setList.
     */
    private var rewardedCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidentSessionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_earn_session,
            parent,
            false
        )
        return ResidentSessionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResidentSessionViewHolder, pos: Int) {

        val rewardedCount = list[pos]
        holder.bind(rewardedCount)
        val count = rewardedCount.count
        val lastPos = if(pos==0) 0 else pos-1

        // For counts [5, 10, 20] and a total of 7: row 0 reaches 5, so it gets 1.0. Row 1 gets
        // (7-5)/(10-5) = 0.4. Row 2 gets (7-10)/(20-10) = -0.3. Row 0 below its threshold divides
        // by its own count, so a total of 3 against 5 gives 0.6.
        val progress = if(this.rewardedCount >= count) 1.0 else if(pos == 0) this.rewardedCount.toDouble() / list[lastPos].count else
            (this.rewardedCount-list[lastPos].count).toDouble()/(count-list[lastPos].count)

        // The fraction is scaled to a 0–100 value and truncated, so 0.4 becomes 40.
        holder.itemView.findViewById<ProgressBar>(R.id.viewProgress).progress = (progress*100).toInt()
    }


    fun setList(list: List<RewardedCount>, rewardedCount: Int) {
        this.list = list
        this.rewardedCount = rewardedCount
        notifyDataSetChanged()
    }




    override fun getItemCount(): Int {
        return list.size
    }


}
