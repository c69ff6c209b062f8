/*
 * Shows the teacher application steps as a RecyclerView list, with one row per Status holding a
 * title, an explanation and a date, plus an icon and a colour strip picked from the step type.
 * Callers push a whole new list through setItems, which replaces the contents and redraws every
 * row. onBindViewHolder then reads by position from that held list.
 */
package com.midalor.teacher.ui.signup.academic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.midalor.teacher.R
import com.midalor.teacher.databinding.ItemTeacherApplicationStatusBinding

class ApplicationStatusAdapter : RecyclerView.Adapter<ApplicationStatusAdapter.StatusViewHolder>() {

    /**
     * Owned by the adapter and changed only by setItems, so getItemCount and binding read the same
     * list.
     */
    private val items = ArrayList<TeacherApplicationStatusViewModel.Status>()

    fun setItems(items: ArrayList<TeacherApplicationStatusViewModel.Status>) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // stay unseen until setItems runs again.
        this.items.clear()
        this.items.addAll(items)
        // With no item-level change notices, every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemTeacherApplicationStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class StatusViewHolder(val binding: ItemTeacherApplicationStatusBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: TeacherApplicationStatusViewModel.Status) {
            val context = binding.root.context

            with(binding) {
                textViewTitle.text = item.title
                textViewExplain.text = item.explain
                textViewDate.text = item.date

                // REJECTED gets the red cross on colorTartOrange, and PENDING_REVIEW gets the
                // pending icon on colorSilverSand. Every other step, such as ACCOUNT_CREATED,
                // TESTS_COMPLETED or ACCEPTED, falls through to the okay icon on
                // colorPersianGreen.
                when (item.stepType) {
                    TeacherApplicationStatus.REJECTED -> {
                        imageViewStatus.setImageResource(R.drawable.ic_red_cross)
                        viewStatus.setBackgroundColor(
                                ResourcesCompat.getColor(
                                        context.resources,
                                        com.midalor.R.color.colorTartOrange,
                                        null
                                )
                        )
                    }
                    TeacherApplicationStatus.PENDING_REVIEW -> {
                        imageViewStatus.setImageResource(R.drawable.ic_pending_state)
                        viewStatus.setBackgroundColor(
                                ResourcesCompat.getColor(
                                        context.resources,
                                        com.midalor.R.color.colorSilverSand,
                                        null
                                )
                        )
                    }
                    else -> {
                        imageViewStatus.setImageResource(R.drawable.ic_okey)
                        viewStatus.setBackgroundColor(
                                ResourcesCompat.getColor(
                                        context.resources,
                                        com.midalor.R.color.colorPersianGreen,
                                        null
                                )
                        )
                    }
                }
            }
        }
    }
}
