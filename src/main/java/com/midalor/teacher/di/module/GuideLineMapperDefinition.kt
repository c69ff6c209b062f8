/*
 * Gives Koin a new GuideLineMapper for each request, and takes nothing from the scope to build it.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.signup.doubtsolvingguideline.GuideLineMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuideLineMapperDefinition : (Scope, DefinitionParameters) -> GuideLineMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GuideLineMapper {
        // Parameters passed by the caller are ignored.
        return GuideLineMapper()
    }
}
