/*
 * Builds a CourseUpdateViewModel for Koin, taking its only dependency, the repository, from the
 * scope it is invoked with; the definition parameters are never read.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.CourseUpdateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseUpdateViewModelDefinition :
  Function2<Scope, DefinitionParameters, CourseUpdateViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseUpdateViewModel {
    // Koin throws here if the scope has no repository definition.
    val repository = scope.get<KunduzRepository>()

    return CourseUpdateViewModel(repository = repository)
  }
}
