/*
 * Builds a TeacherApplicationStatusViewModel for Koin from two scope lookups, the repository and
 * an ApplicationStatusMapper, then passes both to the constructor by name.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.academic.ApplicationStatusMapper
import com.midalor.teacher.ui.signup.academic.TeacherApplicationStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherApplicationStatusViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherApplicationStatusViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherApplicationStatusViewModel {
    val repository = scope.get<KunduzRepository>()
    // The mapper must also be registered in the scope, or creating this view model fails when Koin
    // resolves it.
    val mapper = scope.get<ApplicationStatusMapper>()

    return TeacherApplicationStatusViewModel(
      repository = repository,
      mapper = mapper
    )
  }
}
