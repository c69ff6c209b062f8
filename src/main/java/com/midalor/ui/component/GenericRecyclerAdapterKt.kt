/*
 * A data-binding adapter that loads a NetworkImage's URL into a PhotoView with Glide while a
 * separate ProgressBar shows loading. A missing or blank URL just hides the bar. Otherwise a
 * CustomViewTarget receives the bitmap request's result, and its callbacks hide the bar, set the
 * image and run the image's loadCallback.
 */
@file:JvmName("GenericRecyclerAdapterKt")

package com.midalor.ui.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.midalor.R
import com.midalor.common.GlideApp

/**
 * Data binding calls this only when a view sets both attributes.
 */
@BindingAdapter("networkImage", "progressBar")
fun loadImage(view: PhotoView, image: NetworkImage?, progressBar: ProgressBar) {
    progressBar.visibility = View.VISIBLE
    val url = image?.imageUrl
    val callback: (() -> Unit)? = image?.loadCallback
    if (url.isNullOrBlank()) {
        progressBar.visibility = View.GONE
    } else {
        progressBar.visibility = View.VISIBLE
        val targetUrl = callback
        // override(680) asks Glide for a 680 by 680 size, and RGB_565 uses two bytes per pixel
        // instead of four, which keeps decoded bitmaps smaller.
        GlideApp.with(view)
            .asBitmap()
            .load(Uri.parse(url))
            .error(R.drawable.ic_image_error_placeholder)
            .override(680)
            .apply(
                RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomViewTarget<PhotoView, Bitmap>(view) {
                override fun onResourceCleared(placeholder: Drawable?) {
                    progressBar.visibility = View.GONE
                    view.setImageDrawable(placeholder)
                }
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The callback runs on success and on failure, but not when the target is
                    // cleared.
                    targetUrl?.invoke()

                    progressBar.visibility = View.GONE
                    view.setImageBitmap(resource)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressBar.visibility = View.GONE
                    targetUrl?.invoke()
                    view.setImageDrawable(errorDrawable)
                }
            })
    }
}
