/*
 * Koin definition that creates a QuestionAnswerSubjectsViewModel whenever Koin invokes it, filling
 * its one constructor argument from the scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerSubjectsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuestionAnswerSubjectsViewModelDefinition : (Scope, DefinitionParameters) -> QuestionAnswerSubjectsViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): QuestionAnswerSubjectsViewModel {
        // The argument type is inferred from the constructor, so the scope must define it.
        return QuestionAnswerSubjectsViewModel(it.get())
    }
}
