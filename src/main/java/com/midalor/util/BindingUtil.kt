/*
 * Data binding adapters for layouts: a text with one bold part, and an image set from a resource
 * id.
 */
package com.midalor.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

object BindingUtil {
    /** Shows [text] with the first occurrence of [boldText] in bold (all plain if absent). */
    @JvmStatic
    @BindingAdapter("boldText", "boldPart")
    fun setBoldString(view: TextView, text: String?, boldText: String?) {
        val full = text ?: ""
        // Null or empty boldText gives -1, which shows the text plain. With "Hello World" and
        // "World", start is 6 and the bold span covers 6 to 11.
        val start = if (boldText.isNullOrEmpty()) -1 else full.indexOf(boldText)
        if (start < 0) {
            view.text = full
            return
        }
        val spannable = SpannableString(full)
        // start is 0 or more only when boldText was non-empty, so the !! holds. Exclusive bounds
        // keep the bold from spreading to text added at either end.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), start, start + boldText!!.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

    /** Sets the image; 0 clears it. */
    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(view: ImageView, @DrawableRes resId: Int) {
        // 0 is not a valid resource id, so it clears the drawable rather than being passed to
        // setImageResource.
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }
}
