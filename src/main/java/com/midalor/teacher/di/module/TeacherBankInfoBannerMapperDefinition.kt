/*
 * Hands Koin a new TeacherBankInfoBannerMapper for every request, and takes nothing from the scope
 * to build it.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.bank.TeacherBankInfoBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherBankInfoBannerMapperDefinition : (Scope, DefinitionParameters) -> TeacherBankInfoBannerMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TeacherBankInfoBannerMapper {
        // Parameters passed by the caller are ignored here.
        return TeacherBankInfoBannerMapper()
    }
}
