/*
 * Collects a teacher's national ID number, checks it as it is typed, submits it and reacts to the
 * result. onViewCreated first subscribes to the view model's nationalIdLiveData, then initView
 * sets up the input. Loading, success and error states then show a loading dialog, go back or show
 * a dialog. The view model supplies the screen texts and input rules through nationalIdConfig, the
 * validity check and the submit call. The teacher ID and any existing number come from a
 * serialized argument that is read afresh on each call, and sessions where
 * SessionManager.isTutorTr() is true go straight back on success and use different analytics keys.
 */
package com.midalor.teacher.ui.bank.nationalid

import android.os.Bundle
import android.text.InputFilter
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
import com.midalor.teacher.databinding.FragmentTeacherNationalIdBinding
import com.midalor.teacher.ui.bank.status.TeacherBankAccountStatusViewModel
import com.midalor.ui.fragment.BindingFragment
import com.midalor.util.stateObserver
import com.segment.analytics.Properties
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherNationalIdFragment : BindingFragment<FragmentTeacherNationalIdBinding>() {

    private val viewModel: TeacherNationalIdViewModel by viewModel()

    /**
     * Yields null when arguments are absent, the key is missing or the value is not a
     * TeacherNationalId; callers then skip prefill and submission.
     */
    private fun getNationalId() = arguments?.getSerializable("arg.teacher.national.id") as?
            TeacherBankAccountStatusViewModel.TeacherNationalId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop being delivered once the fragment's view is
        // destroyed.
        viewModel.nationalIdLiveData.observe(viewLifecycleOwner, stateObserver {
            when (it.status) {
                Status.LOADING -> {
                    showLoadingDialog(requireContext())
                }
                else -> {
                    // Every non-LOADING status closes the loading dialog before deciding between
                    // the success and error handling.
                    hideLoadingDialog()
                    if (it.status == Status.SUCCESS) {
                        if (SessionManager.isTutorTr()) {
                            ActionManager.fire(Action.Back)
                        } else {
                            addSuccessMessage()
                        }
                    } else {
                        // Every status other than LOADING and SUCCESS lands here; a missing error
                        // message is passed through safeGet instead of being shown as null.
                        showErrorDialog(it.error?.data?.message.safeGet())
                    }
                }
            }
        })
        initView(binding)
    }

    private fun addSuccessMessage() {
        // A detached fragment has no context, so the dialog is silently skipped.
        val context = context ?: return
        val title = getString(R.string.pan_verification_success_message_title)
        val description = getString(R.string.pan_verification_success_message_description)
        val positiveBtnText = getString(R.string.pan_verification_success_message_cta_button_label)
        context.showInformativeDialog(
            title = title,
            description = description,
            positiveBtnText = positiveBtnText,
            showIcon = true
        ) {
            // Going back waits for the user to confirm the dialog.
            ActionManager.fire(Action.Back)
        }
    }

    private fun showErrorDialog(description: String) {
        val context = context ?: return
        val title = getString(R.string.bank_account_details_error_pop_up_title)
        val positiveBtnText = getString(R.string.onboarding_error_pop_up_cta_label)
        // The confirm action is empty, so the user stays on the screen to edit the number.
        context.showInformativeDialog(
            title = title,
            description = description,
            positiveBtnText = positiveBtnText,
            showIcon = true
        ) {

        }
    }

    /**
     * Hides and empties tvError and restores the default input background.
     */
    private fun hideErrorView(binding: FragmentTeacherNationalIdBinding) = with(binding) {
        tvError.showView(false)
        tvError.text = ""
        linearLayoutNationalId.setBackgroundResource(com.midalor.R.drawable.phone_active_background)
    }

    private fun initView(binding: FragmentTeacherNationalIdBinding) {
        with(binding) {
            // Starts disabled; only afterTextChanged enables it, once the text passes
            // isValidNationalId.
            layoutBottomCta.buttonCta.isEnabled = false
            toolbar.setNavigationOnClickListener {
                ActionManager.fire(Action.Back)
            }
            editTextNationalId.hint = viewModel.nationalIdConfig.nationalIdPlaceholder
            layoutBottomCta.buttonCta.text = viewModel.nationalIdConfig.ctaText
            layoutBottomCta.textBottomCtaDisclaimer.text =
                viewModel.nationalIdConfig.disclaimerText
            textTitle.text = viewModel.nationalIdConfig.title
            editTextNationalId.inputType = viewModel.nationalIdConfig.inputType
            imageViewClear.setOnClickListener {
                binding.editTextNationalId.setText("")
            }
            // The length cap comes from config, and AllCaps upper-cases letters as they are
            // entered.
            editTextNationalId.filters = arrayOf(
                InputFilter.LengthFilter(viewModel.nationalIdConfig.maxNationalIdLength),
                InputFilter.AllCaps()
            )
            editTextNationalId.afterTextChanged { text ->
                imageViewClear.showView(!text.isNullOrEmpty())
                // Any edit clears the error state.
                hideErrorView(binding)
                layoutBottomCta.buttonCta.isEnabled =
                    viewModel.isValidNationalId(text?.toString()?.trim().safeGet())
            }
            // Prefilling after the listener is attached makes setText run afterTextChanged. For a
            // valid stored ID this shows the clear icon and enables the button at once.
            getNationalId()?.nationalId?.let { editTextNationalId.setText(it) }
            layoutBottomCta.buttonCta.setOnClickListener {
                // Tracking runs before the argument check, so the event is logged even when
                // nothing is submitted.
                trackNationalId()
                val nationalId = getNationalId()
                // Without the argument there is no teacherId, so the click does nothing further.
                nationalId ?: return@setOnClickListener
                viewModel.sendNationalId(
                    nationalId.teacherId,
                    binding.editTextNationalId.text?.toString()?.trim().safeGet()
                )
            }
        }
    }

    private fun trackNationalId() {
        // Tutor sessions log the number under "id_number"; other sessions log it as a PAN under
        // "pan_number".
        if (SessionManager.isTutorTr())
            trackEventTutorSegment(
                eventName = "Tutor ID Number Submitted",
                properties = Properties()
                    .putValue("id_number", binding.editTextNationalId.text?.trim()?.toString().safeGet())
            )
        else
            trackEventTutorSegment(
                eventName = "Tutor PAN Number Submitted",
                properties = Properties()
                    .putValue("pan_number", binding.editTextNationalId.text?.trim()?.toString().safeGet())
            )
    }
}
