/*
 * Koin definition that creates a QuestionAnswerPostViewModel whenever Koin invokes it, filling its
 * one constructor argument from the scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionAnswerPostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuestionAnswerPostViewModelDefinition : (Scope, DefinitionParameters) -> QuestionAnswerPostViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): QuestionAnswerPostViewModel {
        // The argument type is inferred from the constructor, so the scope must define it.
        return QuestionAnswerPostViewModel(it.get())
    }
}
