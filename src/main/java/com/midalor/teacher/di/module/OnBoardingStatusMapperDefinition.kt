/*
 * Builds OnBoardingStatusMapper instances for Koin from the Context that the requesting scope
 * resolves.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.teacher.ui.signup.onboarding.OnBoardingStatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnBoardingStatusMapperDefinition : (Scope, DefinitionParameters) -> OnBoardingStatusMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): OnBoardingStatusMapper {
        // Requires a Context registered in Koin, and parameters passed by the caller go unused.
        val context = scope.get<Context>()
        return OnBoardingStatusMapper(context)
    }
}
