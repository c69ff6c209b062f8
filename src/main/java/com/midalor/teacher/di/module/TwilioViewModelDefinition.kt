/*
 * Koin definition that builds a TwilioViewModel, resolving both constructor arguments from the
 * scope, each by its own inferred type.
 */
package com.midalor.teacher.di.module

import com.midalor.vm.TwilioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TwilioViewModelDefinition : (Scope, DefinitionParameters) -> TwilioViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): TwilioViewModel {
        return TwilioViewModel(it.get(), it.get())
    }
}
