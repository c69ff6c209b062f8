package com.midalor.ui.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * app:srcCompat from a drawable resource id; 0 clears the image.
 */
@BindingAdapter("srcCompat")
fun ImageView.bindSrcCompat(@DrawableRes res: Int) {
    setImageResource(res)
}
