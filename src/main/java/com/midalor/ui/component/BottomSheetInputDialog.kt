/*
 * Base for bottom-sheet input dialogs: it inflates a shared frame holding a title, info text and
 * submit button, then places the subclass's content view into a container inside it. After layout,
 * a CTA panel slides up and the sheet is then expanded. The sheet reaching collapsed or hidden
 * dismisses the dialog, and dismiss first slides the panel back down. Subclasses supply the title
 * and content, may veto closing through onSubmitClicked, and schedule work with delay or
 * showKeyboard, whose pending timers are disposed in onDestroy.
 */
package com.midalor.ui.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.midalor.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class BottomSheetInputDialog : DialogFragment() {
    private var submitButton: MaterialButton? = null
    private var viewCtaPanel: View? = null
    /**
     * Read only in the entrance animation's end action, after the sheet is set expanded, so
     * assigning it any time before that is enough.
     */
    protected var onSheetExpanded: (() -> Unit)? = null
    protected open val ctaTextId: Int = R.string.provide_a_follow_up_comment_modal_cta_label
    protected open val bottomPanelInfoTextId: Int = R.string.provide_a_follow_up_comment_modal_info_text
    protected val lifecycleDisposable = CompositeDisposable()

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View
    protected abstract val title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built so that the theme applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_BottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.dialog_input_bottmo_sheet, null) as ViewGroup
        viewCtaPanel = view.findViewById<View>(R.id.layoutCtaPanel)
        val textTitle = view.findViewById<TextView>(R.id.textDialogTitle)
        textTitle.text = title

        val textInfo = view.findViewById<TextView>(R.id.textBottomSheetInfo)
        textInfo.setText(bottomPanelInfoTextId)

        val bottomSheet = view.findViewById<FrameLayout>(R.id.bottomSheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed is treated like hidden, so the submit path, which sets the sheet to
                // collapsed, ends in this dismiss.
                if (arrayOf(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN).contains(
                        newState
                    )
                ) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        submitButton = view.findViewById(R.id.submitButton)
        submitButton!!.setText(ctaTextId)
        submitButton!!.setOnClickListener {
            // Returning false leaves the sheet open; true collapses it, and the state callback
            // above then dismisses the dialog.
            if (onSubmitClicked()) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        val container = view.findViewById<LinearLayout>(R.id.bottomSheetContainer)
        val viewContent = createView(inflater, container)
        // A content view that already has a parent, for example one inflated with attachToRoot
        // into the container, is not added again, since addView throws for a view that already has
        // a parent.
        if (viewContent.parent == null) {
            container.addView(viewContent)
        }

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // Animate CTA panel appearance
        viewCtaPanel?.let { ctaPanel ->
            ctaPanel.post {
                // Posted so the panel has a measured height; a 120 px panel starts 120 px down,
                // off its resting place, and animates to 0 over 150 ms.
                ctaPanel.translationY = ctaPanel.height.toFloat()
                val set1 = ctaPanel.animate()
                    .translationY(0f)
                    .setDuration(150L)
                    .withEndAction {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        onSheetExpanded?.invoke()
                    }
                set1.start()
            }
        }

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return view
    }

    override fun dismiss() {
        // With no panel captured, the dialog closes at once; otherwise super.dismiss runs only
        // after the 200 ms slide-down finishes.
        viewCtaPanel?.let { cta ->
            val set = cta.animate().translationY(cta.height.toFloat()).setDuration(200L)
            set.withEndAction { super.dismiss() }
            set.start()
        } ?: super.dismiss()
    }

    protected fun showKeyboard(focusedView: View?) {
        // Focus and keyboard are deferred by the default 250 ms rather than applied immediately.
        delay {
            focusedView?.requestFocus()
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    protected fun delay(delayMillis: Long = 250L, what: () -> Unit) {
        // The timer runs on the computation scheduler, while the callback is observed on the main
        // thread because it touches views; the two-argument subscribe calls what on both success
        // and error.
        val d = Single.timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> what() }
        lifecycleDisposable.add(d)
    }

    protected fun setButtonEnabledState(enabled: Boolean) {
        submitButton?.isEnabled = enabled
    }

    protected open fun onSubmitClicked(): Boolean = true

    override fun onDestroy() {
        // Clearing disposes pending timers so their callbacks do not run after destruction, while
        // leaving the container usable.
        lifecycleDisposable.clear()
        super.onDestroy()
    }

}
