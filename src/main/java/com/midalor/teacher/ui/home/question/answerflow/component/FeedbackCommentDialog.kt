/*
 * Bottom sheet that collects a follow-up comment and shows a remaining-character count starting
 * from 300. Callers go through show(), which sets the submit listener and the prefilled text
 * before the sheet is shown, and the dismiss callback after. Each edit refreshes the count label,
 * the cached comment and, when required, the CTA state. onSubmitClicked refuses blank required
 * input and passes the trimmed text on, while onDestroyView hands the untrimmed text to the
 * dismiss callback.
 */
package com.midalor.teacher.ui.home.question.answerflow.component

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.midalor.teacher.R
import com.midalor.ui.component.BottomSheetInputDialog

class FeedbackCommentDialog private constructor(override val title: String,
                                                private val required: Boolean) : BottomSheetInputDialog() {

    /** For the system, which re-creates an open sheet with its activity; that copy has no listeners and closes. */
    constructor() : this("", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also keeps onSubmitClicked from calling a lateinit listener that was never set.
        if (!::commentSubmitListener.isInitialized) dismiss()
    }

    companion object {

        private const val CHAR_LIMIT = 300

        fun show(
            manager: FragmentManager,
            title: String,
            required: Boolean,
            defaultInput: String = "",
            commentSubmitListener: ((String) -> Unit),
            onDismiss: ((String) -> Unit)) {

            // The fields are assigned inside apply before showNow, so they are in place when the
            // view is built.
            val bottomSheet = FeedbackCommentDialog(
                title,
                required
            ).apply {
                this.commentSubmitListener = commentSubmitListener
                this.defaultInput = defaultInput
            }

            bottomSheet.showNow(manager, "FeedbackCommentFragment")
            // Assigned before the sheet closes, so onDestroyView reports the text.
            bottomSheet.onSheetDismiss = onDismiss
        }
    }

    private lateinit var commentSubmitListener: ((String) -> Unit)
    private var comment: String = ""
    private var defaultInput = ""
    /**
     * Stays null on a re-created copy, so the invoke in onDestroyView does nothing there.
     */
    protected var onSheetDismiss: ((String) -> Unit)? = null

    override val bottomPanelInfoTextId = R.string.provide_a_follow_up_comment_modal_info_text
    override val ctaTextId = R.string.provide_a_follow_up_comment_modal_cta_label

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(com.midalor.R.layout.layout_comment_dialog, container, false)

        val textCharRemainingLength = view.findViewById<TextView>(com.midalor.R.id.textRemainingLength)
        textCharRemainingLength.text = getString(R.string.provide_a_follow_up_comment_modal_character_limit, "$CHAR_LIMIT");

        val text = view.findViewById<EditText>(com.midalor.R.id.inputComment)
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
                // For example, 12 typed characters show 288.
                textCharRemainingLength.text = getString(R.string.provide_a_follow_up_comment_modal_character_limit, "${CHAR_LIMIT - (text?.length ?: 0)}");

                if (required) {
                    // An optional sheet never changes the button here and keeps the enabled state
                    // set at the end of createView.
                    setButtonEnabledState(!(text.isNullOrBlank()))
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the Editable itself, so the cached comment always matches the field after
                // each change.
                comment = s?.toString() ?: ""
            }
        })

        if (defaultInput.isNotEmpty()) {
            // The watcher is already attached, so this setText updates the label, the comment and
            // the button state for the prefilled text.
            text.setText(defaultInput)
            text.setSelection(defaultInput.length)
        }

        onSheetExpanded = {
            showKeyboard(text)
        }

        // When text was prefilled, comment already holds it, so a required sheet with non-blank
        // default text starts with the button enabled.
        setButtonEnabledState(!required || comment.isNotBlank())

        return view
    }

    override fun onDestroyView() {
        // Reports the current text on every close, whether or not it was submitted. A re-created
        // copy has nobody to report to.
        onSheetDismiss?.invoke(comment)
        super.onDestroyView()
    }

    override fun onSubmitClicked(): Boolean {
        // Returns false without calling the listener and disables the button again.
        if (required && comment.isBlank()) {
            setButtonEnabledState(false)
            return false
        }

        // Only the submitted text is trimmed; onDestroyView reports comment as typed.
        commentSubmitListener(comment.trim())
        return true
    }
}
