/*
 * Supplies a QuestionDetailViewModel as a Koin definition function: each invoke builds a new
 * instance with the repository resolved from the scope, ignoring the parameters.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.vm.QuestionDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestionDetailViewModelFactory : (Scope, DefinitionParameters) -> QuestionDetailViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestionDetailViewModel =
        QuestionDetailViewModel(scope.get<KunduzRepository>())
}
