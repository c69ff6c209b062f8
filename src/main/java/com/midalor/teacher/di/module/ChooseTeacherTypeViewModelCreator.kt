/*
 * Koin factory for ChooseTeacherTypeViewModel that resolves its single KunduzRepository dependency
 * from the calling Scope.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.academic.ChooseTeacherTypeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseTeacherTypeViewModelCreator : Function2<Scope, DefinitionParameters, ChooseTeacherTypeViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseTeacherTypeViewModel {
    // Resolution fails if no KunduzRepository definition can be reached from this scope, and the
    // parameters are not used.
    return ChooseTeacherTypeViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
