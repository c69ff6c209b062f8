/*
 * Defines the serializable teacher id and education level given as the certificate chooser
 * screen's argument.
 */
package com.midalor.teacher.ui.signup.academic

import com.midalor.common.RxAwareViewModel
import java.io.Serializable

class ChooseTeacherCertificateViewModel : RxAwareViewModel() {

    data class Config(
        val teacherId: Int,
        val educationLevel: Int,
    ) : Serializable
}
