/*
 * A row holder that keeps the inflated binding so onBind can reach its views.
 */
package com.midalor.ui.component

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
