/*
 * Lists tip items in rows inflated from item_tutor_info and binds each item to its holder. setList
 * swaps the whole list and redraws. The row at the end is bound with its showLine flag cleared.
 */
package com.midalor.teacher.ui.home.resident.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.midalor.data.TipInstantItem
import com.midalor.teacher.R

class TutorInfoAdapter : RecyclerView.Adapter<TutorInfoAdapterViewHolder>() {

    private var list: List<TipInstantItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorInfoAdapterViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_tutor_info,
            parent,
            false
        )
        return TutorInfoAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TutorInfoAdapterViewHolder, pos: Int) {

        val tipim = list[pos]

        // The flag is changed on the item object itself before bind, so the last row's binding
        // sees it turned off. The change stays on that item afterwards.
        if(pos == list.size-1){ tipim.showLine = false }

        holder.bind(tipim)


    }


    /**
     * Replaces the reference without copying and refreshes every row.
     */
    fun setList(list: List<TipInstantItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

}
