/*
 * Builds an AlertDialog whose title, message and buttons depend on the update_status argument. In
 * both modes the positive button fires the store redirect, and a forced dialog stays open after
 * that tap.
 */
package com.midalor.teacher.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.teacher.R

/**
 * The update dialog (destination dialog_update): "update_status" 2 is a forced update, which can
 * only lead to the store; 1 is a soft one, which can be ignored.
 */
class UpdateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument, or any value other than 2, gives the soft dialog; getInt yields 0
        // for an absent key.
        val forced = arguments?.getInt("update_status") == 2
        // A forced dialog cannot be dismissed by back or an outside touch.
        isCancelable = !forced
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(if (forced) R.string.common_forced_update_warning_message_title else R.string.common_soft_update_warning_message_title)
            .setMessage(if (forced) R.string.common_forced_update_warning_message_description else R.string.common_soft_update_warning_message_description)
            .setPositiveButton(if (forced) R.string.common_forced_update_warning_cta_label else R.string.common_soft_update_warning_update_cta_label) { _, _ ->
                ActionManager.fire(Action.RedirectToStore)
            }
        if (!forced) builder.setNegativeButton(R.string.common_soft_update_warning_ignore_cta_label, null)
        val dialog = builder.create()
        if (forced) dialog.setOnShowListener {
            // Replacing the button's own listener skips AlertDialog's dismiss after the click, so
            // the forced dialog stays up; getButton is only usable once the dialog is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { ActionManager.fire(Action.RedirectToStore) }
        }
        return dialog
    }
}
