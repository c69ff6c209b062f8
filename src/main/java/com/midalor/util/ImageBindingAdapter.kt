/*
 * Maps the Boolean "visibility" binding attribute to VISIBLE or GONE, so hidden views take no
 * layout space.
 */
package com.midalor.util

import android.view.View
import androidx.databinding.BindingAdapter

object ImageBindingAdapter {
    /** VISIBLE when [visible], GONE otherwise. */
    @JvmStatic
    @BindingAdapter("visibility")
    fun changeVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
