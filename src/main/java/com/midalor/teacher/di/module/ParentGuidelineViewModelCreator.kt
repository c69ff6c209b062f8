/*
 * Koin factory for ParentGuidelineViewModel, which needs two dependencies resolved from the Scope:
 * KunduzRepository and GuideLineMapper.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.doubtsolvingguideline.GuideLineMapper
import com.midalor.teacher.ui.signup.doubtsolvingguideline.ParentGuidelineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParentGuidelineViewModelCreator : Function2<Scope, DefinitionParameters, ParentGuidelineViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ParentGuidelineViewModel {
    // Arguments are positional, so the repository must stay first and the mapper second to match
    // the constructor. Both must be registered in Koin or resolution fails.
    return ParentGuidelineViewModel(
        scope.get<KunduzRepository>(),
        scope.get<GuideLineMapper>(),
    )
  }
}
