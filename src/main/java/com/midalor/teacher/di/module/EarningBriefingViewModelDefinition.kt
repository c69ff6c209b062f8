/*
 * Builds an EarningBriefingViewModel for Koin from a mapper resolved in the calling scope. Unlike
 * the other definitions in this package it needs no repository, and the definition parameters go
 * unread.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.bank.briefing.EarningBriefingMapper
import com.midalor.teacher.ui.bank.briefing.EarningBriefingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EarningBriefingViewModelDefinition :
  Function2<Scope, DefinitionParameters, EarningBriefingViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): EarningBriefingViewModel {
    val mapper = scope.get<EarningBriefingMapper>()

    return EarningBriefingViewModel(
      mapper = mapper
    )
  }
}
