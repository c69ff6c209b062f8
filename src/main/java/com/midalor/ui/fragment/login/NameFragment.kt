package com.midalor.ui.fragment.login

import android.os.Bundle
import android.view.View
import com.midalor.R
import com.midalor.common.Action
import com.midalor.common.ActionManager
import com.midalor.databinding.FragmentNameBinding
import com.midalor.ext.afterTextChanged
import com.midalor.ext.onClick
import com.midalor.ext.splitNameSurname
import com.midalor.ui.fragment.BindingFragment
import com.midalor.vm.SignUpViewModel

/**
 * The name step of sign-up (fragment_name), for the verified number in "phone_data": the full
 * name is split into name and surname and handed on to the course step.
 */
class NameFragment : BindingFragment<FragmentNameBinding>() {

    private val phoneData: PhoneConfirmationEvent?
        get() = arguments?.getSerializable("phone_data") as? PhoneConfirmationEvent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { ActionManager.fire(Action.Back) }
            textTitle.text = getString(R.string.sign_up_enter_your_name_title)
            inputName.hint = getString(R.string.sign_up_enter_your_name_placeholder)
            tvSubtitle.text = getString(R.string.sign_up_enter_your_name_disclaimer_text)
            mbtContinue.text = getString(R.string.sign_up_enter_your_name_cta_label)
            showKeyboard(inputName)

            mbtContinue.isEnabled = false
            inputName.afterTextChanged {
                mbtContinue.isEnabled = !it.isNullOrBlank()
                tvError.visibility = View.GONE
            }

            mbtContinue.onClick {
                // Both a name and a surname are needed ("Ali Veli Can" is "Ali Veli" and "Can").
                val (firstName, lastName) = inputName.text?.toString()?.splitNameSurname() ?: run {
                    tvError.text = getString(R.string.sign_up_enter_your_name_error)
                    tvError.visibility = View.VISIBLE
                    return@onClick
                }
                ActionManager.fire(
                    Action.SelectCourse,
                    SignUpViewModel.SignUpEvent(firstName, lastName, confirmationEvent = phoneData)
                )
            }
        }
    }
}
