/*
 * Supplies Koin with SelectCourseViewModel instances, each built around the KunduzRepository
 * obtained from the Scope at call time.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.create.SelectCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectCourseViewModelCreator : Function2<Scope, DefinitionParameters, SelectCourseViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SelectCourseViewModel {
    // Parameters passed at injection are ignored here.
    return SelectCourseViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
