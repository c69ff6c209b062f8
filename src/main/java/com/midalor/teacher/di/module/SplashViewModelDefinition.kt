/*
 * Builds the SplashViewModel for Koin, resolving the repository from whatever scope invokes the
 * definition and leaving the passed definition parameters unused.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.vm.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition :
  Function2<Scope, DefinitionParameters, SplashViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): SplashViewModel {
    val repository = scope.get<KunduzRepository>()

    return SplashViewModel(
      repository = repository,
    )
  }
}
