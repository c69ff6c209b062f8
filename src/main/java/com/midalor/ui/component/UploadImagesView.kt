@file:JvmName("UploadImagesViewKt")

package com.midalor.ui.component

import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.midalor.R

/**
 * Full bar. Values above it mark a finished upload (the caller stores 101 once the server has the
 * image), while 100 is still "all bytes sent, waiting for the answer".
 */
private const val UPLOAD_COMPLETE_PERCENT = 100

/**
 * Rebuilds this row as one progress bar per image being uploaded, in the map's order: the bar
 * shows the image's percent, full and green once done (a value above 100), and empty and red after
 * a failure (null).
 */
fun LinearLayout.createUploadImagesView(uploadPercent: Map<String, Int?>) {
    removeAllViews()
    orientation = LinearLayout.HORIZONTAL
    val gap = resources.displayMetrics.density.times(4).toInt()
    uploadPercent.values.forEachIndexed { index, percent ->
        val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = UPLOAD_COMPLETE_PERCENT
            progress = when {
                percent == null -> 0
                percent > UPLOAD_COMPLETE_PERCENT -> UPLOAD_COMPLETE_PERCENT
                else -> percent
            }
            val colorId = when {
                percent == null -> R.color.colorTartOrange
                percent > UPLOAD_COMPLETE_PERCENT -> R.color.colorPersianGreen
                else -> R.color.colorPrimary
            }
            progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
        }
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        if (index > 0) params.marginStart = gap
        addView(bar, params)
    }
}
