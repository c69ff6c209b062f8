package com.midalor.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midalor.R

/**
 * One full-size photo page (layout item_today_photo_detail).
 */
class TodayPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val context: Context
        get() = itemView.context

    private val photoView: ImageView = view.findViewById(R.id.photoView)

    /**
     * Loads url into the page; a null or failed URL shows the error placeholder. onLoaded runs
     * when the load has finished either way.
     */
    fun bind(url: String?, onLoaded: (() -> Unit)? = null) {
        Glide.with(photoView)
            .load(url)
            .error(R.drawable.ic_image_error_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoaded?.invoke()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoaded?.invoke()
                    return false
                }
            })
            .into(photoView)
    }
}
