package com.midalor.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.midalor.R

/*
 * Informative dialogs: a title, a message and one call-to-action button, optionally a second
 * (cancel) button. Screens call them with several parameter-name sets; every overload below is one
 * such set and builds the same dialog through informativeDialog(). Each returns the dialog shown,
 * or null when the context is an activity that is finishing or destroyed (nothing is shown).
 * Callbacks run after the dialog is closed by their button. An empty title shows no title.
 */

private fun Context.informativeDialog(
    title: CharSequence?,
    message: CharSequence?,
    positiveText: String,
    onPositive: () -> Unit,
    negativeText: String? = null,
    onNegative: () -> Unit = {},
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = cancelable,
    @DrawableRes icon: Int? = null,
    positiveColor: Int? = null,
    onDismiss: (() -> Unit)? = null
): AlertDialog? {
    if (this is Activity && (isFinishing || isDestroyed)) return null
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> onNegative() }
    if (icon != null) builder.setIcon(icon)
    if (onDismiss != null) builder.setOnDismissListener { onDismiss() }
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
    dialog.show()
    positiveColor?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    return dialog
}

/** One CTA; [isCancelable] allows closing by back or outside touch without it. */
fun Context.showInformativeDialog(
    title: String,
    description: String,
    ctaLabel: String,
    isCancelable: Boolean = false,
    onCtaClick: () -> Unit = {}
): AlertDialog? = informativeDialog(title, description, ctaLabel, onCtaClick, cancelable = isCancelable)

/** One CTA that only closes; [showSecondaryCta] adds a cancel button doing the same. */
@JvmName("showInformativeDialogSecondary")
fun Context.showInformativeDialog(
    title: String,
    description: CharSequence,
    ctaLabel: String,
    showSecondaryCta: Boolean
): AlertDialog? = informativeDialog(
    title, description, ctaLabel, {},
    negativeText = if (showSecondaryCta) getString(android.R.string.cancel) else null
)

/** CTA and cancel buttons; not cancelable otherwise. */
fun Context.showInformativeDialog(
    title: String,
    description: String,
    ctaLabel: String,
    cancelCtaLabel: String,
    onCtaClick: () -> Unit,
    onCancelCtaClick: () -> Unit
): AlertDialog? = informativeDialog(title, description, ctaLabel, onCtaClick, cancelCtaLabel, onCancelCtaClick)

/** With an illustration [image] above the text; closable by back or outside touch. */
fun Context.showInformativeDialog(
    title: String,
    desc: String,
    @DrawableRes image: Int,
    primaryCTALabel: String,
    primaryCTAOnClick: () -> Unit = {}
): AlertDialog? = informativeDialog(title, desc, primaryCTALabel, primaryCTAOnClick, cancelable = true, icon = image)

/** [showIcon] shows the information icon next to the title. */
@JvmName("showInformativeDialogWithIcon")
fun Context.showInformativeDialog(
    title: String,
    description: CharSequence,
    positiveBtnText: String,
    showIcon: Boolean,
    onPositiveClick: () -> Unit
): AlertDialog? = informativeDialog(
    title, description, positiveBtnText, onPositiveClick,
    icon = if (showIcon) android.R.drawable.ic_dialog_info else null
)

/** Not cancelable; [onDismiss] runs once the CTA has closed the dialog. */
fun Context.showInformativeDialog(
    title: String,
    message: CharSequence,
    ctaLabel: String,
    onDismiss: () -> Unit
): AlertDialog? = informativeDialog(title, message, ctaLabel, {}, onDismiss = onDismiss)

/**
 * A yes button and, when [noText] is given, a no button. [isOutSideTouch] lets a touch outside
 * (and back) close the dialog without either callback.
 */
fun Context.showInformativeDialog(
    title: String,
    message: CharSequence?,
    yesText: String,
    noText: String? = null,
    isOutSideTouch: Boolean = false,
    onOkClicked: () -> Unit = {},
    onNoClicked: () -> Unit = {}
): AlertDialog? = informativeDialog(
    title, message, yesText, onOkClicked, noText, onNoClicked,
    cancelable = isOutSideTouch
)

/** Confirm and cancel; back or an outside touch counts as cancel and runs [dismissCallback]. */
@JvmName("showInformativeDialogWithDismiss")
fun Context.showInformativeDialog(
    title: String,
    message: CharSequence,
    positiveTitle: String,
    negativeTitle: String,
    positiveCallback: () -> Unit,
    dismissCallback: () -> Unit
): AlertDialog? {
    var confirmed = false
    return informativeDialog(
        title, message, positiveTitle, { confirmed = true; positiveCallback() },
        negativeText = negativeTitle,
        cancelable = true,
        onDismiss = { if (!confirmed) dismissCallback() }
    )
}

/**
 * One button running [onClick]. With [isOnlyCloseAction] the button is the only way to close the
 * dialog; otherwise back and outside touches close it too.
 */
fun Context.showInformativeDialog(
    message: CharSequence,
    title: String,
    buttonText: String,
    isOnlyCloseAction: Boolean,
    onClick: () -> Unit
): AlertDialog? = informativeDialog(title, message, buttonText, onClick, cancelable = !isOnlyCloseAction)

/** One button; [isDismissable] allows closing by back or outside touch. */
@JvmName("showInformativeDialogDismissable")
fun Context.showInformativeDialog(
    title: String,
    message: String?,
    buttonText: String,
    isDismissable: Boolean = false,
    onPositiveButtonClick: () -> Unit
): AlertDialog? = informativeDialog(title, message, buttonText, onPositiveButtonClick, cancelable = isDismissable)

/** Positive and negative buttons; not cancelable otherwise. */
@JvmName("showInformativeDialogTwoButtons")
fun Context.showInformativeDialog(
    title: String,
    message: String?,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit = {}
): AlertDialog? = informativeDialog(
    title, message, positiveButtonText, onPositiveButtonClick, negativeButtonText, onNegativeButtonClick
)

/** As Context.showInformativeDialog with one CTA, for callers holding the context apart. */
@JvmName("showInformativeDialogIn")
fun showInformativeDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    cancelable: Boolean = false,
    positiveCallClick: () -> Unit = {}
): AlertDialog? = context.informativeDialog(title, message, positiveText, positiveCallClick, cancelable = cancelable)

@JvmName("showInformativeDialogWithTexts")
fun showInformativeDialog(
    context: Context,
    titleText: String,
    messageText: CharSequence,
    ctaLabel: String,
    isCancelable: Boolean,
    onCtaAction: () -> Unit
): AlertDialog? = context.informativeDialog(titleText, messageText, ctaLabel, onCtaAction, cancelable = isCancelable)

/** Two buttons; [positiveColor] is a color string such as "#01CCBC" for the positive button. */
fun showInformativeDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    positiveCallClick: () -> Unit,
    negativeCallClick: () -> Unit,
    positiveColor: String? = null
): AlertDialog? = context.informativeDialog(
    title, message, positiveText, positiveCallClick, negativeText, negativeCallClick,
    positiveColor = positiveColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
)

/** The generic "something went wrong" dialog; does nothing when the fragment is detached. */
fun Fragment.showCommonError() {
    val context = context ?: return
    context.informativeDialog(
        context.getString(R.string.common_error_title),
        context.getString(R.string.common_error_description),
        context.getString(R.string.common_error_cta_label),
        {},
        cancelable = true
    )
}
