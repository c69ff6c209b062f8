/*
 * Lists RewardedCount steps and fills each row's progress bar from one shared rewardedCount. A
 * step's bar covers only the range from the previous step's target to its own. setList swaps the
 * steps and the count together, then redraws every row.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.R

class LikeRewardedAdapter : RecyclerView.Adapter<LikeRewardedViewHolder>() {

    private var list: List<RewardedCount> = ArrayList()
    private var rewardedCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeRewardedViewHolder {
        return LikeRewardedViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_like_earn_rewarded,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LikeRewardedViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // Progress of this step, measured from the previous step's target
        val itemCount: Int = list[position].count
        // Example: counts [10, 20, 30] and rewardedCount 15. Row 0 is full because 15 >= 10. Row 1
        // gives (15-10)/(20-10) = 0.5. At position 0, prePosition is 0, so the divisor is the
        // row's own count, e.g. 4/10.
        val prePosition = if (position == 0) 0 else position - 1
        val progress = if (rewardedCount >= itemCount) 1.0
        else {
            val firstValue: Double
            val secondValue: Double
            if (position == 0) {
                firstValue = rewardedCount.toDouble()
                secondValue = list[prePosition].count.toDouble()
            } else {
                firstValue = (rewardedCount - list[prePosition].count).toDouble()
                secondValue = (itemCount - list[prePosition].count).toDouble()
            }
            (firstValue) / (secondValue)
        }
        // Converts to a percent and truncates, e.g. 0.5 gives 50 and 0.333 gives 33.
        val result = (progress * 100).toInt()
        holder.itemView.findViewById<ProgressBar>(R.id.viewProgress).progress = result
    }

    /**
     * Every row depends on rewardedCount, so the whole list is invalidated rather than single
     * items.
     */
    fun setList(list: List<RewardedCount>, rewardedCount: Int) {
        this.list = list
        this.rewardedCount = rewardedCount
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
