/*
 * A function object that resolves QuestionDetailViewModel through Koin's Fragment getViewModel
 * with the stored qualifier, state supplier, owner supplier and parameters. The supplied owner
 * decides which ViewModelStore scopes the instance.
 */
package com.midalor.ui.fragment.twilio

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.midalor.vm.QuestionDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class QuestionDetailViewModelFactory(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> DefinitionParameters)?
) : () -> QuestionDetailViewModel {
    /**
     * Each call asks Koin again instead of caching the result here.
     */
    override fun invoke(): QuestionDetailViewModel =
            fragment.getViewModel(qualifier, state, owner, QuestionDetailViewModel::class, parameters)
}
