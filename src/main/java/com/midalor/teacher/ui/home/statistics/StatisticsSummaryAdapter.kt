/*
 * Shows statistics as rows of name and number, where a row with sub-items expands on tap into a
 * nested list that uses a new instance of this same adapter, so nesting goes as deep as the data
 * does. setList replaces the data and redraws every row. bind resets each reused row to collapsed
 * before setting its click handler.
 */
package com.midalor.teacher.ui.home.statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midalor.data.remote.model.response.StatisticsResponse
import com.midalor.teacher.R

class StatisticsSummaryAdapter : RecyclerView.Adapter<StatisticsSummaryAdapter.ViewHolder>() {

    private var list: List<StatisticsResponse> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_summary, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun setList(list: List<StatisticsResponse>) {
        this.list = list
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvKey: TextView = itemView.findViewById(R.id.tvKey)
        val tvValue: TextView = itemView.findViewById(R.id.tvValue)
        val rvSummary: RecyclerView = itemView.findViewById(R.id.rvSummary)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        /**
         * Toggles between 0 and 180 and records where the arrow is heading, not where it is during
         * an animation.
         */
        var rotationAngle = 0

        fun bind(item: StatisticsResponse) {
            tvKey.text = item.name
            tvValue.text = item.number
            // Holders are reused, so without this reset a row could show the previous item's open
            // nested list and turned arrow. Cancelling first stops a running rotation from
            // overwriting the zero.
            rvSummary.visibility = View.GONE
            rotationAngle = 0
            ivArrow.animate().cancel()
            ivArrow.rotation = 0f
            val hasSubItems = hasSubItems(item)
            ivArrow.visibility = if (hasSubItems) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                // The arrow turns on every tap, even on rows where it is hidden.
                rotateArrow()
                // Expand into a nested list of sub-items, otherwise collapse
                if (hasSubItems && rvSummary.visibility == View.GONE) {
                    rvSummary.visibility = View.VISIBLE
                    ivArrow.visibility = View.VISIBLE
                    // A new adapter is built on each expansion, so nested rows start collapsed.
                    val adapter = StatisticsSummaryAdapter()
                    adapter.setList(item.subs)
                    rvSummary.adapter = adapter
                    rvSummary.layoutManager = LinearLayoutManager(itemView.context)
                } else rvSummary.visibility = View.GONE
            }
        }

        private fun rotateArrow() {
            rotationAngle = if (rotationAngle == 0) 180 else 0
            ivArrow.animate().rotation(rotationAngle.toFloat()).setDuration(500).start()
        }

        private fun hasSubItems(item: StatisticsResponse): Boolean {
            return try {
                item.subs.isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }
    }
}
