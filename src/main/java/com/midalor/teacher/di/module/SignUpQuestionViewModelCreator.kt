/*
 * Koin factory for SignUpQuestionViewModel that pairs KunduzRepository with SignUpQuestionMapper,
 * both resolved from the Scope passed to invoke.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionMapper
import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpQuestionViewModelCreator : Function2<Scope, DefinitionParameters, SignUpQuestionViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpQuestionViewModel {
    // Order matters here: the repository goes first and the mapper second, matching the
    // constructor. DefinitionParameters go unused.
    return SignUpQuestionViewModel(
        scope.get<KunduzRepository>(),
        scope.get<SignUpQuestionMapper>(),
    )
  }
}
