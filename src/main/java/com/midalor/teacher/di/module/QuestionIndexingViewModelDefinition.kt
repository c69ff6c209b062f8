/*
 * Koin definition that builds a QuestionIndexingViewModel, taking its single constructor argument
 * from the scope Koin passes in.
 */
package com.midalor.teacher.di.module

import com.midalor.vm.QuestionIndexingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuestionIndexingViewModelDefinition : (Scope, DefinitionParameters) -> QuestionIndexingViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): QuestionIndexingViewModel {
        // get() resolves by the constructor's parameter type.
        return QuestionIndexingViewModel(it.get())
    }
}
