/*
 * Data-binding adapters for loading rounded images with Glide, rendering HTML text, and changing a
 * view's visibility after a delay.
 */
package com.midalor.ui.fragment.twilio

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.midalor.common.GlideApp
import com.midalor.ext.htmlToSpannable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@BindingAdapter("image")
fun ImageView.showImage(url: String?) {
    if (url != null) {
        // Converts 10 dp to whole pixels for the corner radius; at a display density of 2.0 that
        // gives 20 px.
        val r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.resources.displayMetrics).toInt()
        GlideApp.with(context)
            .asBitmap()
            .load(Uri.parse(url))
            .transform(CenterCrop(), RoundedCorners(r))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(this)

    } else {
        // Clearing the drawable stops a reused view from keeping a previous image when the url is
        // null.
        setImageDrawable(null)
    }
}

@BindingAdapter("fromHtml")
fun TextView.fromHtml(html: String?) {
    // A null value leaves the existing text unchanged rather than clearing it.
    html?.let {
        text = it.htmlToSpannable()
    }
}


@BindingAdapter("showViewWithDelay")
fun View.showView(delay: Long) {
    // The timer waits on the computation scheduler and the visibility change runs on the main
    // thread; the two-argument subscriber runs on success or error.
    Single.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ ->
            visibility = View.VISIBLE
        }
}

@BindingAdapter("hideViewWithDelay")
fun View.hideView(delay: Long) {
    // Same timing as showView, but the view ends up GONE, freeing its layout space.
    Single.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ ->
            visibility = View.GONE
        }
}
