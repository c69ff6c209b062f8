/*
 * Builds a QuestionReportViewModel for Koin from the repository found in the invoking scope.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.home.question.answerflow.viewmodel.QuestionReportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestionReportViewModelDefinition :
  Function2<Scope, DefinitionParameters, QuestionReportViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestionReportViewModel {
    val kunduzRepository = scope.get<KunduzRepository>()

    // The repository is passed by position, so this call relies on it being the constructor's
    // first parameter.
    return QuestionReportViewModel(kunduzRepository)
  }
}
