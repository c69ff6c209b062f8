package com.midalor.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * A tip's type names its icon: the drawable of that name is shown. A tip without a type, or whose
 * type names no drawable, shows no icon.
 */
@BindingAdapter("iconImage")
fun iconImage(view: ImageView, type: String?) {
    val iconId = if (type.isNullOrBlank()) {
        0
    } else {
        view.resources.getIdentifier(type, "drawable", view.context.packageName)
    }
    if (iconId == 0) {
        view.setImageDrawable(null)
        view.visibility = View.GONE
    } else {
        view.setImageResource(iconId)
        view.visibility = View.VISIBLE
    }
}
