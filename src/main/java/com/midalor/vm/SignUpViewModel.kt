package com.midalor.vm

import com.midalor.common.RxAwareViewModel
import com.midalor.data.remote.repository.KunduzRepository
import com.midalor.ui.fragment.login.PhoneConfirmationEvent
import java.io.Serializable

/**
 * Carries what the sign-up screens collected (name, then course and email) from one screen to the
 * next.
 */
class SignUpViewModel(private val repository: KunduzRepository) : RxAwareViewModel() {

    data class SignUpEvent(
        val firstName: String,
        val lastName: String,
        val email: String? = null,
        val confirmationEvent: PhoneConfirmationEvent? = null,
        /** Whether the tutor agreed to a course transfer; nothing asks yet, so it stays null (false). */
        val transferAllowed: Boolean? = null
    ) : Serializable

    var signUpEvent: SignUpEvent? = null
}
