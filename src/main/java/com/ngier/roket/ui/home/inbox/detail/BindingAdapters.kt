@file:JvmName("BindingAdaptersKt")

// The generated binding classes call these adapters under this package name, so they stay here.
package com.ngier.roket.ui.home.inbox.detail

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midalor.R
import com.midalor.data.local.statistics.KeyValue
import com.midalor.data.remote.model.response.MediaResponse
import java.text.NumberFormat

@BindingAdapter("adapter")
fun setRecyclerViewAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}

/**
 * The small version of the media (list thumbnails); the error placeholder when there is none.
 */
@BindingAdapter("smallImage")
fun showSmallImage(view: ImageView, media: MediaResponse?) {
    loadInto(view, media?.mediaVersions?.small)
}

/**
 * The original, full-size version of the media.
 */
@BindingAdapter("originalMedia")
fun showOriginalMedia(view: ImageView, media: MediaResponse?) {
    loadInto(view, media?.mediaVersions?.original)
}

private fun loadInto(view: ImageView, url: String?) {
    Glide.with(view)
        .load(url)
        .error(R.drawable.ic_image_error_placeholder)
        .into(view)
}

/**
 * A statistics component's icon is the drawable "ic_" + its type (e.g. completed_tasks ->
 * ic_completed_tasks); types without such a drawable get the generic statistics icon.
 */
@BindingAdapter("typeImage")
fun typeImageDrawable(view: ImageView, type: String?) {
    val iconId = if (type.isNullOrBlank()) {
        0
    } else {
        view.resources.getIdentifier("ic_$type", "drawable", view.context.packageName)
    }
    view.setImageResource(if (iconId != 0) iconId else R.drawable.ic_stats)
}

/**
 * A statistics value of any type: whole numbers without decimals, fractions with at most two
 * (e.g. 4.0 -> "4", 0.8571 -> "0.86"), anything else as its text; nothing for no value.
 */
@BindingAdapter("anyTypeText")
fun anyTypeText(view: TextView, keyValue: KeyValue?) {
    val value: Any? = keyValue?.value
    view.text = when (value) {
        null -> ""
        is Double, is Float -> NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 2
        }.format(value)
        else -> value.toString()
    }
}
