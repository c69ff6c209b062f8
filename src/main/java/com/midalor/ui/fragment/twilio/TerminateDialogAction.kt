/*
 * A no-op callback: invoking it does nothing.
 */
package com.midalor.ui.fragment.twilio

internal object TerminateDialogAction : () -> Unit {
    override fun invoke() {
    }
}
