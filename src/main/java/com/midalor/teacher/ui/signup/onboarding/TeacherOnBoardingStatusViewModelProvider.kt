package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * By default the view model lives in the fragment's own store; pass ownerProducer to share one
 * with another owner.
 */
class TeacherOnBoardingStatusViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner = { fragment },
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> TeacherOnBoardingStatusViewModel {
    // Resolved on each call through the fragment's Koin scope; the store keeps one instance per
    // owner.
    override fun invoke(): TeacherOnBoardingStatusViewModel = resolveViewModel(
        TeacherOnBoardingStatusViewModel::class,
        ownerProducer().viewModelStore,
        // Falls back to the fragment's default extras when none are produced
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
