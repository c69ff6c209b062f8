package com.midalor.teacher.di.module

import com.midalor.data.local.TeacherDatabase
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.vm.TutorMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the view model from the repository and the database. The parameters argument is never read.
 */
internal object TutorMainViewModelDefinition :
  Function2<Scope, DefinitionParameters, TutorMainViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TutorMainViewModel {
    val repository = scope.get<KunduzRepository>()

    val database = scope.get<TeacherDatabase>()

    return TutorMainViewModel(repository = repository, database = database)
  }
}
