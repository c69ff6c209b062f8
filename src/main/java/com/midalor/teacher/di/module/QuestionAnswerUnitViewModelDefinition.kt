/*
 * Koin definition that creates a QuestionAnswerUnitViewModel whenever Koin invokes it, filling its
 * one constructor argument from the scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerUnitViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuestionAnswerUnitViewModelDefinition : (Scope, DefinitionParameters) -> QuestionAnswerUnitViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): QuestionAnswerUnitViewModel {
        // The argument type is inferred from the constructor, so the scope must define it.
        return QuestionAnswerUnitViewModel(it.get())
    }
}
