/*
 * Koin factory for TeacherOnBoardingStatusViewModel that resolves KunduzRepository and
 * OnBoardingStatusMapper from the invoking Scope and ignores DefinitionParameters.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import com.midalor.teacher.ui.signup.onboarding.TeacherOnBoardingStatusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherOnBoardingStatusViewModelCreator : Function2<Scope, DefinitionParameters, TeacherOnBoardingStatusViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TeacherOnBoardingStatusViewModel {
    // The repository is passed first and the mapper second. Both lookups run on each call, so
    // every new view model gets whatever the scope returns at that moment.
    return TeacherOnBoardingStatusViewModel(
        scope.get<KunduzRepository>(),
        scope.get<OnBoardingStatusMapper>(),
    )
  }
}
