/*
 * Works as a lazy factory for TeacherOnBoardingStatusViewModel: each call asks the fragment's Koin
 * container for it, scoped to the store owner from ownerProducer, so repeated calls with the same
 * owner get the same cached instance.
 */
package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ownerProducer defaults to the fragment; supply the activity instead to share one instance
 * between fragments.
 */
class TeacherOnBoardingStatusViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner = { fragment },
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> TeacherOnBoardingStatusViewModel {
    override fun invoke(): TeacherOnBoardingStatusViewModel = fragment.getKoin().getViewModel(
        clazz = TeacherOnBoardingStatusViewModel::class,
        owner = { ViewModelOwner.from(ownerProducer()) },
        // Koin 2.2.3 takes no creation extras, so extrasProducer is not read
        state = null,
        qualifier = qualifier,
        parameters = parameters
    )
}
