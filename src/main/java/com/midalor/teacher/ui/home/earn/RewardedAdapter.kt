/*
 * Shows reward items in a RecyclerView, one item_rewarded row each, with RewardedAdapterViewHolder
 * doing the binding. setList replaces the whole list and redraws every row. Tapping a bound row
 * reports its position through onItemClickListener. Null entries still count as rows but are
 * neither bound nor given a click handler.
 */
package com.midalor.teacher.ui.home.earn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.earn.RewardItemModel
import com.midalor.teacher.R

class RewardedAdapter : RecyclerView.Adapter<RewardedAdapterViewHolder>() {

    private var list: List<RewardItemModel?> = arrayListOf()

    /**
     * Receives the adapter position of the tapped row; while null, taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    fun setList(list: List<RewardItemModel?>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardedAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_rewarded, parent, false)
        return RewardedAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardedAdapterViewHolder, position: Int) {
        val item = list.get(position)
        item?.let {
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // Passes the position captured when this row was bound.
                onItemClickListener?.invoke(position)
            }
        }
    }
}
