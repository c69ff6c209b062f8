/*
 * Fills the payout screen from the session's cached tutor profile once the view exists, and wires
 * the toolbar to fire Action.Back.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Bundle
import android.view.View
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.session.SessionManager
import com.midalor.teacher.databinding.FragmentPayoutInformationBinding
import com.midalor.ui.fragment.BindingFragment

class PayoutInformationFragment : BindingFragment<FragmentPayoutInformationBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile is read only at view creation, so later profile changes show only after the
        // view is recreated.
        initializeView(binding, SessionManager.tutorProfile)
    }

    private fun initializeView(binding: FragmentPayoutInformationBinding, tutorProfile: TeacherResponse?) {
        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }
        // The bank fields are set only when both the profile and its bank exist. Otherwise they
        // keep their layout defaults.
        if (tutorProfile != null) {
            if (tutorProfile.bank != null) {
                tutorProfile.bank?.let { bank ->
                    binding.textIBAN.setText(bank.iban)
                    binding.textIBANName.setText(bank.ibanFirstName)
                    binding.textIBANSurname.setText(bank.ibanLastName)
                }
            }
        }

        // The address is set even when the profile is null, in which case null is passed to
        // setText.
        binding.textAddress.setText(tutorProfile?.address)
    }
}
