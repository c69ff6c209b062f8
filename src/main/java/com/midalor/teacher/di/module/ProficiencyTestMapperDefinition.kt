/*
 * Supplies Koin with a freshly constructed ProficiencyTestMapper on each call, with no
 * dependencies pulled from the scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.signup.proficiency.ProficiencyTestMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProficiencyTestMapperDefinition : (Scope, DefinitionParameters) -> ProficiencyTestMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ProficiencyTestMapper {
        // Any parameters passed by the caller are discarded.
        return ProficiencyTestMapper()
    }
}
