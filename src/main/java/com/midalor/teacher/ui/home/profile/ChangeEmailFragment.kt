/*
 * Lets a tutor type a new email address and request a verification email for it. When the view is
 * created, the field is filled from the session's tutor profile. The CTA button is enabled from
 * the profile's verification flag, and then by whether the typed text is a valid address that
 * differs from the stored one. A click sends the profile id and the text to ChangeEmailViewModel.
 * Its emailLiveData then drives a loading dialog, an inline error, or, on success, updated session
 * data and a step back.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.afterTextChanged
import com.midalor.ext.isValidEmail
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentChangeEmailBinding
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties

class ChangeEmailFragment : BindingFragment<FragmentChangeEmailBinding>() {
    private val viewModel: ChangeEmailViewModel by viewModel()
    /**
     * Starts false and changes only when the profile gives a non-null value. While false, the
     * prefilled email leaves the button disabled.
     */
    var isEmailVerificationAllowed : Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView(binding)
        initObservableEmail(binding)
    }

    private fun initializeView(binding: FragmentChangeEmailBinding) {
        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        binding.textTitle.text = getString(R.string.sign_up_email_title)
        binding.inputName.hint = getString(R.string.sign_up_email_placeholder)
        binding.layoutBottomCta.setDisclaimerText(getString(R.string.sign_up_email_disclaimer))
        binding.layoutBottomCta.setButtonText(getString(R.string.sign_up_email_cta_label))

        showKeyboard(binding.inputName)

        // With no profile in the session, the field is left empty and the button state is not set
        // here.
        val tutorProfileEmail = SessionManager.getTutorProfile()
        if (tutorProfileEmail != null) {
            binding.inputName.setText(tutorProfileEmail.email)
            // Keep the current value when the profile does not say
            tutorProfileEmail.isEmailVerificationAllowed?.let { isEmailVerificationAllowed = it }
            // When verification is allowed, a valid prefilled email can be re-sent straight away.
            // Otherwise the tutor must first edit the text.
            if (isEmailVerificationAllowed) {
                val isValid = tutorProfileEmail.email.isValidEmail()
                binding.layoutBottomCta.buttonCta.isEnabled = isValid
                hideEmailError()
            } else {
                binding.layoutBottomCta.buttonCta.isEnabled = false
            }
        }

        binding.layoutBottomCta.buttonCta.setOnClickListener {
            // Reads the profile again at click time, so a profile must exist by then.
            viewModel.sendEmailVerification(SessionManager.getTutorProfile()!!.id, binding.inputName.text!!.toString())
        }

        // Runs on every edit. Typing back the stored address disables the button. Any other text
        // enables it only if it is a valid email, and also clears an error left by an earlier
        // failed request. A null value disables the button.
        binding.inputName.afterTextChanged {
            val email = SessionManager.getTutorProfile()?.email
            val inputEmail = binding.inputName.text?.toString()
            if (email != inputEmail) {
                binding.layoutBottomCta.buttonCta.isEnabled = it?.isValidEmail() ?: false
                hideEmailError()
            } else {
                binding.layoutBottomCta.buttonCta.isEnabled = false
            }
        }
    }

    private fun initObservableEmail(binding: FragmentChangeEmailBinding) {
        viewModel.emailLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> {
                    showLoadingDialog(requireContext())
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    trackEventTutorSegment("Tutor Verification Email Submitted")
                    // If the session has no profile at this point, the dialog closes but nothing
                    // is persisted and the screen stays open.
                    val tutorProfile = SessionManager.getTutorProfile()
                    if (tutorProfile != null) {
                        // Marks the response as sent and persists it. It also clears the profile's
                        // verified and allowed flags before going back.
                        data!!.isEmailVerificationSent = true
                        tutorProfile.emailVerified =false
                        tutorProfile.isEmailVerificationAllowed = false
                        SessionManager.persistTutorResidentInfo(data)
                        ActionManager.fire(Action.Back)
                    }
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    // A null message still turns the field red, with empty error text.
                    showEmailError(errorMessage ?: "")
                    val properties = Properties()
                }
                else -> {
                    // Any other status only dismisses the dialog.
                    hideLoadingDialog()
                }
            }
        })
    }

    /**
     * Focuses the field, marks it red and shows the message below it. hideEmailError resets the
     * colour, background and visibility but not the focus.
     */
    private fun showEmailError(errorStr: String) {
        binding.inputName.requestFocus()
        binding.inputName.setBackgroundResource(com.midalor.R.drawable.phone_error_background)
        binding.inputName.setTextColor(ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTart))
        binding.tvError.text = errorStr
        binding.tvError.visibility = View.VISIBLE
    }

    private fun hideEmailError() {
        binding.inputName.setTextColor(ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTextTitleDarkGray))
        binding.inputName.setBackgroundResource(com.midalor.R.drawable.phone_active_background)
        binding.tvError.visibility = View.GONE
    }
}
