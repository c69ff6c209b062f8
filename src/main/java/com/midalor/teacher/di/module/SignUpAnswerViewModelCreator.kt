/*
 * Koin factory for SignUpAnswerViewModel that resolves its one dependency, KunduzRepository, from
 * the Scope handed to invoke.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpAnswerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpAnswerViewModelCreator : Function2<Scope, DefinitionParameters, SignUpAnswerViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpAnswerViewModel {
    // Nothing is taken from DefinitionParameters, and a missing repository definition makes this
    // call fail.
    return SignUpAnswerViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
