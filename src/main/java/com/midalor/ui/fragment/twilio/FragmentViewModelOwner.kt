/*
 * Supplies a Koin ViewModelOwner that uses the fragment as both ViewModelStore owner and
 * saved-state registry owner.
 */
package com.midalor.ui.fragment.twilio

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
