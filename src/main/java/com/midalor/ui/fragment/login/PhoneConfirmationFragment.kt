/*
 * Verifies the code sent to the number in the "phone_data" argument and adapts every text to login
 * or sign-up from that number's state. A tap sends the trimmed code through
 * PhoneViewModel.confirmCode. The result returns on confirmationLiveData: while it loads the
 * button is disabled; on success a token signs the user in and no token moves to the name screen;
 * on an error the backend's message is shown inline, or else the common error. phoneData is read
 * from the arguments again on every access.
 */
package com.midalor.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.common.dataObserver
import com.midalor.ext.afterTextChanged
import com.midalor.ext.onClick
import com.midalor.ext.showCommonError
import com.midalor.ui.fragment.BaseFragment
import com.midalor.vm.PhoneViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The code screen (fragment_phone_confirmation) for the number in "phone_data": a right code
 * signs an existing tutor in; a number with no tutor yet goes on to the name screen.
 */
class PhoneConfirmationFragment : BaseFragment() {

    private val viewModel: PhoneViewModel by viewModel()

    private val phoneData: PhoneConfirmationEvent?
        get() = arguments?.getSerializable("phone_data") as? PhoneConfirmationEvent

    override fun getLayoutId(): Int = R.layout.fragment_phone_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputCode = ViewCompat.requireViewById<EditText>(view, R.id.inputCode)
        val buttonContinue = ViewCompat.requireViewById<TextView>(view, R.id.mbtContinue)
        val textError = ViewCompat.requireViewById<TextView>(view, R.id.tvError)
        // Without "phone_data" the state is unknown, so isSignUp is false and the login texts are
        // used.
        val isSignUp = phoneData?.state == PhoneFragment.PhoneFragmentState.signUp

        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        ViewCompat.requireViewById<TextView>(view, R.id.textTitle).setText(if (isSignUp) R.string.sign_up_otp_title else R.string.login_otp_title)
        ViewCompat.requireViewById<TextView>(view, R.id.tvSubtitle).setText(if (isSignUp) R.string.sign_up_otp_disclaimer else R.string.login_otp_disclaimer)
        // The number is shown with its country code, so countryCode 90 and number "5551234567"
        // give "+90 5551234567"; without phoneData the text is null.
        ViewCompat.requireViewById<TextView>(view, R.id.textPhoneNumber).text = phoneData?.let { "+${it.countryCode} ${it.number}" }
        buttonContinue.setText(if (isSignUp) R.string.sign_up_otp_cta_label else R.string.login_otp_cta_label)

        // The button starts disabled and is enabled only once the field holds non-blank text; any
        // edit also hides the last error.
        buttonContinue.isEnabled = false
        inputCode.afterTextChanged {
            buttonContinue.isEnabled = !it.isNullOrBlank()
            textError.visibility = View.GONE
        }

        buttonContinue.onClick {
            // Without "phone_data" there is nothing to confirm, so the tap does nothing.
            val event = phoneData ?: return@onClick
            // Spaces around the code are removed, so " 1234 " is sent as "1234".
            viewModel.confirmCode(event, inputCode.text.toString().trim())
        }

        viewModel.confirmationLiveData.observe(viewLifecycleOwner, dataObserver { event ->
            val result = event.data
            // The button is disabled during loading so the same code can't be sent twice, and it
            // is enabled again for any other status.
            buttonContinue.isEnabled = result.status != Status.LOADING
            when (result.status) {
                Status.SUCCESS -> {
                    val token = result.data?.authToken
                    // No token: the number is verified but no tutor has it yet, so sign-up goes on.
                    if (!token.isNullOrBlank()) {
                        // The token is handed on with Action.SignedIn.
                        ActionManager.fire(Action.SignedIn, token)
                    } else {
                        phoneData?.let { ActionManager.fire(Action.EnterNameScreen, it) }
                    }
                }
                // Errors marked as already handled show nothing here.
                Status.ERROR -> if (!result.isPreHandledError) {
                    if (result.hasErrorMessage()) {
                        textError.text = result.errorMessage
                        textError.visibility = View.VISIBLE
                    } else {
                        showCommonError()
                    }
                }
                else -> {}
            }
        })
    }
}
