/*
 * Builds TeacherBankAccountStatusMapper instances for Koin from the Context resolved in the scope
 * that asks for one.
 */
package com.midalor.teacher.di.module

import android.content.Context
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeacherBankAccountStatusMapperDefinition : (Scope, DefinitionParameters) -> TeacherBankAccountStatusMapper {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): TeacherBankAccountStatusMapper {
        // Needs a Context definition in the Koin graph, and parameters passed by the caller are
        // ignored.
        val context = scope.get<Context>()
        return TeacherBankAccountStatusMapper(context)
    }
}
