/*
 * Shows a form for a teacher's bank details, with a name field and a bank number field, and
 * submits it through TeacherBankInfoViewModel. Hints, length limits and the number prefix come
 * from the view model's bankInfoConfig. Any existing details come from the fragment arguments and
 * prefill the fields. Every edit revalidates in the view model, whose ctaStateLiveData enables the
 * submit button. On submit the fragment tracks a masked analytics event, then calls updateBankInfo
 * when both existing values are present and sendBankInfo otherwise; LiveData observers turn the
 * result into a loading dialog, error dialogs or navigation back.
 */
package com.midalor.teacher.ui.bank.number

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.afterTextChanged
import com.midalor.ext.safeGet
import com.midalor.ext.showInformativeDialog
import com.midalor.ext.showView
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentTeacherBankInfoBinding
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import java.io.Serializable
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherBankInfoFragment : BindingFragment<FragmentTeacherBankInfoBinding>() {

    private val viewModel by viewModel<TeacherBankInfoViewModel>()

    /**
     * Reads the "arg.bank.info" argument on every call and returns null when it is missing or not
     * a TeacherBankInfo, so every caller must handle a form with nothing to prefill.
     */
    private fun getBankInfo(): TeacherBankAccountStatusViewModel.TeacherBankInfo? {
        val bankInfo: Serializable? = arguments?.getSerializable("arg.bank.info")
        return if (bankInfo is TeacherBankAccountStatusViewModel.TeacherBankInfo) {
            bankInfo
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers(binding)
        initView(binding)
    }

    private fun initObservers(viewBinding: FragmentTeacherBankInfoBinding) {
        // The button is enabled exactly when the latest combined input state reports itself valid.
        viewModel.ctaStateLiveData.observe(viewLifecycleOwner) { input ->
            viewBinding.layoutBottomCta.buttonCta.isEnabled = input.isValid()
        }

        // Loading shows the dialog and every other status hides it. On success, TR tutors go
        // straight back, while other tutors get a success dialog whose button goes back. A failed
        // add only hides the dialog here and shows no message.
        viewModel.addBankAccountLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    if (status == Status.SUCCESS) {
                        if (SessionManager.isTutorTr()) {
                            ActionManager.fire(Action.Back)
                        } else {
                            addSuccessMessage()
                        }
                    }
                }
            }
        })

        viewModel.bankAccountErrorLiveData.observe(viewLifecycleOwner) {
            // The IBAN message wins over the BAN message, and only the first entry of each list is
            // shown.
            if (it?.iban != null || it?.ban != null) {
                showErrorDialog(it?.iban?.firstOrNull() ?: safeGet(it?.ban?.firstOrNull()))
            }

            // This check is separate from the one above, so a response with both a number error
            // and a name error opens two dialogs.
            if (it?.ibanFirstName != null || it?.ibanLastName != null || it?.ifscCode != null) {
                showErrorDialog(it?.ibanFirstName?.firstOrNull() ?: it?.ibanLastName?.firstOrNull() ?: safeGet(it?.ifscCode?.firstOrNull()))
            }
        }

        viewModel.backErrorLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        // Handles updates the same way as adds, except that a failure also shows the state's error
        // message.
        viewModel.updateBankAccountLiveData.observe(viewLifecycleOwner, stateObserver {
            when (status) {
                Status.LOADING -> showLoadingDialog(requireContext())
                else -> {
                    hideLoadingDialog()
                    if (status == Status.SUCCESS) {
                        if (SessionManager.isTutorTr()) {
                            ActionManager.fire(Action.Back)
                        } else {
                            addSuccessMessage()
                        }
                    } else {
                        showErrorDialog(safeGet(errorMessage))
                    }
                }
            }
        })
    }

    private fun addSuccessMessage() {
        // Shows nothing when the fragment is no longer attached to a context.
        context?.let {
            val title = getString(R.string.bank_info_verification_success_message_title)
            val description = getString(R.string.bank_info_verification_success_message_description)
            val buttonText = getString(R.string.bank_info_verification_success_message_cta_button_label)
            it.showInformativeDialog(
                title,
                description,
                buttonText,
                true
            ) {
                ActionManager.fire(Action.Back)
            }
        }
    }

    /**
     * Builds a generic error dialog around the given message, and its button callback does nothing
     * more.
     */
    private fun showErrorDialog(message: String) {
        context?.let {
            val title = getString(R.string.bank_account_details_error_pop_up_title)
            val buttonText = getString(R.string.onboarding_error_pop_up_cta_label)
            it.showInformativeDialog(
                    title,
                    message,
                    buttonText,
                    true
            ) { }
        }
    }

    /**
     * Runs on every bank number change, so a shown error lasts only until the next edit.
     */
    private fun hideBankNumberErrorView(viewBinding: FragmentTeacherBankInfoBinding) {
        viewBinding.textViewBankNumberError.showView(false)
        viewBinding.textViewBankNumberError.text = ""
        viewBinding.linearLayoutIban.setBackgroundResource(com.midalor.R.drawable.phone_active_background)
    }

    private fun hideNameErrorView(viewBinding: FragmentTeacherBankInfoBinding) {
        viewBinding.textViewNameError.showView(false)
        viewBinding.textViewNameError.text = ""
        viewBinding.linearLayoutName.setBackgroundResource(com.midalor.R.drawable.phone_active_background)
    }

    private fun initView(viewBinding: FragmentTeacherBankInfoBinding) {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener {
                ActionManager.fire(Action.Back)
            }
            // Starts disabled until ctaStateLiveData reports valid input.
            layoutBottomCta.buttonCta.isEnabled = false
            textTitle.text = requireContext().getString(R.string.bank_account_info_title)
            editTextName.hint = viewModel.bankInfoConfig.nameHint
            editTextBankNumber.hint = viewModel.bankInfoConfig.bankNumberHint
            // Assigning filters replaces any filters set in the layout, so the config's maximum
            // length is the only limit.
            editTextBankNumber.filters = arrayOf(InputFilter.LengthFilter(viewModel.bankInfoConfig.bankNumberMaxLength))
            editTextName.filters = arrayOf(InputFilter.LengthFilter(viewModel.bankInfoConfig.nameMaxLength))

            imageViewClearName.setOnClickListener {
                editTextName.setText("")
            }

            imageViewClearIban.setOnClickListener {
                editTextBankNumber.setText("")
            }

            // Every edit clears the name error and revalidates, which also refreshes the button
            // state.
            editTextName.afterTextChanged {
                hideNameErrorView(viewBinding)
                viewModel.validateName(safeGet(it))
            }

            val name = viewModel.bankInfoConfig.getName(getBankInfo()?.name, getBankInfo()?.surname, getBankInfo()?.ifscCode)
            if (name != null) {
                // setText fires the watcher above, so the prefilled name is validated right away.
                editTextName.setText(name)
            }

            layoutBottomCta.buttonCta.text = requireContext().getString(R.string.bank_account_info_cta_label)
            layoutBottomCta.textBottomCtaDisclaimer.text = requireContext().getString(R.string.bank_account_info_disclaimer)
            textViewBankNumberPrefix.text = viewModel.bankInfoConfig.bankNumberPrefix
            // The watcher is attached before the prefill below, so a prefilled number is formatted
            // and validated the same way as typed input.
            editTextBankNumber.addTextChangedListener(IbanTextWatcher(viewModel.bankInfoConfig.bankNumberPrefix))
            val bankNumber = viewModel.bankInfoConfig.getBankNumber(getBankInfo()?.iban, getBankInfo()?.ban)
            if (bankNumber != null) {
                editTextBankNumber.setText(bankNumber)
            }
            layoutBottomCta.buttonCta.setOnClickListener {
                trackSubmit(viewBinding)
                // Existing bank details are updated, otherwise new ones are sent
                if (viewModel.bankInfoConfig.getName(getBankInfo()?.name, getBankInfo()?.surname, getBankInfo()?.ifscCode) != null && viewModel.bankInfoConfig.getBankNumber(getBankInfo()?.iban, getBankInfo()?.ban) != null) {
                    // Both fields are trimmed before they are sent.
                    viewModel.updateBankInfo(safeGet(editTextName.text?.toString()?.trim()), safeGet(editTextBankNumber.text?.toString()?.trim()))
                } else {
                    viewModel.sendBankInfo(safeGet(editTextName.text?.toString()?.trim()), safeGet(editTextBankNumber.text?.toString()?.trim()))
                }
            }
        }
    }

    private fun trackSubmit(viewBinding: FragmentTeacherBankInfoBinding) {
        val properties = Properties()
        // TR tutors report only the IBAN. Other tutors report the name field under "ifs_code"
        // together with the account number. The number always gets the config prefix before
        // masking.
        if (SessionManager.isTutorTr()) {
            properties.put("iban", maskAccountNumber(viewModel.bankInfoConfig.bankNumberPrefix + safeGet(viewBinding.editTextBankNumber.text?.toString())))
        } else {
            properties.put("ifs_code", safeGet(viewBinding.editTextName.text?.toString()))
            properties.put("bank_account_number", maskAccountNumber(viewModel.bankInfoConfig.bankNumberPrefix + safeGet(viewBinding.editTextBankNumber.text?.toString())))
        }
        trackEventSegment("Tutor Bank Account Info Submitted", properties, sendToBothFirebaseAndSegment = true)
    }

    /**
     * Strips spaces and keeps only the last four characters visible. For example, "TR12 3456 7890"
     * compacts to "TR1234567890" (12 characters), giving 8 asterisks followed by "7890". An input
     * of four characters or fewer is masked completely, and an empty input gives an empty string.
     */
    private fun maskAccountNumber(value: String): String {
        val compact = value.replace(" ", "")
        val visible = 4
        return if (compact.length <= visible) {
            "*".repeat(compact.length)
        } else {
            "*".repeat(compact.length - visible) + compact.takeLast(visible)
        }
    }

    /**
     * Formats the bank number in place as the user types, using the configured prefix, and
     * revalidates after each change.
     */
    inner class IbanTextWatcher(private val prefix: String) : TextWatcher {
        // Number of characters being inserted; zero means a deletion, which is not reformatted
        var previousCount: Int = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // after is the number of characters about to be inserted, so it is zero for a pure
            // deletion.
            previousCount = after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Uses the fragment's binding property rather than a passed binding.
            hideBankNumberErrorView(binding)
            // Deletions skip reformatting and are only validated.
            if (previousCount != 0) {
                val originalString = editable.toString()
                // The formatted number is uppercased with the default locale.
                val formattedIban = viewModel.bankInfoConfig.getFormattedBankNumber(prefix, originalString).uppercase(Locale.getDefault())
                // Replacing the text fires this watcher again. On that pass the text already
                // equals its formatted form, so this comparison stops further replacements.
                if (originalString != formattedIban) {
                    editable!!.replace(0, originalString.length, formattedIban)
                }
            }
            // Validation runs after formatting, so the view model sees the formatted text.
            viewModel.validateBankNumber(safeGet(editable?.toString()))
        }
    }
}
