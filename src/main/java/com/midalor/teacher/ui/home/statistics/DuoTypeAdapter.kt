/*
 * Shows a flat list of statistics cells with data binding, pairing each ComponentModel with the
 * KeyValue whose key equals the model's type. setList replaces both lists together and redraws
 * every cell, and taps are forwarded to clickListener with the tapped model.
 */
package com.midalor.teacher.ui.home.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.midalor.data.local.statistics.ComponentModel
import com.midalor.data.local.statistics.KeyValue
import com.midalor.teacher.R

class DuoTypeAdapter : RecyclerView.Adapter<DuoTypeAdapterViewHolder>() {

    private var list: List<ComponentModel> = arrayListOf()
    private var keyValueList: List<KeyValue> = arrayListOf()
    /**
     * Read when a cell is tapped, so it can be assigned or changed after the list is set.
     */
    var clickListener: ((ComponentModel) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuoTypeAdapterViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_statistics_item,
            parent,
            false
        )
        return DuoTypeAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DuoTypeAdapterViewHolder, position: Int) {
        val model = list[position]
        try {
            // A cell with no matching KeyValue, or any cell while keyValueList is empty, is bound
            // without a value, so a recycled holder drops the one it showed before.
            holder.bind(model, keyValueList.firstOrNull { it.key == model.type })
        }catch (e:Exception){
            // A binding failure is logged and swallowed so one bad cell does not crash the whole
            // list; the click listener below is still attached.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log(e.message?:"")
        }

        holder.itemView.setOnClickListener {
            clickListener?.invoke(list[position])
        }
    }

    /**
     * Stores both references as given and redraws everything, since no per-item change is tracked.
     */
    fun setList(list: List<ComponentModel>, keyValue: List<KeyValue>) {
        this.list = list
        this.keyValueList = keyValue
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size
}
