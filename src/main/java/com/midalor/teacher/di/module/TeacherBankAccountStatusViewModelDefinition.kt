/*
 * Builds a TeacherBankAccountStatusViewModel for Koin by resolving the repository and a
 * TeacherBankAccountStatusMapper from the invoking scope and passing both by name.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherBankAccountStatusViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherBankAccountStatusViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherBankAccountStatusViewModel {
    val repository = scope.get<KunduzRepository>()
    // Both lookups must succeed; a missing mapper definition makes Koin throw before any view
    // model exists.
    val mapper = scope.get<TeacherBankAccountStatusMapper>()

    return TeacherBankAccountStatusViewModel(
      repository = repository,
      mapper = mapper
    )
  }
}
