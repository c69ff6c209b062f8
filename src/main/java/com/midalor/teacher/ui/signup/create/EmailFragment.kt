/*
 * Collects the email address that completes tutor sign-up. The Continue button is enabled only for
 * text that passes isValidEmail, and a tap passes the email and the course data from the arguments
 * to EmailViewModel.finishSignUp. The result comes back through emailLiveData. Loading shows a
 * dialog, and an error marks the field red and logs two failure events. Success flags sign-up on
 * TutorMainViewModel and shows a verification dialog whose button fires Action.SignedIn with the
 * returned token. Editing the text clears any error that is showing.
 */
package com.midalor.teacher.ui.signup.create

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.databinding.FragmentNameBinding
import com.midalor.ext.afterTextChanged
import com.midalor.ext.isValidEmail
import com.midalor.ext.showInformativeDialog
import com.midalor.teacher.R
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.midalor.vm.TutorMainViewModel
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailFragment : BindingFragment<FragmentNameBinding>() {

    private val viewModel: EmailViewModel by viewModel()

    private val mainViewModel: TutorMainViewModel by viewModel()

    /**
     * Returns null when the "arg.select.course.data" argument is missing or has another type.
     * Callers then skip their work, so a tap on Continue does nothing without it.
     */
    private fun getBundleData(): SelectCourseViewModel.SignUpSelectCourseModel? {
        val data = arguments?.getSerializable("arg.select.course.data")
        if (data is SelectCourseViewModel.SignUpSelectCourseModel)
            return data
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView(binding)
        initObservableEmail(binding)
    }

    private fun initializeView(binding: FragmentNameBinding) {
        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }

        with(binding) {
            textTitle.text = getString(R.string.sign_up_email_title)
            inputName.hint = getString(R.string.sign_up_email_placeholder)

            tvSubtitle.text = getString(R.string.sign_up_email_disclaimer)

            mbtContinue.text = getString(R.string.sign_up_email_cta_label)
            showKeyboard(inputName)
            // Starts disabled because afterTextChanged runs only after edits, so an untouched
            // field would otherwise be submittable.
            mbtContinue.isEnabled = false

            mbtContinue.setOnClickListener {
                getBundleData()?.let {
                    val properties = Properties()
                    // Only the first course is reported. An empty list sends the event without a
                    // "course" key.
                    it.courses.firstOrNull()?.let { course ->
                        properties.putValue("course", course)
                    }
                    trackEventTutorSegment("Tutor Account Info Submitted", properties)

                    trackEventTutorSegment("Tutor Email Address Submitted")
                    // A null text becomes an empty string rather than failing.
                    val email = inputName.text?.toString() ?: ""
                    viewModel.finishSignUp(email, it)
                }
            }

            inputName.afterTextChanged {
                // A null Editable counts as invalid. hideEmailError runs on every edit, so the
                // error from the last attempt disappears once the user types.
                mbtContinue.isEnabled = it?.isValidEmail() ?: false
                hideEmailError()
            }
        }
    }

    private fun initObservableEmail(binding: FragmentNameBinding) {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.emailLiveData.observe(viewLifecycleOwner, stateObserver {
            when(it.status) {
                Status.ERROR -> {
                    hideLoadingDialog()
                    val errorMessage = it.errorMessage ?: ""
                    showEmailError(errorMessage)

                    val properties = Properties()
                    // Same course lookup as the submit handler, so success and failure events
                    // carry the same "course" value.
                    getBundleData()?.let { bundle ->
                        bundle.courses?.firstOrNull()?.let { course ->
                            properties.putValue("course", course)
                        }
                    }
                    properties.putValue("error_message", errorMessage)
                    trackEventTutorSegment(
                        "Tutor Account Info Submission Failed",
                        properties
                    )

                    val emailProperties = Properties()
                    // Read from the field when the error arrives, not at submission, so it
                    // reflects any edits made in between.
                    val email = binding.inputName.text?.toString() ?: ""
                    emailProperties.putValue("email_address", email)
                        .putValue("error_message", errorMessage)

                    trackEventTutorSegment("Tutor Email Address Submission Failed",
                        emailProperties)
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()

                    // Set before the dialog appears, so the main view model records sign-up even
                    // if the dialog is never confirmed.
                    mainViewModel.setSignup(true)

                    // The dialog is skipped when the fragment has no context, and in that case
                    // SignedIn is never fired.
                    context?.let { context ->
                        showInformativeDialog(context,
                            "",
                            getString(R.string.sign_up_email_verification_description),
                            getString(R.string.sign_up_email_verification_cta_label),
                        true) {
                            // it.data may be null, so SignedIn can fire with a null token.
                            ActionManager.fire(Action.SignedIn, it.data?.authToken)
                        }
                    }
                }
                Status.LOADING -> {
                    showLoadingDialog(requireContext())
                }
                else -> {
                    // Any other status only dismisses the loading dialog.
                    hideLoadingDialog()
                }
            }
        })
    }

    private fun showEmailError(message: String) {
        binding.inputName.run {
            requestFocus()
            // Error styling uses resources from com.midalor.R. hideEmailError restores the
            // matching active background and text color.
            setBackgroundResource(com.midalor.R.drawable.phone_error_background)
            setTextColor(ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTart))
        }
        binding.tvError.run {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun hideEmailError() {
        binding.inputName.run {
            setTextColor(ContextCompat.getColor(requireContext(), com.midalor.R.color.colorTextTitleDarkGray))
            setBackgroundResource(com.midalor.R.drawable.phone_active_background)
        }
        binding.tvError.visibility = View.GONE
    }
}
