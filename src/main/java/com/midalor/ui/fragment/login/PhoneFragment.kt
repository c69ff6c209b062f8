package com.midalor.ui.fragment.login

import androidx.fragment.app.Fragment

/** The phone number screen (fragment_phone). */
class PhoneFragment : Fragment() {

    /** Whether the number signs an existing tutor in or starts a new account. */
    enum class PhoneFragmentState { login, signUp }
}
