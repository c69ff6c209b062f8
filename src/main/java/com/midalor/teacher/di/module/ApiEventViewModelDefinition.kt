/*
 * Koin definition function that builds a new ApiEventViewModel, with no dependencies, each time
 * Koin calls it.
 */
package com.midalor.teacher.di.module

import com.midalor.common.ApiEventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ApiEventViewModelDefinition : (Scope, DefinitionParameters) -> ApiEventViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): ApiEventViewModel {
        return ApiEventViewModel()
    }
}
