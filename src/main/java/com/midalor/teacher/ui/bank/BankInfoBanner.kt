/*
 * Shows a banner with a title, description, background image, call-to-action button and an
 * optional progress bar, all inflated from one layout into this view. Callers fill it through the
 * setters after construction. Each setter looks its child up by id on every call, so the children
 * must already exist from the inflate in init.
 */
package com.midalor.teacher.ui.bank

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.midalor.ext.showView
import com.midalor.teacher.R

class BankInfoBanner(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_bank_info_banner, this)
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.textViewTitle).text = title
    }

    fun setDesc(desc: String) {
        findViewById<AppCompatTextView>(R.id.textViewExplain).text = desc
    }

    fun setCtaText(ctaText: String) {
        findViewById<AppCompatButton>(R.id.buttonFillForm).text = ctaText
    }

    fun setBanner(resId: Int) {
        findViewById<ConstraintLayout>(R.id.imageViewBanner).setBackgroundResource(resId)
    }

    /**
     * A current of 0 hides both the bar and its label. Otherwise both are shown and filled: for
     * example, 3 of 4 gives a three-quarter bar and the label "3/4".
     */
    fun setProgress(current: Int, total: Int) {
        if (current == 0) {
            findViewById<ProgressBar>(R.id.progressBar).showView(false)
            findViewById<AppCompatTextView>(R.id.textViewProgress).showView(false)
        } else {
            findViewById<ProgressBar>(R.id.progressBar).showView(true)
            findViewById<AppCompatTextView>(R.id.textViewProgress).showView(true)

            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With the default max of 100, a progress of 150 out of 200 would otherwise end up as
            // 100.
            findViewById<ProgressBar>(R.id.progressBar).max = total
            findViewById<ProgressBar>(R.id.progressBar).progress = current

            findViewById<AppCompatTextView>(R.id.textViewProgress).text = "$current/$total"
        }
    }

    /**
     * The given function replaces any earlier click listener on the button.
     */
    fun buttonActionClick(function: () -> Unit) {
        findViewById<AppCompatButton>(R.id.buttonFillForm).setOnClickListener {
            function()
        }
    }
}
