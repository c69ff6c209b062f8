/*
 * Koin factory for CountryViewModel that wires in the KunduzRepository found in the Scope it is
 * invoked with.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.vm.CountryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CountryViewModelCreator : Function2<Scope, DefinitionParameters, CountryViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryViewModel {
    // DefinitionParameters are ignored, so callers cannot pass anything in at this point.
    return CountryViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
