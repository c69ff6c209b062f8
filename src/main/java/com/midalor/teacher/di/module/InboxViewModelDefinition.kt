/*
 * Koin definition that builds an InboxViewModel, filling its one constructor argument from the
 * given scope.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.home.inbox.InboxViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InboxViewModelDefinition : (Scope, DefinitionParameters) -> InboxViewModel {
    override fun invoke(it: Scope, p: DefinitionParameters): InboxViewModel {
        // get() takes its type from the constructor parameter, and fails if the scope has no
        // definition for that type.
        return InboxViewModel(it.get())
    }
}
