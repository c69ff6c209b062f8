package com.midalor.ui.component

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the row's binding so adapters can set its variables when binding.
 */
class CommonViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
