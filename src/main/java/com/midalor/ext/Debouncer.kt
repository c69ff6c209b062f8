/*
 * Sets a click listener that runs the callback only when Debouncer.canPerform(view) allows.
 */
package com.midalor.ext

import android.view.View

fun <T : View> T.onClickDebounced(click: (T) -> Unit) {
    setOnClickListener { view ->
        @Suppress("UNCHECKED_CAST")
        if (Debouncer.canPerform(view)) click(view as T)
    }
}
