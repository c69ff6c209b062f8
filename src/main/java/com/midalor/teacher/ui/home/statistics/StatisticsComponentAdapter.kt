/*
 * Renders statistics as a list of sections, each holding a nested grid of cells drawn by its own
 * DuoTypeAdapter. A layoutType of "Single" gives a one-column grid, "Double" gives two columns,
 * and any other value gives a plain item view with nothing bound. Sections and key/value entries
 * are set separately; either call redraws every section. Every nested adapter gets the same
 * keyValueList and forwards cell taps to onComponentClickListener.
 */
package com.midalor.teacher.ui.home.statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midalor.data.local.statistics.ComponentModel
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.local.statistics.StatisticsComponentModel
import com.midalor.teacher.R

class StatisticsComponentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onComponentClickListener: ((ComponentModel) -> Unit)? = null
    private var componentList = ArrayList<StatisticsComponentModel>()
    /**
     * Shared by every section; a new list set by setValueList reaches the nested adapters only
     * when their sections are bound again.
     */
    private var keyValueList = ArrayList<KeyValue>()

    companion object {
        private const val UNO_TYPE = 1
        private const val DUO_TYPE = 2
        private const val EMPTY = 3
    }

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive; for example, "Double" gives DUO_TYPE, while
        // "double" or "" falls to EMPTY.
        return when (componentList[position].layoutType) {
            "Single" -> {
                UNO_TYPE
            }
            "Double" -> {
                DUO_TYPE
            }
            else -> {
                EMPTY
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                getViewResourceId(viewType),
                parent,
                false
            )
        return when (viewType) {
            UNO_TYPE -> {
                SingleTypeHolder(itemView)
            }
            DUO_TYPE -> {
                DuoTypeHolder(itemView)
            }
            else -> {
                EmptyTypeHolder(itemView)
            }
        }
    }

    /**
     * The inner adapter is created once per holder and reused. When items is null, it shows no
     * cells rather than those of the section it last showed.
     */
    private fun bind(holder: DuoTypeHolder, componentModel: StatisticsComponentModel, position: Int) {
        holder.adapter?.setList(componentModel.items ?: emptyList(), keyValueList)
        // Reassigned on each bind; it reads onComponentClickListener at tap time, so a listener
        // assigned later still receives taps.
        holder.adapter?.clickListener = {
            onComponentClickListener?.invoke(it)
        }
        holder.duoRecyclerView.adapter = holder.adapter
    }

    /**
     * Same steps as the Double bind; the column count comes from the holder.
     */
    private fun bind(holder: SingleTypeHolder, componentModel: StatisticsComponentModel, position: Int) {
        holder.adapter?.setList(componentModel.items ?: emptyList(), keyValueList)
        holder.adapter?.clickListener = {
            onComponentClickListener?.invoke(it)
        }
        holder.duoRecyclerView.adapter = holder.adapter
    }

    private fun bind(holder: EmptyTypeHolder) {}

    override fun getItemCount(): Int {
        return componentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = componentList[position]
        when (holder) {
            is DuoTypeHolder -> {
                bind(
                    holder,
                    model,
                    position
                )
            }

            is SingleTypeHolder -> {
                bind(
                    holder,
                    model,
                    position
                )
            }
        }
    }

    /**
     * Keeps the caller's list as is rather than copying it.
     */
    fun setList(list: ArrayList<StatisticsComponentModel>) {
        componentList = list
        notifyDataSetChanged()
    }

    fun setValueList(list: ArrayList<KeyValue>) {
        keyValueList = list
        notifyDataSetChanged()
    }

    private fun getViewResourceId(viewType: Int): Int {
        return when (viewType) {
            UNO_TYPE -> {
                R.layout.layout_statistics_duo_type
            }
            DUO_TYPE -> {
                R.layout.layout_statistics_duo_type
            }
            else -> {
                // The plain cell layout, shown unbound for sections of the EMPTY type.
                R.layout.layout_statistics_item
            }
        }
    }

    inner class SingleTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val duoRecyclerView: RecyclerView = itemView.findViewById(R.id.duoRecyclerView)
        var adapter: DuoTypeAdapter? = null

        init {
            // One column, so the section's cells stack vertically.
            duoRecyclerView.layoutManager = GridLayoutManager(itemView.context, 1)
            adapter = DuoTypeAdapter()
        }
    }

    inner class DuoTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var duoRecyclerView: RecyclerView = itemView.findViewById(R.id.duoRecyclerView)
        var adapter: DuoTypeAdapter? = null

        init {
            // Two columns, so cells wrap in pairs; for example, five cells fill three rows, the
            // last row holding one cell.
            duoRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            adapter = DuoTypeAdapter()
        }
    }

    inner class EmptyTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
