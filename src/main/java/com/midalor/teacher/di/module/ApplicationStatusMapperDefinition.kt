/*
 * Supplies Koin with ApplicationStatusMapper instances, each built around the Context resolved
 * from the requesting scope.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.teacher.ui.signup.academic.ApplicationStatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationStatusMapperDefinition : (Scope, DefinitionParameters) -> ApplicationStatusMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ApplicationStatusMapper {
        // Requires a Context registered in Koin, and any parameters the caller passes go unused.
        val context = scope.get<Context>()
        return ApplicationStatusMapper(context)
    }
}
