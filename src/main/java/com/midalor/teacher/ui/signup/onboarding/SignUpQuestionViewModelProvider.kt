package com.midalor.teacher.ui.signup.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Binds SignUpQuestionViewModel to the fragment's store unless ownerProducer names another owner,
 * such as a parent, to share it.
 */
class SignUpQuestionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner = { fragment },
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: ParametersDefinition? = null
) : () -> SignUpQuestionViewModel {
    // Every invoke re-reads the owner and extras, so changes to them apply to later calls.
    override fun invoke(): SignUpQuestionViewModel = resolveViewModel(
        SignUpQuestionViewModel::class,
        ownerProducer().viewModelStore,
        // Falls back to the fragment's default extras when none are produced
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
