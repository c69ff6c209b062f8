/*
 * Builds a TeacherAddressViewModel for Koin from the repository held by the invoking scope.
 * Resolution fails with a Koin error if that scope has no repository definition.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.bank.address.TeacherAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherAddressViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherAddressViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherAddressViewModel {
    val repository = scope.get<KunduzRepository>()

    return TeacherAddressViewModel(
      repository = repository,
    )
  }
}
