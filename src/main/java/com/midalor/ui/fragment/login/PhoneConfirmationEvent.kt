package com.midalor.ui.fragment.login

import java.io.Serializable

/** A phone number the sign-in code was sent to, handed to the code screen as "phone_data". */
data class PhoneConfirmationEvent(
    val number: String,
    val id: Int,
    val countryId: Int,
    val countryCode: Int,
    val state: PhoneFragment.PhoneFragmentState
) : Serializable {
    /** The backend's id of the number, sent back with the code and the new account. */
    val phoneNumberId: Int get() = id
}
