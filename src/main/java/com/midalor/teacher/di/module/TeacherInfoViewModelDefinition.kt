/*
 * Builds a TeacherInfoViewModel for Koin, resolving the repository and a
 * TeacherBankInfoBannerMapper from the invoking scope.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import com.midalor.teacher.ui.bank.TeacherInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherInfoViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherInfoViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherInfoViewModel {
    val repository = scope.get<KunduzRepository>()
    val mapper = scope.get<TeacherBankInfoBannerMapper>()

    // The mapper goes in as bannerMapper, and the named arguments keep the two dependencies from
    // being swapped if the constructor order changes.
    return TeacherInfoViewModel(
      repository = repository,
      bannerMapper = mapper,
    )
  }
}
