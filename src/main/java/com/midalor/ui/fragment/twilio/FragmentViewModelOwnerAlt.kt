/*
 * Supplies a Koin ViewModelOwner in which the fragment serves as both ViewModelStore owner and
 * saved-state registry owner.
 */
package com.midalor.ui.fragment.twilio

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelOwnerAlt(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
