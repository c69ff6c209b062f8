/*
 * Builds the QueueViewModel for Koin from the scope's repository. The definition parameters are
 * never read, so callers cannot pass extra values into this view model through Koin.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.home.queue.QueueViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QueueViewModelDefinition : Function2<Scope, DefinitionParameters, QueueViewModel> {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): QueueViewModel {
    val repository = scope.get<KunduzRepository>()

    return QueueViewModel(
      repository = repository,
    )
  }
}
