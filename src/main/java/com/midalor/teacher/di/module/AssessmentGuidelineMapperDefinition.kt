/*
 * Gives Koin an AssessmentGuidelineMapper on each lookup, built from the Context that the
 * requesting scope resolves.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.teacher.ui.signup.guideline.AssessmentGuidelineMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AssessmentGuidelineMapperDefinition : (Scope, DefinitionParameters) -> AssessmentGuidelineMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AssessmentGuidelineMapper {
        // A Context must be registered in Koin, and any parameters the caller passes are ignored.
        val context = scope.get<Context>()
        return AssessmentGuidelineMapper(context)
    }
}
