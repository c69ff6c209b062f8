/*
 * Shows an address form for a teacher, pre-filled from a serialized address passed in the fragment
 * arguments, and submits the edited text through TeacherAddressViewModel. The view is set up
 * before the observers are attached. The submit button starts disabled and is enabled only while
 * the trimmed text is non-empty. Submitting logs an analytics event and then calls sendAddress.
 * The resulting state stream drives a loading dialog, navigates back on success, or shows an
 * inline error that is cleared on the next edit.
 */
package com.midalor.teacher.ui.bank.address

import android.os.Bundle
import android.view.View
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.common.Status
import com.midalor.ext.afterTextChanged
import com.midalor.ext.safeGet
import com.midalor.ext.showView
import com.midalor.teacher.databinding.FragmentTeacherAddressBinding
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherAddressFragment : BindingFragment<FragmentTeacherAddressBinding>() {
    private val viewModel: TeacherAddressViewModel by viewModel()
    /**
     * Read from the arguments on every access. It is null when the argument is absent or not a
     * TeacherAddress; then the field starts empty and tapping submit only logs the analytics
     * event.
     */
    private val address: TeacherBankAccountStatusViewModel.TeacherAddress?
        get() = arguments?.getSerializable("arg.teacher.address") as? TeacherBankAccountStatusViewModel.TeacherAddress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initObservers()
    }

    private fun initObservers() {
        // Every state other than LOADING hides the dialog, and every non-SUCCESS outcome shows the
        // error message in the inline error view.
        viewModel.addressLiveData.observe(viewLifecycleOwner, stateObserver { when(status) {
            Status.LOADING -> showLoadingDialog(requireContext())
            else -> {
                hideLoadingDialog()
                if (status == Status.SUCCESS) {
                    ActionManager.fire(Action.Back)
                } else {
                    setError(error?.data?.message)
                }
            }
        } })
    }

    private fun setError(message: String?) {
        binding.tvError.showView(true)
        binding.tvError.text = message.safeGet()
        // Frames the input in the error style; hideErrorView restores the active background.
        binding.linearLayoutAddress.setBackgroundResource(R.drawable.phone_error_background)
    }

    private fun hideErrorView() {
        binding.tvError.showView(false)
        binding.tvError.setText("")
        binding.linearLayoutAddress.setBackgroundResource(R.drawable.phone_active_background)
    }

    private fun initView(viewBinding: FragmentTeacherAddressBinding) {
        with(viewBinding) {
            // Starts disabled; the afterTextChanged handler below sets it from the current text.
            layoutBottomCta.buttonCta.isEnabled = false

            toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
            layoutBottomCta.buttonCta.text =
                requireContext().getString(com.midalor.teacher.R.string.bank_account_address_cta_label)
            layoutBottomCta.textBottomCtaDisclaimer.text =
                requireContext().getString(com.midalor.teacher.R.string.bank_account_address_disclaimer)
            imageViewClear.setOnClickListener {
                editTextAddress.setText("")
            }

            editTextAddress.afterTextChanged {
                hideErrorView()
                // Whitespace-only input keeps the button disabled, for example "  " trims to ""
                // and gives false.
                layoutBottomCta.buttonCta.isEnabled = !(it?.trim().isNullOrEmpty())
            }

            // Pre-fills the field only when an address string was passed.
            address?.address?.let {
                editTextAddress.setText(it)
            }

            layoutBottomCta.buttonCta.setOnClickListener {
                trackEventTutorSegment(
                    "Tutor Address Submitted",
                    Properties().putValue("address", editTextAddress.text?.trim()?.toString().safeGet())
                )

                address?.let {
                    // The address is sent untrimmed, while the analytics property above uses the
                    // trimmed text.
                    viewModel.sendAddress(
                        teacherId = it.teacherId,
                        address = editTextAddress.text?.toString().safeGet()
                    )
                }
            }
        }
    }
}
