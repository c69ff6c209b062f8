/*
 * Shows a list of TipInstantItem rows, each inflated from item_instant_info through data binding
 * and bound by InstantInfoViewHolder; setList replaces the whole list and redraws every row.
 */
package com.midalor.teacher.ui.home.instant

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.midalor.data.TipInstantItem
import com.midalor.teacher.R

class InstantInfoAdapter : RecyclerView.Adapter<InstantInfoViewHolder>() {
    private var list: List<TipInstantItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstantInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_instant_info, parent, false)
        return InstantInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstantInfoViewHolder, position: Int) {
        val item = list[position]
        // Only the last row gets showLine = false. With 3 items, position 2 is cleared. The flag
        // is written onto the item object itself.
        if (position == list.size -1) {
            item.showLine = false
        }
        holder.bind(item)
    }

    fun setList(list: List<TipInstantItem>) {
        // Keeps the caller's list reference and then asks for a full rebind, with no per-item
        // diff.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
