/*
 * Builds a TeacherNationalIdViewModel for Koin from the repository and a NationalIdConfig resolved
 * in the invoking scope; the definition parameters are not read.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.bank.nationalid.NationalIdConfig
import com.midalor.teacher.ui.bank.nationalid.TeacherNationalIdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherNationalIdViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherNationalIdViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherNationalIdViewModel {
    val repository = scope.get<KunduzRepository>()
    // Like the repository, the config must have its own definition in this scope, or Koin throws
    // here.
    val config = scope.get<NationalIdConfig>()

    return TeacherNationalIdViewModel(
      repository = repository,
      nationalIdConfig = config,
    )
  }
}
