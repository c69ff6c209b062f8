/*
 * Supplies Koin with a factory for AssessmentTestGuidelineViewModel, shaped as a Function2 over
 * the resolving Scope and the DefinitionParameters so it can serve as a definition body.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.signup.guideline.AssessmentGuidelineMapper
import com.midalor.teacher.ui.signup.guideline.AssessmentTestGuidelineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AssessmentTestGuidelineViewModelCreator : Function2<Scope, DefinitionParameters, AssessmentTestGuidelineViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AssessmentTestGuidelineViewModel {
    // Each invoke builds a new instance with the mapper taken from the scope, and the parameters
    // are ignored.
    return AssessmentTestGuidelineViewModel(
        scope.get<AssessmentGuidelineMapper>(),
    )
  }
}
