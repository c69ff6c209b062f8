/*
 * A function object that resolves a CameraViewModel through Koin's Fragment getViewModel, passing
 * on the stored qualifier, saved-state supplier, owner supplier and parameters each time it is
 * invoked.
 */
package com.midalor.ui.fragment.twilio

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.midalor.vm.CameraViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class CameraViewModelFactory(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> DefinitionParameters)?
) : () -> CameraViewModel {
    /**
     * Each call asks Koin again; the owner that the owner lambda supplies decides which
     * ViewModelStore scopes the instance.
     */
    override fun invoke(): CameraViewModel =
            fragment.getViewModel(qualifier, state, owner, CameraViewModel::class, parameters)
}
