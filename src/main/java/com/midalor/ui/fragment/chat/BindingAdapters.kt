/*
 * Data-binding adapters that fill chat and learning-content views from bound values. Picasso or
 * Glide load the images, and the fuller loaders switch between a progress layout, a retry layout
 * and the image itself as loading proceeds. Text setters render HTML, view counts, remaining
 * durations and percentage scores, and progress bars are filled, tinted or hidden from a watched
 * percentage or a success rate. Delayed show and hide run an RxJava timer on the computation
 * scheduler and change visibility on the main thread.
 */
package com.midalor.ui.fragment.chat

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.midalor.R
import com.midalor.data.remote.model.response.EvaluateResult
import com.midalor.data.remote.model.response.LearningVideoResponse
import com.midalor.data.remote.model.response.MockTestGroupExam
import com.midalor.ext.htmlToSpannable
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.concurrent.TimeUnit

/**
 * Data binding applies this adapter only when all three attributes are set on the view, since
 * requireAll defaults to true.
 */
@BindingAdapter("image", "progressBar", "retryLayout")
fun ImageView.loadImage(
    imageUrl: String?,
    progressLayout: ConstraintLayout,
    retryLayout: LinearLayout
) {
    // A null or blank URL hides only the progress layout; the image and the retry layout keep
    // whatever visibility they already had.
    if (imageUrl.isNullOrBlank()) {
        progressLayout.isVisible = false
        return
    }

    progressLayout.isVisible = true

    // The type=wm parameter is added once: "a.jpg" becomes "a.jpg?type=wm", "a.jpg?s=1" becomes
    // "a.jpg?s=1&type=wm", and a URL already containing type=wm is used unchanged.
    val url = if (imageUrl.contains("type=wm")) imageUrl
    else if (imageUrl.contains("?")) "$imageUrl&type=wm" else "$imageUrl?type=wm"
    Picasso.get().load(url)
        .into(this, object : Callback {
            override fun onSuccess() {
                this@loadImage.isVisible = true
                progressLayout.isVisible = false
                retryLayout.isVisible = false
            }

            override fun onError(e: Exception?) {
                progressLayout.isVisible = false
                retryLayout.isVisible = true
                // On failure the image itself is hidden so the retry layout takes its place;
                // onSuccess makes it visible again.
                this@loadImage.isVisible = false
            }
        })
}

@BindingAdapter("image", "progressBar", "retryLayout", "mediaType")
fun ImageView.loadImageVideo(
    imageUrl: String?,
    progressLayout: ConstraintLayout,
    retryLayout: LinearLayout,
    mediaType: String?
) {
    // This branch runs even for a null or blank URL and never shows the progress layout or touches
    // the retry layout; it only hides the progress layout once Glide finishes, whether or not the
    // load succeeded.
    if (mediaType != null && mediaType.contains("video")) {
        // Video thumbnails are taken from the frame at 2000 microseconds
        Glide.with(this)
            .load(imageUrl)
            .apply(RequestOptions.frameOf(2000))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressLayout.isVisible = false

                    // Returning false leaves Glide to update the target as it normally would, so
                    // this listener only adds the progress-layout change.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressLayout.isVisible = false

                    return false
                }
            })
            .into(this)

        return
    }

    // From here on, non-video media follows the same path as loadImage, including the type=wm
    // rewrite.
    if (imageUrl.isNullOrBlank()) {
        progressLayout.isVisible = false
        return
    }

    progressLayout.isVisible = true


    val url = if (imageUrl.contains("type=wm")) imageUrl
    else if (imageUrl.contains("?")) "$imageUrl&type=wm" else "$imageUrl?type=wm"
    Picasso.get().load(url)
        .into(this, object : Callback {
            override fun onSuccess() {
                this@loadImageVideo.isVisible = true
                progressLayout.isVisible = false
                retryLayout.isVisible = false
            }

            override fun onError(e: Exception?) {
                progressLayout.isVisible = false
                retryLayout.isVisible = true
                this@loadImageVideo.isVisible = false
            }
        })

}

/**
 * A null media type counts as not a video, so the view is hidden.
 */
@BindingAdapter("videoPlayImage")
fun View.playVideo(mediaType: String?) {
    if (mediaType != null && mediaType.contains("video")) {
        isVisible = true
        return
    }
    isVisible = false
}

@BindingAdapter("fromHtml")
fun TextView.fromHtml(html: String?) {
    // A null value leaves the previous text in place rather than clearing it.
    if (html != null) text = html.htmlToSpannable()
}

@SuppressLint("CheckResult")
@BindingAdapter("showViewWithDelay")
fun View.showView(delay: Long) {
    // The subscriber takes both the value and the error, so the view is shown even if the timer
    // errors. A delay of zero still applies the change later on the main thread rather than
    // immediately.
    Single.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ ->
            this.isVisible = true
        }
}

@SuppressLint("CheckResult")
@BindingAdapter("hideViewWithDelay")
fun View.hideView(delay: Long) {
    Single.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ ->
            this.isVisible = false
        }
}

/**
 * Applies the same type=wm rewrite as loadImage but shows no progress or retry state, and a blank
 * URL leaves the current image unchanged.
 */
@BindingAdapter("loadImageVideo")
fun ImageView.loadImageVideo(imageUrl: String?) {
    if (imageUrl.isNullOrBlank()) {
        return
    }
    val url = if (imageUrl.contains("type=wm")) imageUrl
    else if (imageUrl.contains("?")) "$imageUrl&type=wm" else "$imageUrl?type=wm"
    Picasso.get().load(url)
        .into(this)
}


/**
 * A null count changes nothing. Zero makes the view INVISIBLE, so it keeps its space. Any other
 * count is grouped for the device locale, so 12345 becomes "12,345" in an English locale, and is
 * inserted into the label's format string.
 */
@BindingAdapter("setViewCount")
fun TextView.setViewCount(count: Int?) {
    if (null != count) {
        if (count == 0) {
            visibility = View.INVISIBLE
            return
        }
        visibility = View.VISIBLE
        val text = context.getString(R.string.video_content_video_count_label)
        this.text = String.format(text, NumberFormat.getInstance().format(count))
    }
}

/**
 * Duration is in seconds and progress is a watched percentage. With a duration of 600 and a
 * progress of 25, 0.25 × 600 = 150 seconds have been watched, so 450 seconds remain. A null or
 * non-positive progress shows the full duration.
 */
@BindingAdapter("setDuration")
fun TextView.setDuration(item: LearningVideoResponse) {
    if (null != item.duration) {
        val second = item.duration!!
        if (item.progress != null && item.progress!! > 0) {
            val progress = item.progress!!
            // The same above-90 threshold drives setImageWatched and setProgress, so completion is
            // judged alike across the three views.
            if (progress > 90) {
                text = context.getString(R.string.video_content_completed_label).toString()

            } else {
                // Remaining seconds from the watched percentage
                val time = (second - (progress / 100).toFloat() * item.duration!!).toInt()
                text = "${durationTitle(time, this)} ${context.getString(R.string.video_content_remaining_duration_label)}"
            }

        } else {

            this.text = durationTitle(second, this)
        }

    }
}

/**
 * Whole hours are counted as minutes: 3725 seconds gives 62 minutes and 5 seconds. When both parts
 * are zero, the result is a single space.
 */
fun durationTitle(duration: Int,text:TextView): String {
    val minutes = duration / 60
    val seconds: Int = (duration) % 60
    var secondsText = ""
    var minutesText = ""
    if (minutes > 0) minutesText =
        String.format(text.context.getString(R.string.video_content_remaining_duration_minute_label), minutes)
    if (seconds > 0) secondsText =
        String.format(text.context.getString(R.string.video_content_remaining_duration_second_label), seconds)
    // The two parts are always joined by a space, so 45 seconds gives a leading space and 120
    // seconds gives a trailing one.
    return "$minutesText $secondsText"
}

/**
 * Seconds are dropped: 3725 gives 1 hour and 2 minutes, and anything under 60 gives only spaces.
 * The result always ends with a space.
 */
fun durationVideoTitle(duration: Int,text:TextView): String {
    val minutes = (duration % (3600)) / 60
    val hours: Int = (duration) / 3600
    var hoursText = ""
    var minutesText = ""
    if (minutes > 0) minutesText =
        String.format(text.context.getString(R.string.live_course_video_material_minute_suffix), minutes)
    if (hours > 0) hoursText =
        String.format(text.context.getString(R.string.live_course_video_material_hour_suffix), hours)
    return "$hoursText $minutesText "
}

fun isLiveCourseShow(start: Long, end: Long): Boolean {
    val date = System.currentTimeMillis()
    // Both ends are inclusive and are compared with the device clock in epoch milliseconds.
    return start <= date && date <= end
}

@BindingAdapter("setImageWatched")
fun ImageView.setImageWatched(item: LearningVideoResponse) {
    // The icon is reset to INVISIBLE first so a reused view does not keep a previous item's state;
    // a null progress counts as 0.
    visibility = View.INVISIBLE
    if ((item.progress ?: 0.0) > 90) {
        isVisible = true
    }
}

/**
 * The bar is hidden above 90 and visible otherwise. The value is truncated, so 45.9 fills to 45,
 * and a null progress resets it to 0.
 */
@BindingAdapter("setProgress")
fun ProgressBar.setProgress(item: LearningVideoResponse) {
    visibility = View.VISIBLE
    if (null != item.progress) {
        if ((item.progress ?: 0.0) > 90) {
            visibility = View.INVISIBLE
        }

        this.progress = item.progress!!.toInt()
    } else {
        this.progress = 0
    }


}

/**
 * The gradient width is measured from the text the view holds when this runs, so text set later is
 * shaded over that earlier width.
 */
@BindingAdapter("setTextGradientColor")
fun TextView.setTextGradientColor(title: String) {
    // The gradient runs horizontally from x 0 to the measured text width; CLAMP repeats
    // the end colours beyond that range.
    val textShader: Shader = LinearGradient(
        0f, 0f, paint.measureText(this.text.toString()), 0f,
        intArrayOf(Color.parseColor("#49DCA7"), Color.parseColor("#70B8FE")),
        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
    )
    // The shader stays on the paint until something replaces it.
    this.paint.setShader(textShader)

}

/**
 * The tint comes from the first threshold the rate reaches, checked from 90 downward; 72.5 takes
 * the 70 band and fills to 72. Rates below 10 leave the previous tint in place.
 */
@BindingAdapter("setEvulateProgress")
fun ProgressBar.setEvulateProgress(item: EvaluateResult?) {
    visibility = View.VISIBLE
    // The toInt call does not affect the test; it only checks that the item and its success rate
    // are both non-null.
    if (null != item?.successRate?.toInt()) {

        if ((item.successRate ?: 0f) >= 90) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#18D07D"))

        } else if ((item.successRate ?: 0f) >= 80) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#00AF64"))
        } else if ((item.successRate ?: 0f) >= 70) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#FFC771"))
        } else if ((item.successRate ?: 0f) >= 60) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#FA8424"))
        } else if ((item.successRate ?: 0f) >= 50) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#FA8424"))
        } else if ((item.successRate ?: 0f) >= 40) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#DB5B1A"))
        } else if ((item.successRate ?: 0f) >= 30) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#FE625D"))
        } else if ((item.successRate ?: 0f) >= 10) {
            this.progressTintList = ColorStateList.valueOf(Color.parseColor("#F33735"))
        }

        this.progress = item.successRate!!.toInt()
    } else {
        this.progress = 0
    }


}

@BindingAdapter("setEvulatePercentage")
fun TextView.setEvulatePercentage(item: EvaluateResult?) {
    if (item != null && item.successRate != null) {
        // The percent sign goes before the number and the rate is truncated, so 87.6 shows "% 87".
        text = "% ${item.successRate!!.toInt()}"
    } else {
        text = "% 0"

    }
}


/**
 * Loads the URL exactly as given, without the type=wm parameter the other loaders add.
 */
@BindingAdapter("loadImageSets")
fun ImageView.loadImageSets(imageUrl: String?) {
    if (imageUrl.isNullOrBlank()) {
        return
    }
    Picasso.get().load(imageUrl)
        .into(this)
}

@BindingAdapter("loadImageMockSets")
fun ImageView.loadImageMockSets(mockTestGroupExam: MockTestGroupExam?) {
    // The exam's own logo is used first and the publisher's logo is the fallback. When neither is
    // set, or the exam is null, nothing is loaded and the previous image stays.
    if (mockTestGroupExam != null) {

        // Falls back to the publisher's logo when the exam has none
        if (mockTestGroupExam.logo.isNullOrBlank()) {
            if (!mockTestGroupExam.publisher?.logo.isNullOrBlank()) {
                Picasso.get().load(mockTestGroupExam.publisher?.logo).into(this)
            }
            return
        }
        Picasso.get().load(mockTestGroupExam.logo).into(this)
    }
}
