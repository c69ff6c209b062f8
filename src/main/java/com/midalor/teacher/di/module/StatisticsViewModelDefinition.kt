/*
 * Koin definition that builds a StatisticsViewModel, taking its single constructor argument from
 * the scope Koin passes in.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.statistics.StatisticsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StatisticsViewModelDefinition : (Scope, DefinitionParameters) -> StatisticsViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): StatisticsViewModel {
        // get() resolves by the constructor's parameter type.
        return StatisticsViewModel(it.get())
    }
}
