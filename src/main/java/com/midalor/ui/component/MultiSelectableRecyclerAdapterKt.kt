/*
 * Binding adapters for the row layout: one animates a SmoothCheckBox only when its state really
 * changes, and the other uses the regular font for items without a subtitle and the medium font
 * otherwise.
 */
@file:JvmName("MultiSelectableRecyclerAdapterKt")

package com.midalor.ui.component

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import cn.refactor.library.SmoothCheckBox
import com.midalor.R

@BindingAdapter("app:checked")
fun checkItem(view: SmoothCheckBox, checked: Boolean) {
    if (view.isChecked != checked) view.setChecked(checked, true)
}


@BindingAdapter("android:fontFamily")
fun bindFont(view: TextView, item: MultiSelectableRecyclerItem<*>) {
    view.typeface = ResourcesCompat.getFont(view.context, if (item.subtitle == null) R.font.ff_din_round_pro_regular else R.font.ff_din_round_pro_medium)
}
