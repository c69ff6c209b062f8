/*
 * Shows the tutor's personal details from the session profile and reapplies them on every resume,
 * so profile changes show when the user returns to this screen. It hides the national ID for one
 * phone country code and maps education codes to labels. It also wires the email field to the
 * verification action and the delete button to a confirmation dialog. Each step of that dialog
 * flow sends a tracking event.
 */
package com.midalor.teacher.ui.home.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.data.remote.model.response.TeacherResponse
import com.midalor.ext.formatPhone
import com.midalor.ext.onClick
import com.midalor.ext.openUrl
import com.midalor.ext.showInformativeDialog
import com.midalor.session.SessionManager
import com.midalor.teacher.R
import com.midalor.teacher.databinding.FragmentPersonalInformationBinding
import com.midalor.ui.fragment.BindingFragment

class PersonalInformationFragment : BindingFragment<FragmentPersonalInformationBinding>() {

    override fun onResume() {
        super.onResume()

        // This runs on each resume, not in onViewCreated, so the text and click listeners are
        // reassigned every time the fragment resumes.
        initializeView(binding, SessionManager.tutorProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initializeView(binding: FragmentPersonalInformationBinding, tutorProfile: TeacherResponse?) {
        binding.toolbar.setNavigationOnClickListener {
            ActionManager.fire(Action.Back)
        }
        if (tutorProfile != null) {
            binding.textName.setText(tutorProfile.firstName)
            binding.textSurname.setText(tutorProfile.lastName)
            binding.textNationalId.setText(tutorProfile.nationalId)
            binding.textEmail.setText(tutorProfile.email)
            // The national ID is hidden for phone country code 91
            if (SessionManager.tutorProfile?.phone?.countryCode == 91){
                binding.textNationalId.isVisible = false
                binding.textNationalIdTitle.isVisible = false
            }
            // The string is "+" plus the selected country code plus the local number, before
            // formatting. For example, code 90 and number 5551234567 give "+905551234567".
            binding.textPhone.setText(
                formatPhone(
                    "+${getSelectedCountry()?.code}${tutorProfile.phone.number}"
                )
            )
            // Any other code, including null, shows empty text.
            binding.textEducation.setText(
                when (tutorProfile.educationLevel) {
                    "HGH" -> getString(R.string.education_level_choices_high_school_label)
                    "PRO" -> getString(R.string.education_level_choices_pro_label)
                    "UNI" -> getString(R.string.education_level_choices_university_label)
                    else -> ""
                }
            )
        }
        // These listeners sit outside the null check, so they are set even without a profile.
        binding.textEmail.onClick {
            ActionManager.fire(Action.TutorEmailVerification)
        }
        // Two events are tracked before the dialog shows. Confirming only opens the deletion form
        // URL, and cancelling only tracks an event.
        binding.btnDelete.onClick {
            trackEventSegment("Student Delete Account Button Tapped")
            trackEventSegment("Student Delete Account Confirmation Alert Seen")
            // If the fragment has no context, the dialog is skipped, but both events are already
            // tracked.
            context?.showInformativeDialog(
                title = getString(R.string.delete_account_alert_title),
                message = getString(R.string.delete_account_alert_description),
                positiveTitle = getString(R.string.delete_account_alert_confirm_button_label),
                negativeTitle = getString(R.string.delete_account_alert_cancel_button_label),
                positiveCallback = {
                    trackEventSegment("Student Delete Account Confirmation Button Tapped")
                    context?.openUrl(getString(R.string.delete_account_form_url))
                },
                dismissCallback = {
                    trackEventSegment("Student Delete Account Cancel Button Tapped")
                }
            )
        }
    }
}
