/*
 * Creates an EarningBriefingMapper for Koin, wrapping the Context that the resolving scope
 * provides.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.teacher.ui.bank.briefing.EarningBriefingMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EarningBriefingMapperDefinition : (Scope, DefinitionParameters) -> EarningBriefingMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): EarningBriefingMapper {
        // Fails to resolve unless Context is registered, and parameters passed by the caller are
        // never read.
        val context = scope.get<Context>()
        return EarningBriefingMapper(context)
    }
}
