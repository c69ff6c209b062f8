/*
 * Returns a new SignUpQuestionMapper whenever Koin resolves one, and looks nothing up in the
 * scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.signup.doubtsolvingreportingtest.SignUpQuestionMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpQuestionMapperDefinition : (Scope, DefinitionParameters) -> SignUpQuestionMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SignUpQuestionMapper {
        // Parameters passed by the caller are not consulted.
        return SignUpQuestionMapper()
    }
}
