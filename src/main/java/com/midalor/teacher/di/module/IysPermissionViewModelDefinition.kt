/*
 * Builds the IysPermissionViewModel for Koin by resolving the repository from the invoking scope.
 * Because the object is a Function2, it can serve directly as a definition lambda.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.iys.IysPermissionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IysPermissionViewModelDefinition :
  Function2<Scope, DefinitionParameters, IysPermissionViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters
  ): IysPermissionViewModel {
    val repository = scope.get<KunduzRepository>()

    return IysPermissionViewModel(
      repository = repository
    )
  }

}
