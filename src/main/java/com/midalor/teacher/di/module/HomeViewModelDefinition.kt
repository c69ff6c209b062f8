/*
 * Koin definition that builds a HomeViewModel, resolving its single constructor argument from the
 * calling scope by inferred type.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.twilio.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, DefinitionParameters) -> HomeViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): HomeViewModel {
        return HomeViewModel(it.get())
    }
}
