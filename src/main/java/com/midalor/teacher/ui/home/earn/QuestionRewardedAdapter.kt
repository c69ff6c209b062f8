/*
 * Shows RewardedCount steps with a progress bar per row, computed the same way as the like rewards
 * list. Each row also gets a target label picked by the tutor's resident type from the session
 * profile. setList replaces the steps and the shared rewardedCount together and redraws all rows.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardedCount
import com.midalor.data.remote.model.response.ResidentType
import com.midalor.session.SessionManager
import com.midalor.teacher.R

class QuestionRewardedAdapter : RecyclerView.Adapter<QuestionRewardedViewHolder>() {

    private var list: List<RewardedCount> = ArrayList()
    private var rewardedCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionRewardedViewHolder {
        return QuestionRewardedViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_earn_rewarded,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: QuestionRewardedViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // Progress of this step, measured from the previous step's target
        val itemCount: Int = list[position].count
        // Example: counts [5, 15] and rewardedCount 8. Row 0 is full because 8 >= 5, and row 1
        // gives (8-5)/(15-5) = 0.3, which becomes 30. Row 0 below its target divides by its own
        // count, since prePosition is 0.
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
        val result = (progress * 100).toInt()
        holder.itemView.findViewById<ProgressBar>(R.id.viewProgress).progress = result

        // The session profile is read again on every bind. A missing profile or resident info
        // passes "" to getResidentType. Any type other than qa or followUp yields an empty format
        // string, so the label shows nothing.
        val statusTemp = when (ResidentType.getResidentType(SessionManager.getTutorProfile()?.residentInfo?.residentType ?: "")) {
            ResidentType.qa -> holder.itemView.context.resources.getString(R.string.earn_screen_daily_completed_qa_task_target_label)
            ResidentType.followUp -> holder.itemView.context.resources.getString(R.string.earn_screen_daily_completed_task_target_label)
            else -> ""
        }
        // The chosen string resource is used as a format pattern, with the step's own target count
        // as its argument.
        holder.itemView.findViewById<TextView>(R.id.tvRewardedCount).text = String.format(statusTemp, item.count)
    }

    /**
     * Both the steps and rewardedCount affect every row's bar, so all rows are rebound together.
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
