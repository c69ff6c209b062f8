/*
 * Draws one progress cell per reward level. Each cell shows how far the shared count has moved
 * from the previous level's target toward its own. Each segment is computed as if the counts rise
 * from cell to cell. setList supplies the levels, count and reward type before any cell is drawn.
 * Only the last cell adds a secondary bar and a "target + extra" label for the count beyond the
 * final target.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.R

class CampaignItemAdapter : RecyclerView.Adapter<CampaignItemAdapterHolder>() {

    private var rewardedCount = 0
    private var list: List<RewardedCount> = ArrayList()
    private var rewardedType = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignItemAdapterHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_participated_bg,
            parent,
            false
        )

        return CampaignItemAdapterHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignItemAdapterHolder, position: Int) {
        val item = list[position]

        holder.bind(item, rewardedType)

        var ratio = 0.0

        val target = item.count

        // At position 0 this points at the cell itself, so the first ratio becomes count divided
        // by that cell's own target.
        val previousLevelPosition = if(position == 0) 0 else position - 1

        // For example, with targets 5, 10, 20 and count 12, cells 0 and 1 are full at 1.0. Cell 2
        // gets (12-10)/(20-10) = 0.2.
        if(rewardedCount >= target) {
            ratio = 1.0
        } else {
            ratio = if(position == 0) {
                rewardedCount.toDouble() / list[previousLevelPosition].count
            } else {


                (rewardedCount - list[previousLevelPosition].count).toDouble() / (target - list[previousLevelPosition].count)
            }

        }



        holder.itemView.findViewById<ProgressBar>(R.id.viewProgress).also {
            // Truncates toward zero, so a ratio of 0.666 shows as 66.
            it.progress = (ratio * 100).toInt()
        }

        // Secondary progress: shows progress beyond the last level's target

        holder.itemView.findViewById<ProgressBar>(R.id.viewProgressSecondary).also { secProgress ->
            secProgress.visibility = View.GONE
            // Only the final level can show progress beyond its target.
            if(position == list.size - 1) {
                // Count reached past the last target
                val extraCompleted = rewardedCount - list[position].count
                if(extraCompleted > 0) {
                    secProgress.visibility = View.VISIBLE

                    // Measured against the last target alone; a count of 25 over 20 gives 5/20 =
                    // 0.25, so the secondary bar shows 25.
                    val extraCompletedRatio = extraCompleted.toDouble() / list[position].count

                    secProgress.progress = (100 * extraCompletedRatio).toInt()


                    holder.itemView.findViewById<TextView>(R.id.tvRewardedCount).also { tv ->
                        tv.text = String.format(holder.itemView.context.getString(R.string.earn_screen_daily_completed_campaing_target_label), "${list[position].count} + $extraCompleted")


                    }

                }
            }
        }




    }

    /**
     * All three values are shared by every cell, and every cell is redrawn.
     */
    fun setList(list: List<RewardedCount>, rewardedCount: Int, rewardedType: String) {
        this.list = list
        this.rewardedCount = rewardedCount
        this.rewardedType = rewardedType
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
