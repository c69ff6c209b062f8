/*
 * Koin factory for TeacherProficiencyTestViewModel that resolves ProficiencyTestMapper and
 * KunduzRepository from the Scope it receives.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.proficiency.ProficiencyTestMapper
import com.midalor.teacher.ui.signup.proficiency.TeacherProficiencyTestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherProficiencyTestViewModelCreator : Function2<Scope, DefinitionParameters, TeacherProficiencyTestViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TeacherProficiencyTestViewModel {
    // Unlike the other creators here that take a repository and a mapper, this one passes the
    // mapper first and the repository second to match this constructor's order. Keep that order
    // when editing.
    return TeacherProficiencyTestViewModel(
        scope.get<ProficiencyTestMapper>(),
        scope.get<KunduzRepository>(),
    )
  }
}
