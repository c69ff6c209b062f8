/*
 * Draws one row per reward step, each with a progress bar showing how far the rewarded total has
 * moved through that step's range. setList stores the steps and the total together and redraws
 * every row. Binding hands the step to SpecificHoursViewHolder, then works out the fill from this
 * step's count and the previous step's count.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.teacher.R

class SpecificHoursAdapter : RecyclerView.Adapter<SpecificHoursViewHolder>() {

    private var list: List<RewardedCount> = arrayListOf()
    /**
     * The total compared against every step's count; it is set only together with the list in
     * setList.
     */
    private var rewardedCount: Int = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificHoursViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_spesific_hours, parent, false)
        return SpecificHoursViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecificHoursViewHolder, position: Int) {
        val item = list.get(position)
        holder.bind(item)

        val itemCount = item.count
        // Index of the previous step; row 0 falls back to itself, so its range starts from zero.
        val listIndex = if (position > 0) position - 1 else 0

        // Fill ratio of this step, measured from the previous step's count up to this one
        val howMuch = if (rewardedCount >= itemCount) {
            1.0
        } else {
            val numerator: Double
            val denominator: Double

            // Example with counts 5, 10, 20 and a total of 7: row 0 is full, row 1 gives
            // (7−5)/(10−5) = 0.4, and row 2 gives (7−10)/(20−10) = −0.3.
            if (position == 0) {
                numerator = rewardedCount.toDouble()
                denominator = list[listIndex].count.toDouble()
            } else {
                numerator = (rewardedCount - list[listIndex].count).toDouble()
                denominator = (itemCount - list[listIndex].count).toDouble()
            }

            numerator / denominator
        }

        // Turns the ratio into a percentage truncated toward zero, so 0.4 becomes 40.
        holder.itemView.findViewById<ProgressBar>(R.id.viewProgress).progress = (howMuch * 100).toInt()
    }

    /**
     * Both values arrive together because the fill of every row depends on the total.
     */
    fun setList(list: List<RewardedCount>, rewardedCount: Int) {
        this.list = list
        this.rewardedCount = rewardedCount
        notifyDataSetChanged()
    }
}
