/*
 * Builds a TeacherBankInfoViewModel for Koin from the scope's repository and a BankInfoConfig,
 * ignoring the definition parameters.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.bank.number.BankInfoConfig
import com.midalor.teacher.ui.bank.number.TeacherBankInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherBankInfoViewModelDefinition :
  Function2<Scope, DefinitionParameters, TeacherBankInfoViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TeacherBankInfoViewModel {
    val repository = scope.get<KunduzRepository>()
    // The config comes from the scope rather than from the parameters, so it must be registered as
    // its own definition.
    val config = scope.get<BankInfoConfig>()

    return TeacherBankInfoViewModel(
      repository = repository,
      bankInfoConfig = config,
    )
  }
}
