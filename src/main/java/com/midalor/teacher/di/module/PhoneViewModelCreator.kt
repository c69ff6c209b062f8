/*
 * Koin factory for PhoneViewModel that resolves KunduzRepository from the invoking Scope.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.vm.PhoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhoneViewModelCreator : Function2<Scope, DefinitionParameters, PhoneViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneViewModel {
    // The DefinitionParameters argument is not read, and every call constructs a separate view
    // model.
    return PhoneViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
