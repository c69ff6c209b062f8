/*
 * Creates a ChooseTeacherCertificateViewModel for Koin with no dependencies, so it reads neither
 * the Scope nor the DefinitionParameters passed in.
 */
package com.midalor.teacher.di.module

import com.midalor.teacher.ui.signup.academic.ChooseTeacherCertificateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChooseTeacherCertificateViewModelCreator : Function2<Scope, DefinitionParameters, ChooseTeacherCertificateViewModel> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseTeacherCertificateViewModel {
    // A new instance is constructed on every call.
    return ChooseTeacherCertificateViewModel()
  }
}
