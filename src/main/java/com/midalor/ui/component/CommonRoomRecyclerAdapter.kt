package com.midalor.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RoomRecyclerAdapter for one data-binding layout: bindViews sets the row binding's variables from
 * the item. Rows whose page is not loaded yet stay unbound until it arrives.
 */
class CommonRoomRecyclerAdapter<T : Any>(
    @LayoutRes private val layoutId: Int,
    private val bindViews: (binding: ViewDataBinding, item: T) -> Unit
) : RoomRecyclerAdapter<CommonViewHolder, T>() {

    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onBankItemClickListener: (() -> Unit)? = null
    private var onEmailItemClickListener: (() -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Kept for the bank-info row of the list screen; the list rows themselves never call it.
     */
    fun setOnBankItemClickListener(listener: () -> Unit) {
        onBankItemClickListener = listener
    }

    /**
     * Kept for the email-verification row of the list screen; the list rows themselves never call
     * it.
     */
    fun setOnEmailItemClickListener(listener: () -> Unit) {
        onEmailItemClickListener = listener
    }

    fun getListItem(position: Int): T? = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            )
        )

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        getItem(position)?.let {
            bindViews(holder.binding, it)
            holder.binding.executePendingBindings()
        }
        holder.itemView.setOnClickListener {
            val clicked = holder.absoluteAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClickListener?.invoke(clicked)
        }
    }
}
