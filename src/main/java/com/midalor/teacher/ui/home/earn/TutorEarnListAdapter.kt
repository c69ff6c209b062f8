/*
 * Lists tutor payment records in a RecyclerView, one item_homepage_earn row per entry, with
 * TutorEarnListViewHolder doing the binding. setList swaps in a new list and redraws every row.
 * Rows have no click handling.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.remote.model.response.TutorPaymentModel
import com.midalor.teacher.R

class TutorEarnListAdapter : RecyclerView.Adapter<TutorEarnListViewHolder>() {

    private var list: List<TutorPaymentModel?> = arrayListOf()

    /**
     * Keeps the caller's list reference, and notifyDataSetChanged redraws all rows without
     * diffing.
     */
    fun setList(list: List<TutorPaymentModel?>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorEarnListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_homepage_earn, parent, false)
        return TutorEarnListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TutorEarnListViewHolder, position: Int) {
        val item = list.get(position)
        // Null payments still count toward getItemCount but are never passed to bind.
        item?.let {
            holder.bind(item)
        }
    }
}
