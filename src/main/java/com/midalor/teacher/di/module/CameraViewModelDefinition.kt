/*
 * Koin definition function that builds a new CameraViewModel, with no dependencies, each time Koin
 * calls it.
 */
package com.midalor.teacher.di.module

import com.midalor.vm.CameraViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CameraViewModelDefinition : (Scope, DefinitionParameters) -> CameraViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): CameraViewModel {
        return CameraViewModel()
    }
}
