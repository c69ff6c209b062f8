/*
 * Collects a phone number and sends it, trimmed, to PhoneViewModel.sendPhone with the country's id
 * and code and the login or sign-up state. A successful result's data is passed on with
 * Action.PhoneCodeSent. The state comes from the "is_sign_up" argument and picks the title,
 * subtitle, button label, hint and error texts. The button stays disabled until the field holds
 * non-blank text and while a request is loading. Errors, including a missing country, go through
 * showError into tvError.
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
import com.midalor.common.ViewState
import com.midalor.common.dataObserver
import com.midalor.ext.afterTextChanged
import com.midalor.ext.onClick
import com.midalor.session.SessionManager
import com.midalor.ui.fragment.BaseFragment
import com.midalor.vm.CountryViewModel
import com.midalor.vm.PhoneViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The phone number screen (fragment_phone): the code is sent to the number typed here. */
class PhoneFragment : BaseFragment() {

    /** Whether the number signs an existing tutor in or starts a new account. */
    enum class PhoneFragmentState { login, signUp }

    private val viewModel: PhoneViewModel by viewModel()
    /**
     * Supplies selectedCountry; when it is null, the session's country is used.
     */
    private val countryViewModel: CountryViewModel by viewModel()

    /** Set by the sign-up entry ("is_sign_up"); the login entry passes nothing. */
    private val state: PhoneFragmentState
        get() = if (arguments?.getBoolean("is_sign_up") == true) PhoneFragmentState.signUp else PhoneFragmentState.login

    override fun getLayoutId(): Int = R.layout.fragment_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputPhone = ViewCompat.requireViewById<EditText>(view, R.id.inputPhone)
        val buttonContinue = ViewCompat.requireViewById<TextView>(view, R.id.mbtContinue)
        val textError = ViewCompat.requireViewById<TextView>(view, R.id.tvError)
        // The country chosen on the splash, else the one kept from an earlier start.
        val country = countryViewModel.selectedCountry ?: SessionManager.getCountry()
        // state is read from the arguments on each access; it is taken once here for the texts,
        // and read again when sending and in showError.
        val isSignUp = state == PhoneFragmentState.signUp

        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).setNavigationOnClickListener { ActionManager.fire(Action.Back) }
        ViewCompat.requireViewById<TextView>(view, R.id.textTitle).setText(
            if (isSignUp) R.string.sign_up_phone_number_title else R.string.login_phone_number_title
        )
        ViewCompat.requireViewById<TextView>(view, R.id.tvSubtitle).setText(
            if (isSignUp) R.string.sign_up_phone_number_disclaimer else R.string.login_phone_number_disclaimer
        )
        buttonContinue.setText(if (isSignUp) R.string.sign_up_phone_number_cta_label else R.string.login_phone_number_cta_label)
        inputPhone.setHint(if (isSignUp) R.string.sign_up_phone_number_placeholder else R.string.login_phone_number_placeholder)
        // The code is shown with a plus, so code 90 shows "+90"; with no country the text is null.
        ViewCompat.requireViewById<TextView>(view, R.id.textCountryCode).text = country?.let { "+${it.code}" }

        // The button is enabled only while the field holds non-blank text, and any edit hides the
        // last error.
        buttonContinue.isEnabled = false
        inputPhone.afterTextChanged {
            buttonContinue.isEnabled = !it.isNullOrBlank()
            textError.visibility = View.GONE
        }

        buttonContinue.onClick {
            // Without a country there is no code to send the number with.
            if (country == null) {
                // A null result makes showError fall back to the screen's own error text.
                showError(textError, null)
                return@onClick
            }
            // The number is trimmed, so " 5551234567 " is sent as "5551234567", together with the
            // country's id and code and the current state.
            viewModel.sendPhone(inputPhone.text.toString().trim(), country.id, country.code, state)
        }

        viewModel.phoneLiveData.observe(viewLifecycleOwner, dataObserver { event ->
            val result = event.data
            // Disabling the button while loading stops a second send; any other status enables it
            // again.
            buttonContinue.isEnabled = result.status != Status.LOADING
            when (result.status) {
                // A success without data fires nothing.
                Status.SUCCESS -> result.data?.let { ActionManager.fire(Action.PhoneCodeSent, it) }
                // Errors marked as already handled show nothing here.
                Status.ERROR -> if (!result.isPreHandledError) showError(textError, result)
                else -> {}
            }
        })
    }

    /** The backend's message for the number, else the screen's own. */
    private fun showError(textError: TextView, result: ViewState<*>?) {
        // A blank backend message, such as "  ", counts as missing and falls back to the login or
        // sign-up error for the current state.
        textError.text = result?.errorMessage?.takeIf { it.isNotBlank() }
            ?: getString(if (state == PhoneFragmentState.signUp) R.string.sign_up_phone_number_error else R.string.login_phone_number_error)
        textError.visibility = View.VISIBLE
    }
}
