/*
 * Builds an EmailViewModel for Koin by pulling KunduzRepository from the given Scope, and leaves
 * the DefinitionParameters unused.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.create.EmailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailViewModelCreator : Function2<Scope, DefinitionParameters, EmailViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EmailViewModel {
    // Each call yields a new view model that receives whatever repository instance the scope
    // returns.
    return EmailViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
