/*
 * Koin factory for UploadingTeacherCertificateViewModel that feeds it the KunduzRepository
 * resolved from the calling Scope.
 */
package com.midalor.teacher.di.module

import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.teacher.ui.signup.academic.UploadingTeacherCertificateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadingTeacherCertificateViewModelCreator : Function2<Scope, DefinitionParameters, UploadingTeacherCertificateViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadingTeacherCertificateViewModel {
    // DefinitionParameters are not consulted. Each invocation returns a new view model, and
    // resolution fails if no repository is registered.
    return UploadingTeacherCertificateViewModel(
        scope.get<KunduzRepository>(),
    )
  }
}
